/*
 * Injects AuthFirstFragment's presenter. injectMembers gets an AuthPresenter from the provider and
 * stores it through MVPBaseFragment_MembersInjector, because the field lives in the MVP base
 * class.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFirstFragment_MembersInjector implements MembersInjector<AuthFirstFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthFirstFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory the component uses to wire this injector to its presenter provider.
   */
  public static MembersInjector<AuthFirstFragment> create(
      Provider<AuthPresenter> mPresenterProvider) {
    return new AuthFirstFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthFirstFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
