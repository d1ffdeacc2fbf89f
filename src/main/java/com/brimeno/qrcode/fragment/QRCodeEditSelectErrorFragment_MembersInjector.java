/*
 * Supplies the presenter to a QRCodeEditSelectErrorFragment. The Provider is kept from
 * construction, and each injectMembers call takes one presenter from it and passes it to
 * MVPBaseFragment_MembersInjector.injectMPresenter for that fragment.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeEditSelectErrorFragment_MembersInjector implements MembersInjector<QRCodeEditSelectErrorFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public QRCodeEditSelectErrorFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeEditSelectErrorFragment> create(Provider<EmptyPresenter> mPresenterProvider) {  
      return new QRCodeEditSelectErrorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeEditSelectErrorFragment instance) {  
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
