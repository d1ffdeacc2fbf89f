/*
 * Fills the presenter field of an AuthBaseFragment. Each injectMembers call takes a value from the
 * provider and hands it to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthBaseFragment_MembersInjector implements MembersInjector<AuthBaseFragment> {
  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthBaseFragment_MembersInjector(Provider<AuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthBaseFragment> create(
      Provider<AuthPresenter> mPresenterProvider) {
    return new AuthBaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthBaseFragment instance) {
    // The field is declared in the MVP base class, so that class's injector performs the
    // assignment.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
