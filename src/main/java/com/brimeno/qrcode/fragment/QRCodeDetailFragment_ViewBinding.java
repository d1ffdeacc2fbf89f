/*
 * Binds the pager and tab strip of the detail layout to a QRCodeDetailFragment, and nulls both
 * fields on unbind so the fragment no longer holds the views after its layout is gone.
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

public class QRCodeDetailFragment_ViewBinding implements Unbinder {
  private QRCodeDetailFragment target;

  @UiThread
  public QRCodeDetailFragment_ViewBinding(QRCodeDetailFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", NavigationTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeDetailFragment target = this.target;
    // Calling unbind twice is rejected, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabStrip = null;
  }
}
