/*
 * Injects QRCodeEditExtraFragment through Dagger. It keeps a Provider of PlantEditBasePresenter,
 * and each injectMembers call takes a presenter from it and hands it to
 * MVPBaseFragment_MembersInjector, which sets the presenter field shared through the MVP base
 * class.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditExtraFragment_MembersInjector
    implements MembersInjector<QRCodeEditExtraFragment> {

  private final Provider<PlantEditBasePresenter> mPresenterProvider;

  public QRCodeEditExtraFragment_MembersInjector(Provider<PlantEditBasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditExtraFragment> create(
      Provider<PlantEditBasePresenter> mPresenterProvider) {
    return new QRCodeEditExtraFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditExtraFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
