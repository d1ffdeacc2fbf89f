/*
 * Sets the presenter on any ToolbarBaseFragment subclass through Dagger, keeping the presenter
 * type T generic. injectMembers takes a presenter from the provider and passes it to the shared
 * MVPBaseFragment injector, which assigns the mPresenter field.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarBaseFragment_MembersInjector<T extends BaseFragmentPresenter> implements MembersInjector<ToolbarBaseFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public ToolbarBaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BaseFragmentPresenter> MembersInjector<ToolbarBaseFragment<T>> create(Provider<T> mPresenterProvider) {
        return new ToolbarBaseFragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(ToolbarBaseFragment<T> instance) {
        // The provider is asked once per injectMembers call; the field itself is declared in
        // MVPBaseFragment.
        MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
