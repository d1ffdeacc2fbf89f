/*
 * Runs an automatic login through the User singleton and passes the caller's LoginCallback along
 * unchanged.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.callback.LoginCallback;
import com.brimeno.qrcode.contract.AutoLoginContract;
import com.brimeno.qrcode.model.User;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AutoLoginPresenter extends RxActivityPresenter<AutoLoginContract.View> implements AutoLoginContract.Presenter {

    @Inject
    public AutoLoginPresenter() {
    }

    @Override
    public void autoLogin(LoginCallback callback) {
        Disposable disposable = User.getInstance().attemptLogin(callback);
        // A null result is skipped, so only a real subscription reaches addSubscribe.
        if (disposable != null) {
            addSubscribe(disposable);
        }
    }
}
