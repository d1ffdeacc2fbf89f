/*
 * Connects PlantEditBaseFragment's fields to views in the inflated layout and routes two clicks:
 * the flowering label to onFlorescenceClicked and the delete button to deletePlant. The
 * constructor looks up every required view in source and fails if one is missing. unbind nulls
 * each field and detaches both listeners, and it may run only once per binding.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.brimeno.qrcode.R;

public class PlantEditBaseFragment_ViewBinding implements Unbinder {
  private PlantEditBaseFragment target;

  /**
   * Holds the delete button so that unbind can detach its listener.
   */
  private View view2131296340;

  /**
   * Holds the flowering label so that unbind can detach its listener.
   */
  private View view2131296791;

  @UiThread
  public PlantEditBaseFragment_ViewBinding(final PlantEditBaseFragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.etLatinName = Utils.findRequiredViewAsType(source, R.id.et_latin_name, "field 'etLatinName'", EditText.class);
    target.etAliasName = Utils.findRequiredViewAsType(source, R.id.et_alias_name, "field 'etAliasName'", EditText.class);
    target.etOrigin = Utils.findRequiredViewAsType(source, R.id.et_origin, "field 'etOrigin'", EditText.class);
    target.etInAWord = Utils.findRequiredViewAsType(source, R.id.et_in_a_word, "field 'etInAWord'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.rbLight = Utils.findRequiredViewAsType(source, R.id.rb_light, "field 'rbLight'", RatingBar.class);
    target.rbWater = Utils.findRequiredViewAsType(source, R.id.rb_water, "field 'rbWater'", RatingBar.class);
    target.rbTemperature = Utils.findRequiredViewAsType(source, R.id.rb_temperature, "field 'rbTemperature'", RatingBar.class);
    target.sbFlorescence = Utils.findRequiredViewAsType(source, R.id.sb_florescence, "field 'sbFlorescence'", SwitchButton.class);
    // Bound as a plain View because the fragment only changes its visibility.
    target.florescenceWrap = Utils.findRequiredView(source, R.id.florescence_wrap, "field 'florescenceWrap'");
    // A single lookup serves both the field and the click handler, and the description names both
    // uses so a missing-view failure mentions each.
    view = Utils.findRequiredView(source, R.id.tv_florescence, "field 'tvFlorescence' and method 'onFlorescenceClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvFlorescence = Utils.castView(view, R.id.tv_florescence, "field 'tvFlorescence'", TextView.class);
    view2131296791 = view;
    // Debounced, so rapid repeat taps do not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlorescenceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deletePlant'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296340 = view;
    // Also debounced, so one quick double tap posts a single delete event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePlant();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PlantEditBaseFragment target = this.target;
    // target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.etLatinName = null;
    target.etAliasName = null;
    target.etOrigin = null;
    target.etInAWord = null;
    target.etIntro = null;
    target.rbLight = null;
    target.rbWater = null;
    target.rbTemperature = null;
    target.sbFlorescence = null;
    target.florescenceWrap = null;
    target.tvFlorescence = null;
    target.btnDelete = null;

    // Removing the listeners stops the views from reaching the fragment through the click handlers
    // after unbind.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
