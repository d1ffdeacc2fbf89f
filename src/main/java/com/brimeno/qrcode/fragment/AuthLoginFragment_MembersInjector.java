/*
 * Injects an AuthPresenter into AuthLoginFragment. It takes one from the stored Provider on each
 * injectMembers call and passes it with the instance to
 * MVPBaseFragment_MembersInjector.injectMPresenter. create is a static shortcut for the
 * constructor.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthLoginFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthLoginFragment> create(Provider<AuthPresenter> mPresenterProvider) {
    return new AuthLoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthLoginFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
