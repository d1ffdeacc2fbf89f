/*
 * Connects the views of the base-info page layout to a QRCodeDetailBaseFragment's fields and click
 * handlers, and undoes that later. The constructor looks up each id in the source view and fails
 * with an exception if one is missing or has the wrong type. It assigns the found views to the
 * target and installs debounced click listeners on the image and the two buttons, which call back
 * into the target. unbind may run only once: it drops the target reference first, then nulls every
 * field it set and removes the three listeners.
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

public class QRCodeDetailBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a second
   * call.
   */
  private QRCodeDetailBaseFragment target;

  /**
   * The image view is both assigned to target.ivCover and kept here, because unbind needs the View
   * to remove its listener after the target field has been nulled.
   */
  private View ivImageView;

  private View btnPutInPrintLibraryView;

  private View btnPrintView;

  @UiThread
  public QRCodeDetailBaseFragment_ViewBinding(final QRCodeDetailBaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvPlant = Utils.findRequiredViewAsType(source, R.id.tv_plant, "field 'tvPlant'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.partyaWrap = Utils.findRequiredView(source, R.id.partya_wrap, "field 'partyaWrap'");
    target.tvPartyA = Utils.findRequiredViewAsType(source, R.id.tv_partya, "field 'tvPartyA'", TextView.class);
    target.locationWrap = Utils.findRequiredView(source, R.id.location_wrap, "field 'locationWrap'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvMaleFemaleParent = Utils.findRequiredViewAsType(source, R.id.tv_male_female_parent, "field 'tvMaleFemaleParent'", TextView.class);
    target.tvSoleStory = Utils.findRequiredViewAsType(source, R.id.tv_sole_story, "field 'tvSoleStory'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // One lookup serves both the ivCover field and the onImageClicked handler, so the description
    // names both for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivCover' and method 'onImageClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_image, "field 'ivCover'", ImageView.class);
    ivImageView = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled,
    // so a fast double tap opens only one image action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    // btn_lib has no field on target. The View is held here only so its listener
    // can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.btn_lib, "method 'putInPrintLibrary'");
    btnPutInPrintLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.putInPrintLibrary();
      }
    });
    // Like btn_lib, btn_print only gets a listener; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onPrintClicked'");
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeDetailBaseFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // fragment even while its views are being released.
    this.target = null;

    target.tvPlant = null;
    target.tvRemark = null;
    target.partyaWrap = null;
    target.tvPartyA = null;
    target.locationWrap = null;
    target.tvLocation = null;
    target.tvBirthday = null;
    target.tvComeFrom = null;
    target.tvSpec = null;
    target.tvMaleFemaleParent = null;
    target.tvSoleStory = null;
    target.tvQuantity = null;
    target.ivCover = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // can no longer call into the fragment.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    btnPutInPrintLibraryView.setOnClickListener(null);
    btnPutInPrintLibraryView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
  }
}
