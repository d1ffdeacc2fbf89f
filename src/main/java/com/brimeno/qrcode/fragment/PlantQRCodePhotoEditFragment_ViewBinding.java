/*
 * Connects the photo edit layout to its fragment. The constructor finds the image, both text
 * fields and the OK button in the root view, then sends image taps to selectPhoto and button taps
 * to onOkClicked. unbind reverses each of these steps. The image view serves as both a field and a
 * click target, so it is found once and then cast.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class PlantQRCodePhotoEditFragment_ViewBinding implements Unbinder {
  private PlantQRCodePhotoEditFragment target;

  private View view2131296523;

  private View view2131296349;

  @UiThread
  public PlantQRCodePhotoEditFragment_ViewBinding(final PlantQRCodePhotoEditFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'selectPhoto'");
    // castView checks that the view already found is an ImageView, so a type mismatch in the
    // layout fails here with a message naming the field.
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClicked'");
    view2131296349 = view;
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
    PlantQRCodePhotoEditFragment target = this.target;
    // Calling unbind twice throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.etTitle = null;
    target.etDescription = null;

    // Both click listeners are detached so the views no longer reach the fragment after unbinding.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
