/*
 * Binds AuthRegisterFragment's five view fields from the layout given as source and attaches four
 * listeners: the password field's editor action, the next and count-down buttons, and the
 * agreement text. Fields that only need a reference use findRequiredViewAsType. Views that also
 * get a listener are found, cast, kept in a member here and then given their listener. unbind runs
 * once; it nulls target, the fragment's fields and the stored views, and removes each listener.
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

public class AuthRegisterFragment_ViewBinding implements Unbinder {
  private AuthRegisterFragment target;

  private View passwordEditorView;

  private View nextClickView;

  private View countDownClickView;

  private View agreementClickView;

  @UiThread
  public AuthRegisterFragment_ViewBinding(final AuthRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifycode'", EditText.class);
    // castView checks the found view against the expected class and fails with the field
    // description if the layout holds a different widget type.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword' and method 'onPasswordEditorAction'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    passwordEditorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onPasswordEditorAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", LoadingButton.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown' and method 'OnCountDownClicked'");
    target.btnCountDown = Utils.castView(view, R.id.btn_count_down, "field 'btnCountDown'", Button.class);
    countDownClickView = view;
    // Debouncing stops a quick double tap from calling OnCountDownClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCountDownClicked();
      }
    });
    // The agreement text is bound for its click only, and its view is stored solely so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onAgreementClicked'");
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject a repeated unbind.
    this.target = null;

    target.etMobile = null;
    target.etVerifycode = null;
    target.etPassword = null;
    target.btnNext = null;
    target.btnCountDown = null;

    ((TextView) passwordEditorView).setOnEditorActionListener(null);
    passwordEditorView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    countDownClickView.setOnClickListener(null);
    countDownClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}
