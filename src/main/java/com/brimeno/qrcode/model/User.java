/*
 * Keeps the process-wide signed-in user: its profile, whether a login succeeded, and the refresh
 * token stored in preferences. init must run once with a Context before getInstance is used.
 * attemptLogin reads the stored token and posts it to the auto-login endpoint. On success,
 * onLoginSuccess saves the new token and profile and marks the user logged in. logout clears this
 * state, the stored token and the HTTP cookie jar.
 */
package com.brimeno.qrcode.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.brimeno.qrcode.callback.LoginCallback;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class User {
    /**
     * Single shared instance created by init; it holds the given Context for its whole life for
     * preference access.
     */
    private static User mUser;
    public Profile profile;
    private Context mContext;
    private boolean loginStatus = false;

    private User(Context context) {
        this.mContext = context;
        profile = new Profile();
    }

    public static void init(Context context) {
        if (mUser == null)
            mUser = new User(context);
    }

    /**
     * Returns null if init was never called; the exception is thrown and caught only to print a
     * stack trace.
     */
    public static User getInstance() {
        if (null == mUser) {
            try {
                throw new Exception("User 未初始化");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUser;
    }

    public boolean isLogin() {
        return loginStatus && mUser != null;
    }

    public Disposable attemptLogin(final LoginCallback callback) {
        // With no stored token no request is made: the callback gets false and null is returned
        // instead of a Disposable.
        String refreshToken = restoreAuthInfo();
        if (StringUtils.isEmpty(refreshToken)) {
            loginStatus = false;
            if (callback != null) {
                callback.loginStatus(false, "Token 为空");
            }
            return null;
        }
        return EasyHttp.post("api/autologin")
                .params("token", refreshToken)
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String message, JSONObject data, JSONObject raw) {
                        onLoginSuccess(data);
                        if (callback != null) {
                            callback.loginStatus(true, message);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        loginStatus = false;
                        // Error code 10019 also wipes the stored token; other errors leave it in
                        // place.
                        if (e.getCode() == 10019) {
                            clearAuthInfo();
                        }
                        if (callback != null) {
                            callback.loginStatus(false, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Null data leaves the login state and stored token unchanged.
     */
    public void onLoginSuccess(JSONObject json) {
        if (json != null) {
            saveAuthInfo(json.getString("token"));
            setProfile(json.getJSONObject("profile"));
            loginStatus = true;
        }
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        if (this.profile == null) {
            this.profile = new Profile();
        }
    }

    public void setProfile(JSONObject jsonUser) {
        this.profile = Profile.parse(jsonUser);
        if (this.profile == null) {
            this.profile = new Profile();
        }
    }

    public void logout() {
        loginStatus = false;
        // Profile becomes null here, unlike either setProfile overload, which always substitutes
        // an empty Profile.
        profile = null;
        clearAuthInfo();
        EasyHttp.getCookieJar().removeAll();
    }

    /**
     * Only clears cookies; loginStatus, profile and the stored token stay as they are.
     */
    public void clearLoginStatus() {
        EasyHttp.getCookieJar().removeAll();
    }

    public void saveAuthInfo(String token) {
        Prefser prefser = new Prefser(mContext);
        // A null token is ignored, leaving any earlier token stored.
        if (token != null) {
            prefser.put("refreshToken", token);
        }
    }

    public void clearAuthInfo() {
        // Overwrites the token with an empty string instead of removing the key.
        saveAuthInfo("");
    }

    private String restoreAuthInfo() {
        Prefser prefser = new Prefser(mContext);
        return prefser.get("refreshToken", String.class, null);
    }
}
