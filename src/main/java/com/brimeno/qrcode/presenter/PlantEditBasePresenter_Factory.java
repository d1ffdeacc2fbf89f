/*
 * Supplies PlantEditBasePresenter to Dagger. The factory itself is a single static instance
 * returned by create(), yet get(), provideInstance() and newPlantEditBasePresenter() each
 * construct a new presenter, so callers never share one.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PlantEditBasePresenter_Factory implements Factory<PlantEditBasePresenter> {
  private static final PlantEditBasePresenter_Factory INSTANCE = new PlantEditBasePresenter_Factory();

  @Override
  public PlantEditBasePresenter get() {
    return provideInstance();
  }

  public static PlantEditBasePresenter provideInstance() {
    return new PlantEditBasePresenter();
  }

  public static PlantEditBasePresenter_Factory create() {
    return INSTANCE;
  }

  public static PlantEditBasePresenter newPlantEditBasePresenter() {
    return new PlantEditBasePresenter();
  }
}
