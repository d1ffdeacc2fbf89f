/*
 * Dagger Factory for AuthPresenter: create returns one shared, stateless INSTANCE, while get,
 * provideInstance and newAuthPresenter each construct a fresh presenter.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {

  private static final AuthPresenter_Factory INSTANCE = new AuthPresenter_Factory();

  @Override
  public AuthPresenter get() {
    return provideInstance();
  }

  public static AuthPresenter provideInstance() {
    return new AuthPresenter();
  }

  public static AuthPresenter_Factory create() {
    return INSTANCE;
  }

  public static AuthPresenter newAuthPresenter() {
    return new AuthPresenter();
  }
}
