/*
 * Dagger Factory for FeedbackPresenter: create returns the single stateless INSTANCE, and get,
 * provideInstance and newFeedbackPresenter each construct a new presenter.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {

  private static final FeedbackPresenter_Factory INSTANCE = new FeedbackPresenter_Factory();

  @Override
  public FeedbackPresenter get() {
    return provideInstance();
  }

  public static FeedbackPresenter provideInstance() {
    return new FeedbackPresenter();
  }

  public static FeedbackPresenter_Factory create() {
    return INSTANCE;
  }

  public static FeedbackPresenter newFeedbackPresenter() {
    return new FeedbackPresenter();
  }
}
