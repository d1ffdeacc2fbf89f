/*
 * Connects a NatureSelectFragment to its layout. Four views both fill a fragment field and get a
 * click handler: the three type checkboxes and the next button. The help text view gets only a
 * click handler. Each listener is debounced and calls the matching fragment method, and the views
 * are kept in fields so that unbind() can detach the listeners. unbind() may run only once and
 * leaves the fragment's view fields null.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class NatureSelectFragment_ViewBinding implements Unbinder {
  private NatureSelectFragment target;

  private View view2131296370;

  private View view2131296372;

  private View view2131296371;

  private View view2131296348;

  private View view2131296798;

  @UiThread
  public NatureSelectFragment_ViewBinding(final NatureSelectFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and castView reuses it, so the same view gets both the field and
    // the listener. castView throws if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.checkbox_business, "field 'ckBusiness' and method 'onBusinessClicked'");
    target.ckBusiness = Utils.castView(view, R.id.checkbox_business, "field 'ckBusiness'", CheckBox.class);
    view2131296370 = view;
    // This replaces any click listener set in the layout. The checkbox still toggles its own
    // checked state before doClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_park, "field 'ckPark' and method 'onParkClicked'");
    target.ckPark = Utils.castView(view, R.id.checkbox_park, "field 'ckPark'", CheckBox.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_company, "field 'ckCompany' and method 'onCompanyClicked'");
    target.ckCompany = Utils.castView(view, R.id.checkbox_company, "field 'ckCompany'", CheckBox.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyClicked();
      }
    });
    // btnNext keeps its listener while disabled. A disabled view delivers no clicks, so onNextStep
    // runs only after the button is enabled.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextStep'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
    // tv_how_to has no field on the fragment; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_how_to, "method 'viewHowToChoose'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewHowToChoose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NatureSelectFragment target = this.target;
    // Throwing on a second call makes a double unbind show up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields cleared, later use of the fragment's view references fails with a
    // NullPointerException instead of reaching a detached view.
    target.ckBusiness = null;
    target.ckPark = null;
    target.ckCompany = null;
    target.btnNext = null;

    // Each stored view loses its listener, so the view tree no longer holds the anonymous classes
    // that capture target.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
