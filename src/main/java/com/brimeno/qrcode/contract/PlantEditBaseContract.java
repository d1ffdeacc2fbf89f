/*
 * Empty fragment presenter and view pair that adds nothing to the base interfaces, typed together
 * so the presenter is bound to this View.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface PlantEditBaseContract {

    interface Presenter extends BaseFragmentPresenter<View> {
    }

    interface View extends BaseFragmentView {
    }
}
