/*
 * Supplies the print library detail fragment's presenter: injectMembers takes a
 * PrintLibraryDetailPresenter from the provider and passes it to
 * MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PrintLibraryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintLibraryDetailFragment_MembersInjector implements MembersInjector<PrintLibraryDetailFragment> {
  private final Provider<PrintLibraryDetailPresenter> mPresenterProvider;

  public PrintLibraryDetailFragment_MembersInjector(
      Provider<PrintLibraryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintLibraryDetailFragment> create(
      Provider<PrintLibraryDetailPresenter> mPresenterProvider) {
    return new PrintLibraryDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrintLibraryDetailFragment instance) {
    // The provider is queried on every call, so each fragment gets whatever instance that
    // provider's scope yields.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
