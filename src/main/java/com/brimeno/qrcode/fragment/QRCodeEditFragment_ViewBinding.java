/*
 * Binds and releases QRCodeEditFragment's viewPager and tabStrip fields. The constructor looks
 * both up by id in the given view and casts them, and unbind clears them again.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.brimeno.qrcode.R;

public class QRCodeEditFragment_ViewBinding implements Unbinder {
  private QRCodeEditFragment target;

  @UiThread
  public QRCodeEditFragment_ViewBinding(QRCodeEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id, so the fragment
    // can use both fields without null checks.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", NavigationTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeEditFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabStrip = null;
  }
}
