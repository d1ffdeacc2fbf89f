/*
 * Dagger factory for QRCodeDetailPresenter. create returns one shared static factory, while get,
 * provideInstance and newQRCodeDetailPresenter each construct a new presenter with the no-argument
 * constructor.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class QRCodeDetailPresenter_Factory implements Factory<QRCodeDetailPresenter> {
  private static final QRCodeDetailPresenter_Factory INSTANCE = new QRCodeDetailPresenter_Factory();

  @Override
  public QRCodeDetailPresenter get() {
    return provideInstance();
  }

  public static QRCodeDetailPresenter provideInstance() {
    return new QRCodeDetailPresenter();
  }

  public static QRCodeDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static QRCodeDetailPresenter newQRCodeDetailPresenter() {
    return new QRCodeDetailPresenter();
  }
}
