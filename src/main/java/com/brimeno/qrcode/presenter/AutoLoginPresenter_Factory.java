/*
 * Dagger Factory for AutoLoginPresenter, which takes no dependencies: get and provideInstance
 * build a new presenter with the no-argument constructor, and newAutoLoginPresenter does the same.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class AutoLoginPresenter_Factory implements Factory<AutoLoginPresenter> {

  /**
   * Holds no state, so this one instance serves every create call.
   */
  private static final AutoLoginPresenter_Factory INSTANCE = new AutoLoginPresenter_Factory();

  @Override
  public AutoLoginPresenter get() {
    return provideInstance();
  }

  public static AutoLoginPresenter provideInstance() {
    return new AutoLoginPresenter();
  }

  public static AutoLoginPresenter_Factory create() {
    return INSTANCE;
  }

  public static AutoLoginPresenter newAutoLoginPresenter() {
    return new AutoLoginPresenter();
  }
}
