/*
 * Supplies PlantEditFragment with its presenter. create wraps a Provider. Each injectMembers call
 * takes a value from it and passes it, with the fragment, to
 * MVPBaseFragment_MembersInjector.injectMPresenter, which sets the presenter the fragment uses as
 * mPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantEditFragment_MembersInjector implements MembersInjector<PlantEditFragment> {
    private final Provider<PlantEditPresenter> mPresenterProvider;

    public PlantEditFragment_MembersInjector(Provider<PlantEditPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PlantEditFragment> create(
            Provider<PlantEditPresenter> mPresenterProvider) {
        return new PlantEditFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PlantEditFragment instance) {
        // A new get() runs on every injection, so sharing depends on the provider's scope.
        MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
