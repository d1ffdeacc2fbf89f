/*
 * Reports the user's answer to a confirm dialog: cancel or OK.
 */
package com.brimeno.qrcode.callback;

/**
 * 是否确认回调
 */
public interface ConfirmDialogCallBack {

    void onCancel();

    void onOK();
}
