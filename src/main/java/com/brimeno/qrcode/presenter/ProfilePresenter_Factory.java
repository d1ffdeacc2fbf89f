/*
 * Dagger factory for ProfilePresenter. create returns one shared static factory, and get,
 * provideInstance and newProfilePresenter each construct a new presenter with the no-argument
 * constructor.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private static final ProfilePresenter_Factory INSTANCE = new ProfilePresenter_Factory();

  @Override
  public ProfilePresenter get() {
    return provideInstance();
  }

  public static ProfilePresenter provideInstance() {
    return new ProfilePresenter();
  }

  public static ProfilePresenter_Factory create() {
    return INSTANCE;
  }

  public static ProfilePresenter newProfilePresenter() {
    return new ProfilePresenter();
  }
}
