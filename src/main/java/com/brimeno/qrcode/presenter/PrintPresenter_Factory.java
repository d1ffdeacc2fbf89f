/*
 * Dagger factory for PrintPresenter: create returns one shared static factory, and get,
 * provideInstance and newPrintPresenter each build a fresh presenter with the no-argument
 * constructor.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PrintPresenter_Factory implements Factory<PrintPresenter> {
  private static final PrintPresenter_Factory INSTANCE = new PrintPresenter_Factory();

  @Override
  public PrintPresenter get() {
    return provideInstance();
  }

  public static PrintPresenter provideInstance() {
    return new PrintPresenter();
  }

  public static PrintPresenter_Factory create() {
    return INSTANCE;
  }

  public static PrintPresenter newPrintPresenter() {
    return new PrintPresenter();
  }
}
