/*
 * Gives a PasswordFragment its presenter: injectMembers asks the provider for a PasswordPresenter
 * and passes it to the base fragment's injector, which sets the shared presenter field.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordFragment_MembersInjector implements MembersInjector<PasswordFragment> {
  private final Provider<PasswordPresenter> mPresenterProvider;

  public PasswordFragment_MembersInjector(Provider<PasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<PasswordPresenter> mPresenterProvider) {
    return new PasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    // The presenter field is declared in the base fragment, so it is set through that class's
    // static helper rather than directly from here.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
