/*
 * Dagger Factory that builds a new QRCodeEditPresenter through its no-argument constructor on each
 * call, while create hands out one shared factory instance.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class QRCodeEditPresenter_Factory implements Factory<QRCodeEditPresenter> {
  private static final QRCodeEditPresenter_Factory INSTANCE = new QRCodeEditPresenter_Factory();

  @Override
  public QRCodeEditPresenter get() {
    return provideInstance();
  }

  public static QRCodeEditPresenter provideInstance() {
    // Nothing is cached, so each call yields a separate presenter.
    return new QRCodeEditPresenter();
  }

  public static QRCodeEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static QRCodeEditPresenter newQRCodeEditPresenter() {
    return new QRCodeEditPresenter();
  }
}
