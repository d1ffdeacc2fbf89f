/*
 * Dagger members injector for QRCodeDetailFragment: it holds a presenter provider and, for each
 * instance it injects, fetches a presenter from it and hands it to the shared base-fragment
 * injector to store.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.QRCodeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeDetailFragment_MembersInjector
    implements MembersInjector<QRCodeDetailFragment> {
  private final Provider<QRCodeDetailPresenter> mPresenterProvider;

  public QRCodeDetailFragment_MembersInjector(
      Provider<QRCodeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeDetailFragment> create(
      Provider<QRCodeDetailPresenter> mPresenterProvider) {
    return new QRCodeDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeDetailFragment instance) {
    // The provider is asked for a presenter on every injection, so whether instances share one
    // depends on the provider's scope.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
