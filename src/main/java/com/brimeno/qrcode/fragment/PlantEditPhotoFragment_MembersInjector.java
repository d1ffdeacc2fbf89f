/*
 * Supplies a PlantEditPhotoFragment with its PlantEditBasePresenter: the constructor or create
 * stores a provider, and each injectMembers call takes one presenter from that provider and passes
 * it, with the fragment, to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantEditPhotoFragment_MembersInjector implements MembersInjector<PlantEditPhotoFragment> {
  private final Provider<PlantEditBasePresenter> mPresenterProvider;

  public PlantEditPhotoFragment_MembersInjector(Provider<PlantEditBasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlantEditPhotoFragment> create(Provider<PlantEditBasePresenter> mPresenterProvider) {
    return new PlantEditPhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlantEditPhotoFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
