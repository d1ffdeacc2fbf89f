/*
 * Supplies PrintTemplateMarketDetailFragment with its PrintTemplateMarketDetailPresenter. create
 * wraps a Provider, and injectMembers pulls a presenter from it on each call and writes it through
 * MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PrintTemplateMarketDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintTemplateMarketDetailFragment_MembersInjector
    implements MembersInjector<PrintTemplateMarketDetailFragment> {
  private final Provider<PrintTemplateMarketDetailPresenter> mPresenterProvider;

  public PrintTemplateMarketDetailFragment_MembersInjector(
      Provider<PrintTemplateMarketDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintTemplateMarketDetailFragment> create(
      Provider<PrintTemplateMarketDetailPresenter> mPresenterProvider) {
    return new PrintTemplateMarketDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrintTemplateMarketDetailFragment instance) {
    // This must run before any code uses mPresenter, such as the add action in onAddClicked.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
