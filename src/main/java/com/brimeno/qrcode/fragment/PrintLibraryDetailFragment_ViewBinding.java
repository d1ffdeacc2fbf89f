/*
 * Binds the print library detail screen's toolbar on top of the list binding. The constructor
 * first lets the base list binding wire its views, then finds the title and subtitle text views
 * and routes taps on the back and right-hand views to onTopbarBackClicked and onClearClicked.
 * unbind clears these fields and listeners before handing over to the base unbind.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class PrintLibraryDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private PrintLibraryDetailFragment target;

  private View view2131296755;

  private View view2131296757;

  @UiThread
  public PrintLibraryDetailFragment_ViewBinding(final PrintLibraryDetailFragment target,
      View source) {
    // The base binding runs first, so the list views are bound before any toolbar view is looked
    // up.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.topbar_sub_title, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_back, "method 'onTopbarBackClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopbarBackClicked();
      }
    });
    // Taps on this view reach onClearClicked, which does nothing when the fragment has no library.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "method 'onClearClicked'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PrintLibraryDetailFragment target = this.target;
    // A second unbind throws here before any field or the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;

    // Called last, after this class's fields and listeners are cleared, undoing the constructor's
    // steps in reverse order.
    super.unbind();
  }
}
