/*
 * Dagger Factory for DownloadPresenter: create hands out the single stateless INSTANCE, and get,
 * provideInstance and newDownloadPresenter each return a new presenter.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class DownloadPresenter_Factory implements Factory<DownloadPresenter> {

  private static final DownloadPresenter_Factory INSTANCE = new DownloadPresenter_Factory();

  @Override
  public DownloadPresenter get() {
    return provideInstance();
  }

  public static DownloadPresenter provideInstance() {
    return new DownloadPresenter();
  }

  public static DownloadPresenter_Factory create() {
    return INSTANCE;
  }

  public static DownloadPresenter newDownloadPresenter() {
    return new DownloadPresenter();
  }
}
