/*
 * Connects the extra-info list of the QR code edit screen to the fragment's field and clears it
 * again on unbind.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

/**
 * Binds the list and clears it again on unbind.
 */
public class QRCodeEditExtraFragment_ViewBinding implements Unbinder {
  private QRCodeEditExtraFragment target;

  @UiThread
  public QRCodeEditExtraFragment_ViewBinding(QRCodeEditExtraFragment target, View source) {
    this.target = target;

    // If rv_list is missing or is not a RecyclerView, binding throws IllegalStateException that
    // names recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeEditExtraFragment target = this.target;
    // target is the bound flag: it is cleared below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
