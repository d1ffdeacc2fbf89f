package com.brimeno.qrcode.callback;

/**
 * 登陆回调
 */
public interface LoginCallback {

    /**
     * status reports whether login succeeded, and mag carries the accompanying message.
     */
    void loginStatus(boolean status, String mag);
}
