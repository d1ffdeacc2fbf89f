/*
 * Injects a DownloadBaseActivity by taking a DownloadPresenter from the provider and handing it to
 * MVPBaseActivity's injector, which sets the mPresenter field.
 */
package com.brimeno.qrcode.activity;

import com.brimeno.qrcode.presenter.DownloadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadBaseActivity_MembersInjector implements MembersInjector<DownloadBaseActivity> {
  private final Provider<DownloadPresenter> mPresenterProvider;

  public DownloadBaseActivity_MembersInjector(Provider<DownloadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DownloadBaseActivity> create(
      Provider<DownloadPresenter> mPresenterProvider) {
    return new DownloadBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadBaseActivity instance) {
    // Only stores the presenter. MVPBaseActivity.onViewCreated attaches it to the view after
    // initInject returns.
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
