/*
 * Gives a HeaderViewPagerFragment its presenter. Each injectMembers call takes one instance from
 * the stored Provider and hands it to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderViewPagerFragment_MembersInjector<T extends BaseFragmentPresenter>
    implements MembersInjector<HeaderViewPagerFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public HeaderViewPagerFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseFragmentPresenter> MembersInjector<HeaderViewPagerFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new HeaderViewPagerFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeaderViewPagerFragment<T> instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
