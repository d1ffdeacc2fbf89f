/*
 * Dagger Factory that builds a new SettingPresenter through its no-argument constructor on each
 * call, while create hands out one shared factory instance.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private static final SettingPresenter_Factory INSTANCE = new SettingPresenter_Factory();

  @Override
  public SettingPresenter get() {
    return provideInstance();
  }

  public static SettingPresenter provideInstance() {
    // Nothing is cached, so each call yields a separate presenter.
    return new SettingPresenter();
  }

  public static SettingPresenter_Factory create() {
    return INSTANCE;
  }

  public static SettingPresenter newSettingPresenter() {
    return new SettingPresenter();
  }
}
