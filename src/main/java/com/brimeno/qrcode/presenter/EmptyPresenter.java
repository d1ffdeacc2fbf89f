/*
 * Presenter with no behaviour of its own; it only binds EmptyContract.View through
 * RxFragmentPresenter and can be injected.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.EmptyContract;

import javax.inject.Inject;

public class EmptyPresenter extends RxFragmentPresenter<EmptyContract.View> implements EmptyContract.Presenter {

    @Inject
    public EmptyPresenter() {
    }
}
