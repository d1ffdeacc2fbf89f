/*
 * Dagger Factory for MyPrintTemplatePresenter: get, provideInstance and
 * newMyPrintTemplatePresenter each create a new presenter with the no-argument constructor.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class MyPrintTemplatePresenter_Factory implements Factory<MyPrintTemplatePresenter> {

  /**
   * Holds no state, so this shared instance is what create returns every time.
   */
  private static final MyPrintTemplatePresenter_Factory INSTANCE = new MyPrintTemplatePresenter_Factory();

  @Override
  public MyPrintTemplatePresenter get() {
    return provideInstance();
  }

  public static MyPrintTemplatePresenter provideInstance() {
    return new MyPrintTemplatePresenter();
  }

  public static MyPrintTemplatePresenter_Factory create() {
    return INSTANCE;
  }

  public static MyPrintTemplatePresenter newMyPrintTemplatePresenter() {
    return new MyPrintTemplatePresenter();
  }
}
