/*
 * Supplies a PlantListFragment with its PlantListPresenter: the constructor or create stores a
 * provider, and each injectMembers call takes one presenter from it and passes it, with the
 * fragment, to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantListFragment_MembersInjector implements MembersInjector<PlantListFragment> {
  private final Provider<PlantListPresenter> mPresenterProvider;

  public PlantListFragment_MembersInjector(Provider<PlantListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlantListFragment> create(Provider<PlantListPresenter> mPresenterProvider) {
    return new PlantListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlantListFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
