/*
 * Dagger factory for QRCodeDetailListPresenter. create returns one shared static factory, and get,
 * provideInstance and newQRCodeDetailListPresenter each build a new presenter with its no-argument
 * constructor.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class QRCodeDetailListPresenter_Factory implements Factory<QRCodeDetailListPresenter> {
  private static final QRCodeDetailListPresenter_Factory INSTANCE = new QRCodeDetailListPresenter_Factory();

  @Override
  public QRCodeDetailListPresenter get() {
    return provideInstance();
  }

  public static QRCodeDetailListPresenter provideInstance() {
    return new QRCodeDetailListPresenter();
  }

  public static QRCodeDetailListPresenter_Factory create() {
    return INSTANCE;
  }

  public static QRCodeDetailListPresenter newQRCodeDetailListPresenter() {
    return new QRCodeDetailListPresenter();
  }
}
