/*
 * Supplies NotifyPresenter to Dagger. One static factory instance is shared through create(), but
 * get(), provideInstance() and newNotifyPresenter() each return a freshly constructed presenter.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class NotifyPresenter_Factory implements Factory<NotifyPresenter> {
  private static final NotifyPresenter_Factory INSTANCE = new NotifyPresenter_Factory();

  @Override
  public NotifyPresenter get() {
    return provideInstance();
  }

  public static NotifyPresenter provideInstance() {
    return new NotifyPresenter();
  }

  public static NotifyPresenter_Factory create() {
    return INSTANCE;
  }

  public static NotifyPresenter newNotifyPresenter() {
    return new NotifyPresenter();
  }
}
