/*
 * Gives a PlantEditBaseFragment its presenter: injectMembers asks the provider for a
 * PlantEditBasePresenter and hands it to the base fragment's injector, which assigns the presenter
 * field declared there.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantEditBaseFragment_MembersInjector implements MembersInjector<PlantEditBaseFragment> {
  private final Provider<PlantEditBasePresenter> mPresenterProvider;

  public PlantEditBaseFragment_MembersInjector(Provider<PlantEditBasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlantEditBaseFragment> create(
      Provider<PlantEditBasePresenter> mPresenterProvider) {
    return new PlantEditBaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlantEditBaseFragment instance) {
    // The presenter field is declared in the base fragment, so it is assigned through that class's
    // static helper instead of being set directly.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
