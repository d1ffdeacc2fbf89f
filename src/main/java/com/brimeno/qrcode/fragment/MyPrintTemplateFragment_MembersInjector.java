/*
 * Supplies a MyPrintTemplateFragment with its MyPrintTemplatePresenter. The Provider given to the
 * constructor or create() is read once per injectMembers call. The instance is written through
 * MVPBaseFragment_MembersInjector.injectMPresenter, so the field it fills belongs to the shared
 * base fragment.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.presenter.MyPrintTemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPrintTemplateFragment_MembersInjector
    implements MembersInjector<MyPrintTemplateFragment> {
  private final Provider<MyPrintTemplatePresenter> mPresenterProvider;

  public MyPrintTemplateFragment_MembersInjector(
      Provider<MyPrintTemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPrintTemplateFragment> create(
      Provider<MyPrintTemplatePresenter> mPresenterProvider) {
    return new MyPrintTemplateFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A new get() is made for each injected fragment, so the provider's scoping decides whether
   * presenters are shared.
   */
  @Override
  public void injectMembers(MyPrintTemplateFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
