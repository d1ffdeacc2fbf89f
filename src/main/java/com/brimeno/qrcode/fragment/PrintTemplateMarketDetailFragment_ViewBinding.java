/*
 * Binds the detail fragment's image, name, spec and description views by id, and routes clicks on
 * the add button to onAddClicked. unbind reverses both, clearing the fields and removing the click
 * listener.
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

public class PrintTemplateMarketDetailFragment_ViewBinding implements Unbinder {
  private PrintTemplateMarketDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnAdd;

  @UiThread
  public PrintTemplateMarketDetailFragment_ViewBinding(PrintTemplateMarketDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The description string names the target method, so a missing btn_add makes the lookup throw
    // an exception naming onAddClicked.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClicked'");
    btnAdd = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not open
    // two name dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTemplateMarketDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvDescription = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound fragment.
    btnAdd.setOnClickListener(null);
    btnAdd = null;
  }
}
