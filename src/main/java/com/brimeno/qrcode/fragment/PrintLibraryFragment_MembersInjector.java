/*
 * Supplies PrintLibraryFragment with its PrintLibraryPresenter. create wraps a Provider, and
 * injectMembers takes a presenter from it and stores it on the fragment through
 * MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PrintLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintLibraryFragment_MembersInjector
    implements MembersInjector<PrintLibraryFragment> {
  private final Provider<PrintLibraryPresenter> mPresenterProvider;

  public PrintLibraryFragment_MembersInjector(Provider<PrintLibraryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintLibraryFragment> create(
      Provider<PrintLibraryPresenter> mPresenterProvider) {
    return new PrintLibraryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrintLibraryFragment instance) {
    // The provider is queried on each call, so every injection gets whatever instance the provider
    // returns at that moment.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
