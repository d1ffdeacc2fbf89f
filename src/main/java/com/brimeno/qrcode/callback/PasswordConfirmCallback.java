/*
 * Hands over the password entered in the second password confirmation dialog.
 */
package com.brimeno.qrcode.callback;

/**
 * 二次密码对话框回调
 */
public interface PasswordConfirmCallback {

    void onPasswordSuccess(String password);
}
