/*
 * Gives AuthRegisterFragment its presenter. The constructor, or create, stores a
 * Provider<AuthPresenter>. Each injectMembers call gets a presenter from it and passes it with the
 * fragment to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthRegisterFragment_MembersInjector implements MembersInjector<AuthRegisterFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthRegisterFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthRegisterFragment> create(Provider<AuthPresenter> mPresenterProvider) {
    return new AuthRegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthRegisterFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
