/*
 * Fragment contract for settings: load the profile, call a help phone number, and log out; the
 * view gets a no-argument load notice and exitActivity.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface SettingContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void requestProfile();

        void callHelp(String phone);

        void logout();
    }

    interface View extends BaseFragmentView {
        void onProfileLoadFinished();

        void exitActivity();
    }
}
