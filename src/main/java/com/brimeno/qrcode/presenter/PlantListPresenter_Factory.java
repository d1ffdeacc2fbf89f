/*
 * Supplies PlantListPresenter to Dagger. One static factory is shared through create(), while
 * get(), provideInstance() and newPlantListPresenter() each return a separate, newly constructed
 * presenter.
 */
package com.brimeno.qrcode.presenter;

import dagger.internal.Factory;

public final class PlantListPresenter_Factory implements Factory<PlantListPresenter> {
  private static final PlantListPresenter_Factory INSTANCE = new PlantListPresenter_Factory();

  @Override
  public PlantListPresenter get() {
    return provideInstance();
  }

  public static PlantListPresenter provideInstance() {
    return new PlantListPresenter();
  }

  public static PlantListPresenter_Factory create() {
    return INSTANCE;
  }

  public static PlantListPresenter newPlantListPresenter() {
    return new PlantListPresenter();
  }
}
