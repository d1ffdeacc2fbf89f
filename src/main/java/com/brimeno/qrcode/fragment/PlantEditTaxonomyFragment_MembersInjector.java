/*
 * Supplies a PlantEditTaxonomyFragment with its PlantEditBasePresenter: the constructor or create
 * stores a provider, and each injectMembers call takes one presenter from it and passes it, with
 * the fragment, to MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantEditTaxonomyFragment_MembersInjector implements MembersInjector<PlantEditTaxonomyFragment> {
  private final Provider<PlantEditBasePresenter> mPresenterProvider;

  public PlantEditTaxonomyFragment_MembersInjector(Provider<PlantEditBasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlantEditTaxonomyFragment> create(Provider<PlantEditBasePresenter> mPresenterProvider) {
    return new PlantEditTaxonomyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlantEditTaxonomyFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
