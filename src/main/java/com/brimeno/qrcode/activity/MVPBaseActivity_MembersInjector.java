/*
 * Supplies MVPBaseActivity's presenter from a Provider: injectMembers fetches one instance per
 * call and hands it to injectMPresenter, which writes the protected field.
 */
package com.brimeno.qrcode.activity;

import com.brimeno.qrcode.presenter.BaseActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter for any MVPBaseActivity; subclass injectors call injectMPresenter directly.
 */
public final class MVPBaseActivity_MembersInjector<T extends BaseActivityPresenter> implements MembersInjector<MVPBaseActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public MVPBaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseActivityPresenter> MembersInjector<MVPBaseActivity<T>> create(Provider<T> mPresenterProvider) {
    return new MVPBaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MVPBaseActivity<T> instance) {
    // get() runs on every injection, so calling injectMembers again on the same activity replaces
    // the presenter with whatever the provider returns next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns whatever it is given, including null, without checks.
   */
  public static <T extends BaseActivityPresenter> void injectMPresenter(MVPBaseActivity<T> instance, T mPresenter) {
    // This class is in MVPBaseActivity's package, which is what lets it write the protected field
    // directly.
    instance.mPresenter = mPresenter;
  }
}
