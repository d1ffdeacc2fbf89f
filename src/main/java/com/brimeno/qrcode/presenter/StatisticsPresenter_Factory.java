/*
 * Dagger Factory that builds a new StatisticsPresenter through its no-argument constructor on each
 * call, while create hands out one shared factory instance.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class StatisticsPresenter_Factory implements Factory<StatisticsPresenter> {
  private static final StatisticsPresenter_Factory INSTANCE = new StatisticsPresenter_Factory();

  @Override
  public StatisticsPresenter get() {
    return provideInstance();
  }

  public static StatisticsPresenter provideInstance() {
    // Nothing is cached, so each call yields a separate presenter.
    return new StatisticsPresenter();
  }

  public static StatisticsPresenter_Factory create() {
    return INSTANCE;
  }

  public static StatisticsPresenter newStatisticsPresenter() {
    return new StatisticsPresenter();
  }
}
