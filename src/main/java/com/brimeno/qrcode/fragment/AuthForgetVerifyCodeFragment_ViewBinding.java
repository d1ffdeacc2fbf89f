/*
 * Connects AuthForgetVerifyCodeFragment to its layout. The constructor finds each required view in
 * source, casts it into the fragment's fields, and routes two clicks and one editor action to the
 * fragment's methods. It keeps the views that carry listeners so unbind can detach them and clear
 * the fragment's fields. unbind works once per binding.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.views.LoadingButton;

public class AuthForgetVerifyCodeFragment_ViewBinding implements Unbinder {
  private AuthForgetVerifyCodeFragment target;

  private View nextClickView;

  private View verifyCodeEditorView;

  private View countDownClickView;

  @UiThread
  public AuthForgetVerifyCodeFragment_ViewBinding(final AuthForgetVerifyCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the field or method from its
    // description string when the id is absent from source, so a layout missing one of these ids
    // fails at bind time rather than later.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", LoadingButton.class);
    nextClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a fast double tap calls OnNextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode' and method 'onVerifyCodeAction'");
    target.etVerifyCode = Utils.castView(view, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    verifyCodeEditorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onVerifyCodeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'onCountDownClicked'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", Button.class);
    countDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountDownClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthForgetVerifyCodeFragment target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.btnNext = null;
    target.etVerifyCode = null;
    target.btnCountDown = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
    ((TextView) verifyCodeEditorView).setOnEditorActionListener(null);
    verifyCodeEditorView = null;
    countDownClickView.setOnClickListener(null);
    countDownClickView = null;
  }
}
