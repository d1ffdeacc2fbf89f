package com.brimeno.qrcode.base;

import android.app.Activity;
import android.content.Context;

import com.brimeno.qrcode.callback.ConfirmDialogCallBack;

/**
 * mvp View的基类
 */
public interface BaseActivityView {

    /**
     * 展示toast
     *
     * @param content content
     */
    void showToast(String content);

    /**
     * 获取Context
     */
    Context getContextOfView();

    /**
     * 获取Activity
     */
    Activity getActivityOfView();

    /**
     * 显示loading
     */
    void showLoadingDialog(String tip);

    /**
     * 隐藏loading
     */
    void dismissLoadingDialog();

    /**
     * 显示确认对话框
     *
     * @param content  content
     * @param callBack callBack
     */
    void showConfirmDialog(String content, ConfirmDialogCallBack callBack);

}
