/*
 * Supplies the presenter to a QRCodeEditPlantSelectFragment. create or the constructor keeps a
 * Provider, and each injectMembers call takes one presenter from it and hands it to
 * MVPBaseFragment_MembersInjector.injectMPresenter for the given fragment.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditPlantSelectFragment_MembersInjector implements MembersInjector<QRCodeEditPlantSelectFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public QRCodeEditPlantSelectFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditPlantSelectFragment> create(Provider<EmptyPresenter> mPresenterProvider) {  
      return new QRCodeEditPlantSelectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditPlantSelectFragment instance) {  
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
