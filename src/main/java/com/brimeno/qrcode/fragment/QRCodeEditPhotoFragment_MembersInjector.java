/*
 * Supplies QRCodeEditPhotoFragment with a PlantEditBasePresenter. create wraps a Provider, and
 * each injectMembers call takes one value from its get() and passes the fragment and that
 * presenter to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditPhotoFragment_MembersInjector implements MembersInjector<QRCodeEditPhotoFragment> {
  private final Provider<PlantEditBasePresenter> mPresenterProvider;

  public QRCodeEditPhotoFragment_MembersInjector(Provider<PlantEditBasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditPhotoFragment> create(
      Provider<PlantEditBasePresenter> mPresenterProvider) {
    return new QRCodeEditPhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditPhotoFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
