/*
 * Wires the extra edit layout to its fragment. The constructor looks up both text fields and the
 * OK button in the given root view and routes button clicks to onOkClicked, and unbind clears all
 * of it again. The button is kept in a field only so that unbind can detach its listener.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class PlantQRCodeExtraEditFragment_ViewBinding implements Unbinder {
  private PlantQRCodeExtraEditFragment target;

  private View view2131296349;

  @UiThread
  public PlantQRCodeExtraEditFragment_ViewBinding(final PlantQRCodeExtraEditFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time with a message naming the field if the id is
    // absent or the view has the wrong type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClicked'");
    view2131296349 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of clicks leads to one
    // onOkClicked and one setResult.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantQRCodeExtraEditFragment target = this.target;
    // A second unbind fails fast here instead of dereferencing the already cleared button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;

    // Detaching the listener stops the button from holding a reference to the fragment after
    // unbinding.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
