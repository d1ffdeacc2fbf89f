/*
 * Binds QRCodeEditBaseFragment to its inflated layout and undoes the binding. The constructor
 * looks up each id in the source view with findRequiredView, which throws when the view is absent,
 * then casts it into the fragment's field and attaches listeners that call the fragment's click
 * handlers. The views that received listeners are also kept here so that unbind can detach them.
 * unbind clears the fragment's view fields and every listener, and may run only once per binding.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class QRCodeEditBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind uses it as its guard.
   */
  private QRCodeEditBaseFragment target;

  /**
   * Kept only so unbind can remove the listeners. Without them, the views would keep references to
   * the fragment through the anonymous listeners.
   */
  private View plantClickView;
  private View partyAClickView;
  private View locationClickView;
  private View birthdayClickView;
  private View coverClickView;
  private View deleteClickView;

  @UiThread
  public QRCodeEditBaseFragment_ViewBinding(final QRCodeEditBaseFragment target, View source) {
    this.target = target;

    // Reused for every id that is both a field and a click target, so the same lookup serves the
    // cast and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_plant, "field 'tvPlant' and method 'selectPlant'");
    target.tvPlant = Utils.castView(view, R.id.tv_plant, "field 'tvPlant'", TextView.class);
    plantClickView = view;
    // DebouncingOnClickListener ignores a click until the re-enable posted after the previous
    // click has run, so a quick double tap calls selectPlant once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPlant();
      }
    });
    // Edit fields only need a typed lookup, with no listener and no stored click view.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_partya, "field 'tvPartyA' and method 'selectPartyA'");
    target.tvPartyA = Utils.castView(view, R.id.tv_partya, "field 'tvPartyA'", TextView.class);
    partyAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPartyA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'selectLocation'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'selectBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBirthday();
      }
    });
    target.etComeFrom = Utils.findRequiredViewAsType(source, R.id.et_come_from, "field 'etComeFrom'", EditText.class);
    target.etSpec = Utils.findRequiredViewAsType(source, R.id.et_spec, "field 'etSpec'", EditText.class);
    target.etMaleFemaleParent = Utils.findRequiredViewAsType(source, R.id.et_male_female_parent, "field 'etMaleFemaleParent'", EditText.class);
    target.etSoleStory = Utils.findRequiredViewAsType(source, R.id.et_sole_story, "field 'etSoleStory'", EditText.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    // The cover view is the only one with two handlers: a debounced tap and a plain long press.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivCover', method 'onCoverClicked', and method 'onCoverLongClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_image, "field 'ivCover'", ImageView.class);
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverClicked();
      }
    });
    // Long presses are not debounced, and the fragment's return value is passed through, so its
    // true consumes the press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onCoverLongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onDeleteClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteClickView = view;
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
    QRCodeEditBaseFragment target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding already counts as unbound while it tears the rest
    // down.
    this.target = null;

    // After this, any fragment code that touches these views gets a NullPointerException, so view
    // access must stop once the fragment has been unbound.
    target.tvPlant = null;
    target.etRemark = null;
    target.tvPartyA = null;
    target.tvLocation = null;
    target.tvBirthday = null;
    target.etComeFrom = null;
    target.etSpec = null;
    target.etMaleFemaleParent = null;
    target.etSoleStory = null;
    target.etQuantity = null;
    target.ivCover = null;
    target.btnDelete = null;

    plantClickView.setOnClickListener(null);
    plantClickView = null;
    partyAClickView.setOnClickListener(null);
    partyAClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    // Both listeners set on the cover view must be cleared here.
    coverClickView.setOnClickListener(null);
    coverClickView.setOnLongClickListener(null);
    coverClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
