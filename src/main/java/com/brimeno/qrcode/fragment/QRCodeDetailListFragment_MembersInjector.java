/*
 * Dagger members injector for QRCodeDetailListFragment: it keeps a provider of the list presenter
 * and, for each instance it injects, gets a presenter and stores it through the shared
 * base-fragment injector.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.QRCodeDetailListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeDetailListFragment_MembersInjector
    implements MembersInjector<QRCodeDetailListFragment> {
  private final Provider<QRCodeDetailListPresenter> mPresenterProvider;

  public QRCodeDetailListFragment_MembersInjector(
      Provider<QRCodeDetailListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeDetailListFragment> create(
      Provider<QRCodeDetailListPresenter> mPresenterProvider) {
    return new QRCodeDetailListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeDetailListFragment instance) {
    // A presenter is fetched from the provider at each injection; its lifetime is whatever the
    // provider's scope gives.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
