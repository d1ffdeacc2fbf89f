/*
 * Dagger factory for PrintTemplateMarketDetailPresenter. create returns a single static factory
 * instance, while get, provideInstance and newPrintTemplateMarketDetailPresenter each construct a
 * new presenter through its no-argument constructor, because it takes no injected dependencies.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PrintTemplateMarketDetailPresenter_Factory implements Factory<PrintTemplateMarketDetailPresenter> {
  private static final PrintTemplateMarketDetailPresenter_Factory INSTANCE = new PrintTemplateMarketDetailPresenter_Factory();

  @Override
  public PrintTemplateMarketDetailPresenter get() {
    return provideInstance();
  }

  public static PrintTemplateMarketDetailPresenter provideInstance() {
    return new PrintTemplateMarketDetailPresenter();
  }

  public static PrintTemplateMarketDetailPresenter_Factory create() {
    return INSTANCE;
  }

  public static PrintTemplateMarketDetailPresenter newPrintTemplateMarketDetailPresenter() {
    return new PrintTemplateMarketDetailPresenter();
  }
}
