/*
 * Gives a ProfileEditFragment its presenter. The provider is passed to the constructor or to
 * create, and each injectMembers call takes a presenter from it and stores it on the fragment's
 * mPresenter through the base fragment's injector.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditFragment_MembersInjector implements MembersInjector<ProfileEditFragment> {
  private final Provider<ProfilePresenter> mPresenterProvider;

  public ProfileEditFragment_MembersInjector(Provider<ProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileEditFragment> create(
      Provider<ProfilePresenter> mPresenterProvider) {
    return new ProfileEditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditFragment instance) {
    // This assignment happens when initInject calls inject on the fragment component.
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
