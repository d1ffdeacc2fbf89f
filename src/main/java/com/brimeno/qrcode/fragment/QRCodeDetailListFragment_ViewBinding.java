/*
 * Binds the list fragment's own views on top of the bindings made by the list base class. The
 * superclass binds first, then this class assigns the two buttons, the select-all checkbox and the
 * count label, and attaches debounced click listeners that call the fragment's three handlers.
 * unbind nulls these fields and removes the listeners, then lets the superclass release its own
 * bindings.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class QRCodeDetailListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * A separate reference from the superclass's, used to detect a second unbind of this class's
   * bindings.
   */
  private QRCodeDetailListFragment target;

  private View btnPutInPrintLibraryView;

  private View btnDeleteSelectedView;

  private View checkBoxAllView;

  @UiThread
  public QRCodeDetailListFragment_ViewBinding(final QRCodeDetailListFragment target,
      View source) {
    // The base-class views are bound before this class's, so both sets exist when the constructor
    // returns.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_put_in_print_library, "field 'btnPutInPrintLibrary' and method 'onPutInPrintLibrary'");
    target.btnPutInPrintLibrary = Utils.castView(view, R.id.btn_put_in_print_library, "field 'btnPutInPrintLibrary'", Button.class);
    btnPutInPrintLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPutInPrintLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_selected, "field 'btnDeleteSelected' and method 'onDeleteSelectedClicked'");
    target.btnDeleteSelected = Utils.castView(view, R.id.btn_delete_selected, "field 'btnDeleteSelected'", TextView.class);
    btnDeleteSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSelectedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'checkBoxAll' and method 'onAllCheckBoxClicked'");
    target.checkBoxAll = Utils.castView(view, R.id.cb_all, "field 'checkBoxAll'", CheckBox.class);
    checkBoxAllView = view;
    // A plain click listener is used instead of a check-change listener, so setChecked calls from
    // onCountChanged do not fire onAllCheckBoxClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCheckBoxClicked();
      }
    });
    target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
  }

  @Override
  public void unbind() {
    QRCodeDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPutInPrintLibrary = null;
    target.btnDeleteSelected = null;
    target.checkBoxAll = null;
    target.tvSelectedCount = null;

    btnPutInPrintLibraryView.setOnClickListener(null);
    btnPutInPrintLibraryView = null;
    btnDeleteSelectedView.setOnClickListener(null);
    btnDeleteSelectedView = null;
    checkBoxAllView.setOnClickListener(null);
    checkBoxAllView = null;

    // The superclass is released last, after this class has finished with its own fields.
    super.unbind();
  }
}
