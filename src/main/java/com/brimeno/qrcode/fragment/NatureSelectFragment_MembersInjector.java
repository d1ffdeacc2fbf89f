/*
 * Supplies a NatureSelectFragment with its NaturePresenter. The Provider passed to the constructor
 * or create() is asked once per injectMembers call. The result is stored through
 * MVPBaseFragment_MembersInjector.injectMPresenter, which fills the shared base fragment's
 * presenter field.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.NaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NatureSelectFragment_MembersInjector
    implements MembersInjector<NatureSelectFragment> {
  private final Provider<NaturePresenter> mPresenterProvider;

  public NatureSelectFragment_MembersInjector(Provider<NaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NatureSelectFragment> create(
      Provider<NaturePresenter> mPresenterProvider) {
    return new NatureSelectFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * This must run before the fragment uses mPresenter, since onNextStep calls selectNature on it
   * directly.
   */
  @Override
  public void injectMembers(NatureSelectFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
