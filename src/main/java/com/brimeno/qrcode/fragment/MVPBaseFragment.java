/*
 * Base for fragments that own a presenter: a subclass's initInject fills mPresenter from a
 * component built here, onViewCreated attaches the presenter to this view and onDestroyView
 * detaches it. It also implements the common view callbacks, mapping context and activity requests
 * to the base fragment's fields and confirmation prompts to a one-item action sheet.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.brimeno.qrcode.App;
import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.di.component.DaggerFragmentComponent;
import com.brimeno.qrcode.di.component.FragmentComponent;
import com.brimeno.qrcode.di.module.FragmentModule;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;
import com.brimeno.qrcode.views.ActionSheetDialog;

import javax.inject.Inject;

public abstract class MVPBaseFragment<T extends BaseFragmentPresenter> extends NoMVPBaseFragment implements BaseFragmentView {
    @Inject
    protected T mPresenter;

    /**
     * Must inject this fragment through getFragmentComponent so mPresenter is set; if it injects
     * nothing, the null checks below skip attach and detach.
     */
    protected abstract void initInject();

    /**
     * Builds a new component on every call, on top of the application component.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder().applicationComponent(App.getApplicationComponent()).fragmentModule(getFragmentModule()).build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Injection and attach run before super.onViewCreated, so the presenter is ready for
        // anything the superclass starts there.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public Context getContextOfView() {
        return this.mContext;
    }

    @Override
    public Activity getActivityOfView() {
        return this.mActivity;
    }

    @Override
    public void showConfirmDialog(String message, ConfirmDialogCallBack callback) {
        this.showConfirmDialog(message, "确定", callback);
    }

    @Override
    public void showConfirmDialog(String message, String buttonName, ConfirmDialogCallBack callback) {
        // Only tapping the red item calls callback.onOK; cancelling by Back or by an outside touch
        // calls nothing.
        new ActionSheetDialog(mContext)
                .builder()
                .setTitle(message)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(buttonName, ActionSheetDialog.SheetItemColor.Red, (which) -> {
                    if (callback != null) {
                        callback.onOK();
                    }
                })
                .show();
    }

    @Override
    public void showLoadingDialog(String msg) {
        super.showLoadingDialog(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }
}
