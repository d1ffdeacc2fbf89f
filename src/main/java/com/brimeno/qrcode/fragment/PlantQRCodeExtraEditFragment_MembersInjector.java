/*
 * Supplies the edit fragment's presenter: injectMembers takes an EmptyPresenter from the provider
 * and passes it to MVPBaseFragment_MembersInjector.injectMPresenter for the base fragment to use.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantQRCodeExtraEditFragment_MembersInjector implements MembersInjector<PlantQRCodeExtraEditFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public PlantQRCodeExtraEditFragment_MembersInjector(
      Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlantQRCodeExtraEditFragment> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new PlantQRCodeExtraEditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlantQRCodeExtraEditFragment instance) {
    // The provider is asked on every call, so each injected instance gets whatever that provider's
    // scope yields.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
