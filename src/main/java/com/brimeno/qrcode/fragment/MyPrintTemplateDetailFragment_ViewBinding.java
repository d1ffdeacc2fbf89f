/*
 * Connects a MyPrintTemplateDetailFragment to its inflated layout. The constructor looks up five
 * views by id and stores them in the fragment's fields. It then attaches debounced click listeners
 * that send taps on the default button, the delete button and the name row to the fragment's
 * handlers. The three clickable views are kept in fields so that unbind() can detach their
 * listeners. unbind() may run only once and leaves the fragment's view fields null.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class MyPrintTemplateDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then uses the null as the sign that the bindings were already
   * cleared.
   */
  private MyPrintTemplateDetailFragment target;

  private View view2131296339;

  private View view2131296340;

  private View view2131296342;

  @UiThread
  public MyPrintTemplateDetailFragment_ViewBinding(final MyPrintTemplateDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must contain each of these views.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAliasName = Utils.findRequiredViewAsType(source, R.id.tv_alias_name, "field 'tvAliasName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "method 'onDefaultClicked'");
    view2131296339 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a quick double tap calls onDefaultClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDeleteClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    // The whole ll_name row is the tap target for onEditClicked, not just the name text.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onEditClicked'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrintTemplateDetailFragment target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the old view tree go once the fragment's view
    // is destroyed, even though the fragment object itself lives on.
    target.ivImage = null;
    target.tvName = null;
    target.tvAliasName = null;
    target.tvSpec = null;
    target.tvDescription = null;

    // Removing each listener cuts the path from the view back to the fragment, because the
    // anonymous listener classes capture target.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
