package com.brimeno.qrcode.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brimeno.qrcode.callback.ConfirmDialogCallBack;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * mvp View的基类
 */
public interface BaseFragmentView {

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
     * 获取Fragment
     */
    SupportFragment getFragment();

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

    /**
     * 显示确认对话框
     *
     * @param title    title
     * @param content  content
     * @param callBack callBack
     */
    void showConfirmDialog(String title, String content, ConfirmDialogCallBack callBack);

    /**
     * 显示消息对话框
     *
     * @param message            message
     * @param positiveClickEvent positiveClickEvent
     */
    void showMessageDialog(String title, String message, String positiveBtnText, View.OnClickListener positiveClickEvent);

    /**
     * 显示消息对话框
     *
     * @param message            message
     * @param positiveClickEvent positiveClickEvent
     */
    void showMessageDialog(String title, String message, View.OnClickListener positiveClickEvent);

    /**
     * 启动新的Activity
     */
    void startActivity(Intent intent);

}
