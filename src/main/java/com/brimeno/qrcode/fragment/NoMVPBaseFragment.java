/*
 * Base fragment with no presenter, built on Fragmentation's SupportFragment. Its lifecycle runs in
 * this order: onAttach stores the host in mActivity and mContext, and onCreate calls getArgs
 * before the superclass runs. onCreateView then inflates getLayoutId, binds the ButterKnife fields
 * and calls initViews. Later, onLazyInitView sets isInited and calls initEventAndData. Subclasses
 * also get activity launches with fixed transition animations, a toast helper, a loading dialog
 * and message dialogs held in fields for later dismissal, and a QMUI text-input dialog that
 * rejects empty input.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mylhyl.circledialog.CircleDialog;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.callback.EditDialogCallBack;
import com.brimeno.qrcode.utils.StringUtils;
import com.brimeno.qrcode.views.TipDialog;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import es.dmoral.toasty.Toasty;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class NoMVPBaseFragment extends SupportFragment {

    /**
     * Set in onCreateView and released in onDestroyView. unbind is called without a null check, so
     * onDestroyView expects onCreateView to have run.
     */
    private Unbinder mUnBinder;
    /**
     * The cast in onAttach requires the host context to be an Activity; mContext holds the same
     * object.
     */
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Becomes true once onLazyInitView has run; nothing in this class sets it back.
     */
    protected boolean isInited = false;
    /**
     * Holds only the most recent loading dialog, which is the one dismissLoadingDialog closes.
     */
    private TipDialog dialog;
    /**
     * Set only by the message dialogs that have a cancel button; the one-button showMessageDialog
     * keeps no reference to its dialog.
     */
    private DialogFragment messageDialog;

    protected View mView;

    protected void initViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArgs runs before the superclass's onCreate, so subclasses read their arguments before
        // that creation work starts.
        getArgs();
        super.onCreate(savedInstanceState);
    }

    protected void getArgs() {

    }

    @Override
    public void onAttach(Context context) {
        // Both fields are set before super.onAttach, so they are ready for anything the superclass
        // does during attach.
        mActivity = (Activity) context;
        mContext = context;
        super.onAttach(context);
    }

    @Override

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflateViews(inflater);
        // Binding comes before initViews, so the @BindView fields are already filled when
        // subclasses set up their views.
        mUnBinder = ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    protected View inflateViews(LayoutInflater inflater) {
        // Inflating with a null parent means the container is not used to resolve the root's
        // layout params from XML.
        return inflater.inflate(getLayoutId(), null);
    }

    protected abstract int getLayoutId();

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // SupportFragment calls onLazyInitView, so initEventAndData waits for that hook instead of
        // running in onCreateView.
        isInited = true;
        initEventAndData();
    }

    protected abstract void initEventAndData();

    protected void startActivity(Intent intent, boolean finishThis) {
        super.startActivity(intent);
        // overridePendingTransition runs after both startActivity and the optional finish, so the
        // slide-in animation is used whether or not the host closes.
        if (finishThis) mActivity.finish();
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_still);
    }

    protected void startActivityFromBottom(Intent intent, boolean finishThis) {
        super.startActivity(intent);
        if (finishThis) mActivity.finish();
        mActivity.overridePendingTransition(R.anim.in_from_bottom, R.anim.slide_still);
    }

    protected void startActivityFromBottomForResult(Intent intent, int requestCode, boolean finishThis) {
        // The fragment's own startActivityForResult is used, so the result is delivered to this
        // fragment's onActivityResult.
        super.startActivityForResult(intent, requestCode);
        if (finishThis) mActivity.finish();
        mActivity.overridePendingTransition(R.anim.in_from_bottom, R.anim.slide_still);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields of the subclass are cleared here and stay null until the next
        // onCreateView.
        mUnBinder.unbind();
    }

    public void showToast(String message) {
        Toasty.normal(mContext, message).show();
    }

    protected boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    public void showLoadingDialog(String message) {
        // Each call builds a new dialog with the loading icon and the given message.
        dialog = new TipDialog.Builder(mContext)
                .setIconType(TipDialog.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        dialog.show();
    }

    public void dismissLoadingDialog() {
        // With no dialog held the call does nothing; the field ends up null in both cases.
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }


    /**
     * {@link #showEditTextDialog(String, String, String, String, boolean, EditDialogCallBack)}
     */
    protected void showEditTextDialog(final String title,
                                      String text,
                                      String placeholder,
                                      final EditDialogCallBack confirmCallback) {
        // Uses plain text input and a fixed confirm label.
        showEditTextDialog(title, text, placeholder, "确定", false, confirmCallback);
    }

    /**
     * 显示一个输入框弹窗
     *
     * @param title           弹窗标题
     * @param text            输入框初始文字
     * @param placeholder     placeholder 文字
     * @param confirmText     确定按钮的文字
     * @param isPassword      这个输入框是否用来输入密码
     * @param confirmCallBack 点击确定之后的回调
     */
    protected void showEditTextDialog(String title,
                                      String text,
                                      String placeholder,
                                      String confirmText,
                                      boolean isPassword,
                                      EditDialogCallBack confirmCallBack) {

        getDialogBuilder(title, text, placeholder, confirmText, isPassword, confirmCallBack).show();

    }

    private QMUIDialog.EditTextDialogBuilder getDialogBuilder(String title,
                                                              String text,
                                                              String placeholder,
                                                              String confirmText,
                                                              boolean isPassword,
                                                              EditDialogCallBack confirmCallBack) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        // Password mode adds the password variation to the text class, which masks the typed
        // characters.
        builder.setTitle(title).setPlaceholder(placeholder).setInputType(isPassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> {
                    // Both actions hide the keyboard from the builder's EditText before doing
                    // anything else.
                    QMUIKeyboardHelper.hideKeyboard(builder.getEditText());
                    dialog.dismiss();
                })
                .addAction(confirmText, (dialog, index) -> {
                    QMUIKeyboardHelper.hideKeyboard(builder.getEditText());
                    // If the text is empty, the dialog stays open and a toast appears. Otherwise
                    // the trimmed text goes to the callback, when one was given, and the dialog
                    // closes.
                    if (StringUtils.isEmpty(builder.getEditText().getText())) {
                        showToast("输入不能为空");
                    } else {
                        if (confirmCallBack != null)
                            confirmCallBack.onFinished(builder.getEditText().getText().toString().trim());
                        dialog.dismiss();
                    }
                });
        // Initial text is filled in after the actions are added, and the cursor goes to its end.
        // When isEmpty reports the text empty, the cursor goes to 0 and text.length() is never
        // called.
        builder.getEditText().setText(text);
        builder.getEditText().setSelection(isEmpty(text) ? 0 : text.length());
        return builder;
    }

    public void showMessageDialog(String text,
                                  String confirmBtn,
                                  final View.OnClickListener onConfirmCallback) {
        // Touching outside does not close this dialog.
        new CircleDialog.Builder(mActivity)
                .setText(text)
                .setCanceledOnTouchOutside(false)
                .setPositive(confirmBtn, onConfirmCallback)
                .show();
    }

    public void showMessageDialog(String text,
                                  String cancelBtn,
                                  String confirmBtn,
                                  final View.OnClickListener onConfirmCallback) {
        // Same as the five-argument form, with no cancel callback.
        showMessageDialog(text, cancelBtn, confirmBtn, onConfirmCallback, null);
    }

    public void showMessageDialog(String text,
                                  String cancelBtn,
                                  String confirmBtn,
                                  final View.OnClickListener onConfirmCallback,
                                  final View.OnClickListener onCancelCallback) {
        // The new dialog replaces any earlier reference, so dismissMessageDialog closes only the
        // latest one.
        messageDialog = new CircleDialog.Builder(mActivity)
                .setText(text)
                .setPositive(confirmBtn, onConfirmCallback)
                .setCanceledOnTouchOutside(false)
                .setNegative(cancelBtn, onCancelCallback)
                .show();
    }

    public void dismissMessageDialog() {
        if (messageDialog != null) messageDialog.dismiss();
        messageDialog = null;
    }

}
