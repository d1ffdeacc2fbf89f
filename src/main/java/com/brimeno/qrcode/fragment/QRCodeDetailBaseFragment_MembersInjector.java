/*
 * Gives a QRCodeDetailBaseFragment its presenter. Each injectMembers call takes a
 * QRCodeDetailBasePresenter from the provider passed to the constructor or create, and stores it
 * on mPresenter through the base fragment's injector.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.QRCodeDetailBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeDetailBaseFragment_MembersInjector implements MembersInjector<QRCodeDetailBaseFragment> {
  private final Provider<QRCodeDetailBasePresenter> mPresenterProvider;

  public QRCodeDetailBaseFragment_MembersInjector(Provider<QRCodeDetailBasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeDetailBaseFragment> create(
      Provider<QRCodeDetailBasePresenter> mPresenterProvider) {
    return new QRCodeDetailBaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeDetailBaseFragment instance) {
    // This runs when initInject calls inject on the fragment component, so mPresenter is set
    // before the click handlers use it.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
