/*
 * Fragment contract whose presenter accepts one int nature choice; the view gets a no-argument
 * onNatureSelected callback without the chosen value.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface NatureContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void selectNature(int nature);
    }

    interface View extends BaseFragmentView {
        void onNatureSelected();
    }
}
