/*
 * Fragment contract for changing the password from the old and new values; the view's only
 * callback is exitActivity, with no success or error argument.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface PasswordContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void modifyPassword(String oldPassword, String newPassword);
    }

    interface View extends BaseFragmentView {
        void exitActivity();
    }
}
