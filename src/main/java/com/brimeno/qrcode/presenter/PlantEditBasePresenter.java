/*
 * Presenter for the base plant editing view. It adds nothing to RxFragmentPresenter beyond an
 * injectable constructor.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.PlantEditBaseContract;

import javax.inject.Inject;

public class PlantEditBasePresenter extends RxFragmentPresenter<PlantEditBaseContract.View>
        implements PlantEditBaseContract.Presenter {

    @Inject
    public PlantEditBasePresenter() {

    }
}
