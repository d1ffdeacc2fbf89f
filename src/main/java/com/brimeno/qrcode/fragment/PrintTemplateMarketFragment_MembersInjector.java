/*
 * Supplies PrintTemplateMarketFragment with its PrintTemplateMarketPresenter. create wraps a
 * Provider, and each injectMembers call takes a presenter from it and stores it via
 * MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PrintTemplateMarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintTemplateMarketFragment_MembersInjector
    implements MembersInjector<PrintTemplateMarketFragment> {
  private final Provider<PrintTemplateMarketPresenter> mPresenterProvider;

  public PrintTemplateMarketFragment_MembersInjector(
      Provider<PrintTemplateMarketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintTemplateMarketFragment> create(
      Provider<PrintTemplateMarketPresenter> mPresenterProvider) {
    return new PrintTemplateMarketFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrintTemplateMarketFragment instance) {
    // The provider is queried on every call, so each injection gets whatever instance it returns
    // at that moment.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
