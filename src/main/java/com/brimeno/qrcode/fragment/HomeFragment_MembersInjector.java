/*
 * Injects a HomeFragment by taking a HomePresenter from the provider and storing it in the
 * inherited mPresenter field through MVPBaseFragment_MembersInjector.injectMPresenter, asking the
 * provider again on every injectMembers call.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
