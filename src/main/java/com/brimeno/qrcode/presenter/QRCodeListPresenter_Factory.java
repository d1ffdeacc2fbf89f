/*
 * Dagger Factory that builds a new QRCodeListPresenter through its no-argument constructor on each
 * call, while create hands out one shared factory instance.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class QRCodeListPresenter_Factory implements Factory<QRCodeListPresenter> {
  private static final QRCodeListPresenter_Factory INSTANCE = new QRCodeListPresenter_Factory();

  @Override
  public QRCodeListPresenter get() {
    return provideInstance();
  }

  public static QRCodeListPresenter provideInstance() {
    // Nothing is cached, so each call yields a separate presenter.
    return new QRCodeListPresenter();
  }

  public static QRCodeListPresenter_Factory create() {
    return INSTANCE;
  }

  public static QRCodeListPresenter newQRCodeListPresenter() {
    return new QRCodeListPresenter();
  }
}
