/*
 * Binds the next button of AuthForgetNewPasswordFragment. The constructor finds it by id, stores
 * it in the fragment and forwards debounced clicks to OnNextClicked; unbind clears both once.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.views.LoadingButton;

public class AuthForgetNewPasswordFragment_ViewBinding implements Unbinder {
  private AuthForgetNewPasswordFragment target;

  private View nextButtonView;

  @UiThread
  public AuthForgetNewPasswordFragment_ViewBinding(final AuthForgetNewPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_next is absent from the inflated layout, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", LoadingButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthForgetNewPasswordFragment target = this.target;
    // A second unbind throws rather than silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
