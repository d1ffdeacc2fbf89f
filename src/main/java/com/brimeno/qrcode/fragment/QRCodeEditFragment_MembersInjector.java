/*
 * Supplies QRCodeEditFragment with its presenter. create wraps a Provider, and each injectMembers
 * call takes one value from its get() and passes the fragment and that presenter to
 * MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.QRCodeEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditFragment_MembersInjector implements MembersInjector<QRCodeEditFragment> {
  private final Provider<QRCodeEditPresenter> mPresenterProvider;

  public QRCodeEditFragment_MembersInjector(Provider<QRCodeEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditFragment> create(
      Provider<QRCodeEditPresenter> mPresenterProvider) {
    return new QRCodeEditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
