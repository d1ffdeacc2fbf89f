/*
 * Binds a fragment presenter for phone-based login, registration, user lookup and
 * verification-code requests to its View, which receives navigation home, failure messages,
 * countdown state and the lookup result.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface AuthContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void isUserExist(String phone);

        void requestLogin(String phone, String password);

        void requestRegister(String phone, String password, String verifyCode);

        void requestVerifyCode(String phone);
    }

    interface View extends BaseFragmentView {
        void goHome();
        void onAuthFailed(String msg);
        void onCountDown(boolean enable, String info);
        void onUserCheckFinished(boolean success, boolean isExist, String message);
    }
}
