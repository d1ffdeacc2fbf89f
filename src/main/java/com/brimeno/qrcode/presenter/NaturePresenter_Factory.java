/*
 * Supplies NaturePresenter to Dagger. create() returns one shared factory, while get(),
 * provideInstance() and newNaturePresenter() each construct a new presenter, so no presenter
 * instance is ever reused.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class NaturePresenter_Factory implements Factory<NaturePresenter> {
  private static final NaturePresenter_Factory INSTANCE = new NaturePresenter_Factory();

  @Override
  public NaturePresenter get() {
    return provideInstance();
  }

  public static NaturePresenter provideInstance() {
    return new NaturePresenter();
  }

  public static NaturePresenter_Factory create() {
    return INSTANCE;
  }

  public static NaturePresenter newNaturePresenter() {
    return new NaturePresenter();
  }
}
