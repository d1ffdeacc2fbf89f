/*
 * Connects a photo viewer activity's layout to the activity's fields and click handlers. The
 * constructor looks up each view in the given root, stores the pager and index views on the
 * activity, and wires three buttons to activity methods while keeping its own references to those
 * buttons. The target field holds the activity until unbind, where it serves both as the bound
 * flag and as the way back to the activity's fields.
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
 * Binds the pager, the page index and the close, edit and delete clicks. unbind undoes it and may
 * run only once.
 */
public class PlantQRCodePhotoViewerActivity_ViewBinding implements Unbinder {
  private PlantQRCodePhotoViewerActivity target;

  private View btnCloseView;

  private View btnEditView;

  private View btnDeleteView;

  @UiThread
  public PlantQRCodePhotoViewerActivity_ViewBinding(PlantQRCodePhotoViewerActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantQRCodePhotoViewerActivity_ViewBinding(final PlantQRCodePhotoViewerActivity target,
      View source) {
    this.target = target;

    // One local is reused for each button, so each reference is copied into its own field before
    // its listener is attached.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    btnCloseView = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable it posts to the
    // main thread has run, so a quick double tap calls onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onEditClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDeleteClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantQRCodePhotoViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of touching the
    // fields again.
    this.target = null;

    target.viewPager = null;
    target.tvIndex = null;

    // Removing the listeners cuts the path from the buttons back to the activity, since each
    // anonymous listener captures target.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
