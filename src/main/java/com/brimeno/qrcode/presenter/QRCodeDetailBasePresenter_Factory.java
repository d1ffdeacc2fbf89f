/*
 * Dagger factory for QRCodeDetailBasePresenter. create returns one shared static factory, while
 * get, provideInstance and newQRCodeDetailBasePresenter each build a new presenter through its
 * no-argument constructor.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class QRCodeDetailBasePresenter_Factory implements Factory<QRCodeDetailBasePresenter> {
  private static final QRCodeDetailBasePresenter_Factory INSTANCE = new QRCodeDetailBasePresenter_Factory();

  @Override
  public QRCodeDetailBasePresenter get() {
    return provideInstance();
  }

  public static QRCodeDetailBasePresenter provideInstance() {
    return new QRCodeDetailBasePresenter();
  }

  public static QRCodeDetailBasePresenter_Factory create() {
    return INSTANCE;
  }

  public static QRCodeDetailBasePresenter newQRCodeDetailBasePresenter() {
    return new QRCodeDetailBasePresenter();
  }
}
