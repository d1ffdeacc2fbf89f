/*
 * Gives a BaseListFragment its presenter through Dagger's MembersInjector interface. It holds a
 * Provider for the presenter type, and on each injectMembers call it takes one instance and hands
 * it to MVPBaseFragment_MembersInjector.injectMPresenter. The three type parameters only carry the
 * fragment's own types through.
 */
package com.brimeno.qrcode.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.presenter.BaseListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<
        D,
        VH extends BaseViewHolder,
        T extends BaseListPresenter>
    implements MembersInjector<BaseListFragment<D, VH, T>> {
  private final Provider<T> mPresenterProvider;

  public BaseListFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <D, VH extends BaseViewHolder, T extends BaseListPresenter> MembersInjector<BaseListFragment<D, VH, T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseListFragment_MembersInjector<D, VH, T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<D, VH, T> instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
