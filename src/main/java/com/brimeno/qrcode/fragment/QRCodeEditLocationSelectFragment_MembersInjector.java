/*
 * Supplies QRCodeEditLocationSelectFragment with an EmptyPresenter. create wraps a Provider, and
 * each injectMembers call takes one value from its get() and passes the fragment and that
 * presenter to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditLocationSelectFragment_MembersInjector implements MembersInjector<QRCodeEditLocationSelectFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public QRCodeEditLocationSelectFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditLocationSelectFragment> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new QRCodeEditLocationSelectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditLocationSelectFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
