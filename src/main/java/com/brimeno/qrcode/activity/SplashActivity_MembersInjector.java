/*
 * Dagger injector that supplies SplashActivity with its AutoLoginPresenter. create wraps a
 * provider, and injectMembers takes a value from it and stores it in the activity's mPresenter
 * through MVPBaseActivity_MembersInjector.
 */
package com.brimeno.qrcode.activity;

import com.brimeno.qrcode.presenter.AutoLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AutoLoginPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<AutoLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AutoLoginPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
