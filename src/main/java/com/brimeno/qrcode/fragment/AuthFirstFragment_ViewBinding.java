/*
 * Connects AuthFirstFragment to its inflated layout. The constructor looks up the mobile field,
 * the next button and the WeChat text by id, assigns the fields and attaches listeners that
 * forward to the fragment's handlers. unbind reverses this once, clearing fields and listeners; a
 * second call throws.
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
import com.brimeno.qrcode.views.LoadingButton;

public class AuthFirstFragment_ViewBinding implements Unbinder {
  private AuthFirstFragment target;

  /**
   * The found views are kept so unbind can detach their listeners after the fragment's fields are
   * cleared.
   */
  private View mobileInputView;

  private View nextButtonView;

  private View wechatView;

  @UiThread
  public AuthFirstFragment_ViewBinding(final AuthFirstFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using this text to name the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'etMobile' and method 'onMobileEditorAction'");
    target.etMobile = Utils.castView(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
    mobileInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The action id and key event are ignored; every editor action on the field runs the
        // fragment's next-step logic.
        return target.onMobileEditorAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'OnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", LoadingButton.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // user checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onWechatClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFirstFragment target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.btnNext = null;

    ((TextView) mobileInputView).setOnEditorActionListener(null);
    mobileInputView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
