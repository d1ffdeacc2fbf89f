/*
 * Supplies AuthForgetNewPasswordFragment with its AuthPresenter. Each injectMembers call takes one
 * from the provider and assigns it through MVPBaseFragment_MembersInjector, where the presenter
 * field is declared.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthForgetNewPasswordFragment_MembersInjector implements MembersInjector<AuthForgetNewPasswordFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthForgetNewPasswordFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory the component uses to pair this injector with its presenter provider.
   */
  public static MembersInjector<AuthForgetNewPasswordFragment> create(
      Provider<AuthPresenter> mPresenterProvider) {
    return new AuthForgetNewPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthForgetNewPasswordFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
