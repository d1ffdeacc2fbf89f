/*
 * Supplies QRCodeEditPartyASelectFragment with an EmptyPresenter. create wraps a Provider, and
 * each injectMembers call takes one value from its get() and passes the fragment and that
 * presenter to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditPartyASelectFragment_MembersInjector implements MembersInjector<QRCodeEditPartyASelectFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public QRCodeEditPartyASelectFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditPartyASelectFragment> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new QRCodeEditPartyASelectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditPartyASelectFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
