/*
 * Connects the print library's list and swipe-refresh views to the fragment's fields. The fields
 * are cleared on unbind so the fragment no longer holds the views after its view is gone.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

/**
 * Binds the print library list and its refresh layout, and clears them again on unbind.
 */
public class PrintLibraryFragment_ViewBinding implements Unbinder {
  private PrintLibraryFragment target;

  @UiThread
  public PrintLibraryFragment_ViewBinding(PrintLibraryFragment target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException if their id is missing or has another type, so the
    // layout must contain rv_list and swipeLayout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintLibraryFragment target = this.target;
    // Because target is nulled below, only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound.
    target.rvList = null;
    target.swipeRefreshLayout = null;
  }
}
