/*
 * Wires AuthLoginFragment to its inflated layout. The mobile field's editor action, the next
 * button and the forgot-password text are routed to the fragment's methods, while the password
 * field is only looked up and stored. unbind reverses this by clearing the fragment's view fields
 * and detaching every listener attached here.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.views.ClearEditText;
import com.brimeno.qrcode.views.LoadingButton;

public class AuthLoginFragment_ViewBinding implements Unbinder {
  private AuthLoginFragment target;

  private View mobileEditorView;

  private View nextClickView;

  private View forgetPasswordClickView;

  @UiThread
  public AuthLoginFragment_ViewBinding(final AuthLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'etMobile' and method 'onMobileEditorAction'");
    target.etMobile = Utils.castView(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
    mobileEditorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      // Only the fragment's boolean result is returned, and the action id and key event are
      // ignored, so any editor action on this field starts the login step, not just a done key.
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onMobileEditorAction();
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
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    // tv_forget_password has no field in the fragment, so its view is kept only in this binding,
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onForgetPasswordClicked'");
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.btnNext = null;
    target.etPassword = null;

    ((TextView) mobileEditorView).setOnEditorActionListener(null);
    mobileEditorView = null;
    // Each anonymous listener captures target, so leaving them attached would keep the fragment
    // reachable from any view that outlives this binding.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
  }
}
