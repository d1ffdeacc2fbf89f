/*
 * Hands back the text entered in an input dialog once it finishes.
 */
package com.brimeno.qrcode.callback;

/**
 * 输入框对话框的callback
 */
public interface EditDialogCallBack {

    void onFinished(String content);
}
