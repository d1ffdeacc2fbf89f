/*
 * Gives a NotifyFragment its presenter: injectMembers asks the provider for a NotifyPresenter and
 * passes it to the base fragment's injector, which sets the presenter field.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.NotifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyFragment_MembersInjector implements MembersInjector<NotifyFragment> {
  private final Provider<NotifyPresenter> mPresenterProvider;

  public NotifyFragment_MembersInjector(Provider<NotifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotifyFragment> create(
      Provider<NotifyPresenter> mPresenterProvider) {
    return new NotifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotifyFragment instance) {
    // The presenter field belongs to the base fragment, so it is set through that class's static
    // helper rather than directly from here.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
