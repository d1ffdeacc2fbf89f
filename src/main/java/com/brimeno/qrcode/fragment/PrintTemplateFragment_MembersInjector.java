/*
 * Supplies PrintTemplateFragment with an EmptyPresenter. create wraps a Provider, and each
 * injectMembers call takes a presenter from it and stores it through
 * MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintTemplateFragment_MembersInjector
    implements MembersInjector<PrintTemplateFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public PrintTemplateFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintTemplateFragment> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new PrintTemplateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrintTemplateFragment instance) {
    // A fresh get on every call; whether instances are shared is up to the provider.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
