/*
 * Supplies a MyPrintTemplateDetailFragment with its MyPrintTemplateDetailPresenter. A Provider is
 * passed in through the constructor or create(), and each injectMembers call asks it for one
 * presenter. That presenter is stored through MVPBaseFragment_MembersInjector.injectMPresenter, so
 * the field it fills belongs to the shared base fragment.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.MyPrintTemplateDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPrintTemplateDetailFragment_MembersInjector
    implements MembersInjector<MyPrintTemplateDetailFragment> {
  private final Provider<MyPrintTemplateDetailPresenter> mPresenterProvider;

  public MyPrintTemplateDetailFragment_MembersInjector(
      Provider<MyPrintTemplateDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPrintTemplateDetailFragment> create(
      Provider<MyPrintTemplateDetailPresenter> mPresenterProvider) {
    return new MyPrintTemplateDetailFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * get() is called for every injected fragment, so the provider's own scoping decides whether
   * fragments share one presenter.
   */
  @Override
  public void injectMembers(MyPrintTemplateDetailFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
