package com.brimeno.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mylhyl.circledialog.CircleDialog;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.views.ActionSheetDialog;
import com.brimeno.qrcode.views.TipDialog;

import es.dmoral.toasty.Toasty;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base for activities without a presenter. It sets getContextViewId as the content, binds views
 * with ButterKnife and then calls onViewCreated, all inside onCreate. It also offers toast,
 * loading and dialog helpers, the same ones the fragments use.
 */
public abstract class NoMVPBaseActivity extends SupportActivity {

    private Unbinder mUnBinder;
    protected Context mContext;
    private TipDialog dialog;
    /**
     * 0 means no exit animation was set, so finish keeps the system default.
     */
    private int exitEnterAnim = 0;
    private int exitExitAnim = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContextViewId());
        mUnBinder = ButterKnife.bind(this);
        onViewCreated();
    }

    protected abstract int getContextViewId();

    /**
     * Runs once the views are bound.
     */
    protected void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
    }

    /**
     * The animations used when this page exits: enterAnim for the page below, exitAnim for this
     * one.
     */
    protected void setActivityExitAnimation(int enterAnim, int exitAnim) {
        exitEnterAnim = enterAnim;
        exitExitAnim = exitAnim;
    }

    @Override
    public void finish() {
        super.finish();
        if (exitEnterAnim != 0 || exitExitAnim != 0) {
            overridePendingTransition(exitEnterAnim, exitExitAnim);
        }
    }

    /**
     * finishThis true also closes this activity. The new page enters from the right.
     */
    protected void startActivity(Intent intent, boolean finishThis) {
        super.startActivity(intent);
        if (finishThis) finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_still);
    }

    public void showToast(String message) {
        Toasty.normal(mContext, message).show();
    }

    /**
     * Each call builds a new dialog and replaces the reference, so only the most recent one is
     * kept.
     */
    public void showLoadingDialog(String message) {
        dialog = new TipDialog.Builder(mContext)
                .setIconType(TipDialog.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        dialog.show();
    }

    public void dismissLoadingDialog() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    public void showMessageDialog(String text,
                                  String confirmBtn,
                                  final View.OnClickListener onConfirmCallback) {
        new CircleDialog.Builder(this)
                .setText(text)
                .setCanceledOnTouchOutside(false)
                .setPositive(confirmBtn, onConfirmCallback)
                .show();
    }

    /**
     * Only the sheet item calls the callback. Cancelling or touching outside closes the sheet
     * without calling it, and a null callback is allowed.
     */
    public void showConfirmDialog(String message, String buttonName, ConfirmDialogCallBack callback) {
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
}
