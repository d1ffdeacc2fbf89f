package com.brimeno.qrcode.callback;

/**
 * 登陆回调
 */
public interface LoginCallback {

    /**
     * status reports whether login succeeded, and message carries the text that comes with it.
     */
    void loginStatus(boolean status, String message);
}
