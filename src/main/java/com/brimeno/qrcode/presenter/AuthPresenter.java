/*
 * Drives the sign-in screen: it checks a phone number locally and requests an SMS code, asks the
 * server whether an account exists, and posts login or registration forms. Each request's
 * Disposable goes to addSubscribe, and each callback reports back through mView. A successful code
 * request starts a one-second countdown that blocks resending, and a successful login or
 * registration stores the returned JSON in the User singleton before opening the home screen.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.contract.AuthContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.GetRequest;
import com.brimeno.qrcode.http.request.PostRequest;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AuthPresenter extends RxFragmentPresenter<AuthContract.View> implements AuthContract.Presenter {

    /**
     * Length of the resend countdown in seconds; startCountDown takes this many ticks and counts
     * down from it.
     */
    private long MAX_COUNT_TIME = 8;

    @Inject
    public AuthPresenter() {
    }

    @Override
    public void requestVerifyCode(String phone) {

        // The number is checked locally first, so an invalid one only shows a toast: no request is
        // sent and no countdown starts.
        if (!StringUtils.isMobile(phone)) {
            mView.showToast("请输入正确的手机号码");
            return;
        }

        // Both callbacks dismiss this dialog, so it closes whatever the outcome.
        mView.showLoadingDialog(null);
        GetRequest request = EasyHttp.get("api/sendVerifyCode");
        Disposable disposable = request.params(
                "phone", phone).execute(
                new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.dismissLoadingDialog();
                        mView.showToast("短信验证码已发送");
                        // The countdown starts only after the server accepts the request, never on
                        // error.
                        startCountDown();
                    }
                }
        );

        addSubscribe(disposable);
    }

    @Override
    public void isUserExist(String mobile) {

        GetRequest request = EasyHttp.get("api/isexistuser");

        Disposable disposable = request
                .params("mobile", mobile)
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String result, JSONObject object, JSONObject rawJO) {
                        // The first argument marks the check as completed; getBooleanValue gives
                        // false when isExist is missing, so a reply without that field reads as no
                        // such user.
                        mView.onUserCheckFinished(true, object.getBooleanValue("isExist"), null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure both flags are false and the error message is passed, so the
                        // first flag separates a failed check from a missing user.
                        mView.onUserCheckFinished(false, false, e.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void requestLogin(String userName, String password) {

        PostRequest request = EasyHttp.post("api/login");

        Disposable disposable = request
                .params("user_name", userName)
                .params("password", password)
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, JSONObject object, JSONObject rawJO) {
                        // 登录成功
                        mView.showToast(msg);
                        // The login data is stored before goHome, so it is already in place when
                        // navigation starts.
                        User.getInstance().onLoginSuccess(object);
                        mView.goHome();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures show no toast here; the exception's message goes to
                        // onAuthFailed instead.
                        mView.onAuthFailed(e.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {

        // Ticks 0,1,2,... once a second; take limits them to MAX_COUNT_TIME values, and map turns
        // each into seconds remaining. With 8, ticks 0..7 become 7..0, onNext adds 1 and shows 8s
        // down to 1s, and then onComplete runs.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(MAX_COUNT_TIME)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return MAX_COUNT_TIME - aLong - 1;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs at subscription, before the first tick arrives a second later, so
                        // the view enters its counting state (false) at once.
                        mView.onCountDown(false, "短信已发送");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The timer's Disposable goes through addSubscribe like the HTTP requests,
                        // since this Observer is the only place it is handed out.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mView.onCountDown(false, aLong + 1 + "s 重新发送");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // After the last tick onCountDown gets true with the send label again,
                        // ending the counting state.
                        mView.onCountDown(true, "发送短信");
                    }
                });
    }

    /**
     * 注册用户
     */
    @Override
    public void requestRegister(String phone, String password, String verifyCode) {

        PostRequest request = EasyHttp.post("api/register");

        Disposable disposable = request
                .params("phone", phone)
                .params("password", password)
                .params("verifyCode", verifyCode)
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, JSONObject object, JSONObject rawJO) {
                        // 注册成功
                        mView.showToast(msg);
                        // Registration ends like login: the returned data is stored as a logged-in
                        // user and the home screen opens, with no separate login step.
                        User.getInstance().onLoginSuccess(object);
                        mView.goHome();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.onAuthFailed(e.getMessage());
                    }
                });

        addSubscribe(disposable);
    }
}
