/*
 * Binds an activity presenter to a view that adds no methods of its own; autoLogin reports through
 * the LoginCallback it is given, not through the view.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseActivityView;
import com.brimeno.qrcode.callback.LoginCallback;
import com.brimeno.qrcode.presenter.BaseActivityPresenter;

public interface AutoLoginContract {

    interface Presenter extends BaseActivityPresenter<View> {
        void autoLogin(LoginCallback callback);
    }

    interface View extends BaseActivityView {
    }
}
