/*
 * Supplies AuthForgetVerifyCodeFragment with an AuthPresenter. The constructor, or create, keeps a
 * Provider, and each injectMembers call takes a presenter from it and passes it with the instance
 * to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthForgetVerifyCodeFragment_MembersInjector implements MembersInjector<AuthForgetVerifyCodeFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthForgetVerifyCodeFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthForgetVerifyCodeFragment> create(Provider<AuthPresenter> mPresenterProvider) {
    return new AuthForgetVerifyCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthForgetVerifyCodeFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
