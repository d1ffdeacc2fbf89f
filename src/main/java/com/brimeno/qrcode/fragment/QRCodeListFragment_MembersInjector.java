/*
 * Supplies the presenter to a QRCodeListFragment. Each injectMembers call takes one presenter from
 * the stored Provider and passes it to MVPBaseFragment_MembersInjector.injectMPresenter along with
 * the fragment.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.QRCodeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeListFragment_MembersInjector implements MembersInjector<QRCodeListFragment> {
  private final Provider<QRCodeListPresenter> mPresenterProvider;

  public QRCodeListFragment_MembersInjector(Provider<QRCodeListPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeListFragment> create(Provider<QRCodeListPresenter> mPresenterProvider) {  
      return new QRCodeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeListFragment instance) {  
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
