/*
 * Dagger Factory for MyPrintTemplateDetailPresenter, which has no dependencies: get and
 * provideInstance call the no-argument constructor each time, and
 * newMyPrintTemplateDetailPresenter does the same directly.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class MyPrintTemplateDetailPresenter_Factory implements Factory<MyPrintTemplateDetailPresenter> {

  /**
   * Stateless, so this one instance is what every create call returns.
   */
  private static final MyPrintTemplateDetailPresenter_Factory INSTANCE = new MyPrintTemplateDetailPresenter_Factory();

  @Override
  public MyPrintTemplateDetailPresenter get() {
    return provideInstance();
  }

  public static MyPrintTemplateDetailPresenter provideInstance() {
    return new MyPrintTemplateDetailPresenter();
  }

  public static MyPrintTemplateDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static MyPrintTemplateDetailPresenter newMyPrintTemplateDetailPresenter() {
    return new MyPrintTemplateDetailPresenter();
  }
}
