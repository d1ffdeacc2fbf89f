/*
 * Finds the pager, the save button and the close button in the activity's view tree, stores the
 * first two in the activity's fields, and routes button clicks to onSaveClicked and
 * onCloseClicked. The button views are kept here so that unbind can remove their listeners.
 */
package com.brimeno.qrcode.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

/**
 * Binds the pager, the save button and the two click handlers. unbind undoes it and may run only
 * once.
 */
public class PhotoSingleViewerActivity_ViewBinding implements Unbinder {
  private PhotoSingleViewerActivity target;

  private View btnSaveView;

  private View btnCloseView;

  @UiThread
  public PhotoSingleViewerActivity_ViewBinding(PhotoSingleViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSingleViewerActivity_ViewBinding(final PhotoSingleViewerActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes before the main thread
    // re-enables clicks, so a quick double tap calls onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    // The close button has no field on the activity, so this reference is the only way unbind can
    // reach it.
    btnCloseView = view;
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
    PhotoSingleViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnSave = null;

    // The listeners are removed before the references are dropped, so later clicks no longer reach
    // the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
