/*
 * Binds the generic list contract to Plant, so list results arrive as a List of Plant.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.model.Plant;

public interface PlantListContract {

    interface Presenter extends BaseListContract.Presenter<View> {

    }

    interface View extends BaseListContract.View<Plant> {

    }
}
