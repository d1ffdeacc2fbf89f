/*
 * Connects PasswordFragment's two text fields and its modify button to the inflated layout. The
 * constructor looks up each required view in source, failing if one is missing, and routes button
 * clicks to modifyPassword. unbind clears those references and the listener, and it may run only
 * once.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class PasswordFragment_ViewBinding implements Unbinder {
  private PasswordFragment target;

  /**
   * Kept so that unbind can detach the click listener from the modify button.
   */
  private View view2131296345;

  @UiThread
  public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", TextInputEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'modifyPassword'");
    view2131296345 = view;
    // The debouncing listener filters rapid repeat clicks, so a fast double tap does not call
    // modifyPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassword();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PasswordFragment target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
