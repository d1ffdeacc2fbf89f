/*
 * Supplies PlantEditPresenter to Dagger. create() hands out the single static factory. get(),
 * provideInstance() and newPlantEditPresenter() each build a new presenter with its own empty
 * imageUrls list.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PlantEditPresenter_Factory implements Factory<PlantEditPresenter> {
  private static final PlantEditPresenter_Factory INSTANCE = new PlantEditPresenter_Factory();

  @Override
  public PlantEditPresenter get() {
    return provideInstance();
  }

  public static PlantEditPresenter provideInstance() {
    return new PlantEditPresenter();
  }

  public static PlantEditPresenter_Factory create() {
    return INSTANCE;
  }

  public static PlantEditPresenter newPlantEditPresenter() {
    return new PlantEditPresenter();
  }
}
