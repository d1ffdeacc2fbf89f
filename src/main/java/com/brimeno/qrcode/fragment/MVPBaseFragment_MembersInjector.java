/*
 * Sets the presenter of any MVPBaseFragment from a provider; injectMPresenter is static so
 * subclass injectors such as HomeFragment_MembersInjector can reuse it.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPBaseFragment_MembersInjector<T extends BaseFragmentPresenter> implements MembersInjector<MVPBaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public MVPBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseFragmentPresenter> MembersInjector<MVPBaseFragment<T>> create(Provider<T> mPresenterProvider) {
    return new MVPBaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MVPBaseFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the fragment's
   * package.
   */
  public static <T extends BaseFragmentPresenter> void injectMPresenter(MVPBaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
