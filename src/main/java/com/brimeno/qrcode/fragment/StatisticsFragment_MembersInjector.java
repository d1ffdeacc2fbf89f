/*
 * Sets the presenter on a StatisticsFragment through Dagger. injectMembers takes a presenter from
 * the provider and passes it to the shared MVPBaseFragment injector, which assigns the mPresenter
 * field.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.StatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
    private final Provider<StatisticsPresenter> mPresenterProvider;

    public StatisticsFragment_MembersInjector(Provider<StatisticsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StatisticsFragment> create(Provider<StatisticsPresenter> mPresenterProvider) {
        return new StatisticsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StatisticsFragment instance) {
        // The provider is asked once per injectMembers call.
        MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
