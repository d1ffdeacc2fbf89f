/*
 * Injects QRCodeEditBaseFragment through Dagger. It keeps a Provider of EmptyPresenter, and each
 * injectMembers call asks that provider for a presenter and passes it to
 * MVPBaseFragment_MembersInjector, which sets the fragment's presenter field.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditBaseFragment_MembersInjector
    implements MembersInjector<QRCodeEditBaseFragment> {

  private final Provider<EmptyPresenter> mPresenterProvider;

  public QRCodeEditBaseFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditBaseFragment> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new QRCodeEditBaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditBaseFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
