/*
 * Supplies PlantEditCustomFragment with its presenter. create wraps a Provider. Each injectMembers
 * call takes a value from that provider and passes it, with the fragment, to
 * MVPBaseFragment_MembersInjector.injectMPresenter.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantEditCustomFragment_MembersInjector
        implements MembersInjector<PlantEditCustomFragment> {
    private final Provider<PlantEditBasePresenter> mPresenterProvider;

    public PlantEditCustomFragment_MembersInjector(
            Provider<PlantEditBasePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PlantEditCustomFragment> create(
            Provider<PlantEditBasePresenter> mPresenterProvider) {
        return new PlantEditCustomFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PlantEditCustomFragment instance) {
        // get() is called on every injection, so whether fragments share one presenter depends on
        // how the provider is scoped.
        MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
