/*
 * Wires WebViewActivity's title TextView and web-view container to the activity's fields, and
 * connects the close button to the activity's onCloseClicked method. unbind clears the two fields
 * and removes the click listener.
 */
package com.brimeno.qrcode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The close button is kept here only so unbind can detach its listener.
   */
  private View btnClose;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.webview_wrap, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    btnClose = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has finished, so a quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.frameLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
