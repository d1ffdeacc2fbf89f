/*
 * Supplies PasswordPresenter to Dagger. create() always returns the same static factory, while
 * every get(), provideInstance() or newPasswordPresenter() call builds a separate new presenter.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private static final PasswordPresenter_Factory INSTANCE = new PasswordPresenter_Factory();

  @Override
  public PasswordPresenter get() {
    return provideInstance();
  }

  public static PasswordPresenter provideInstance() {
    return new PasswordPresenter();
  }

  public static PasswordPresenter_Factory create() {
    return INSTANCE;
  }

  public static PasswordPresenter newPasswordPresenter() {
    return new PasswordPresenter();
  }
}
