/*
 * Dagger factory for PrintTemplateMarketPresenter. create returns one shared static factory, and
 * get, provideInstance and newPrintTemplateMarketPresenter each build a new presenter with its
 * no-argument constructor.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PrintTemplateMarketPresenter_Factory implements Factory<PrintTemplateMarketPresenter> {
  private static final PrintTemplateMarketPresenter_Factory INSTANCE = new PrintTemplateMarketPresenter_Factory();

  @Override
  public PrintTemplateMarketPresenter get() {
    return provideInstance();
  }

  public static PrintTemplateMarketPresenter provideInstance() {
    return new PrintTemplateMarketPresenter();
  }

  public static PrintTemplateMarketPresenter_Factory create() {
    return INSTANCE;
  }

  public static PrintTemplateMarketPresenter newPrintTemplateMarketPresenter() {
    return new PrintTemplateMarketPresenter();
  }
}
