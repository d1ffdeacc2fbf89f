/*
 * Dagger injector that supplies PrintActivity with its PrintPresenter. create wraps a provider,
 * and injectMembers takes a value from it and stores it in the activity's mPresenter through
 * MVPBaseActivity_MembersInjector.
 */
package com.brimeno.qrcode.activity;

import com.brimeno.qrcode.presenter.PrintPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintActivity_MembersInjector implements MembersInjector<PrintActivity> {
  private final Provider<PrintPresenter> mPresenterProvider;

  public PrintActivity_MembersInjector(Provider<PrintPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrintActivity> create(
      Provider<PrintPresenter> mPresenterProvider) {
    return new PrintActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrintActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
