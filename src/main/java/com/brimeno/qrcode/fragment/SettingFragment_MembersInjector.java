/*
 * Supplies the presenter to a SettingFragment. Each injectMembers call takes one presenter from
 * the stored Provider and passes it to MVPBaseFragment_MembersInjector.injectMPresenter for that
 * fragment.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<SettingPresenter> mPresenterProvider) {  
      return new SettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {  
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
