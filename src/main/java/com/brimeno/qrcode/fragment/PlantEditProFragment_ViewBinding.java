/*
 * Binds and releases the eleven views of PlantEditProFragment. The constructor looks up each view
 * by id in the inflated layout and assigns it straight to the matching package-visible field of
 * the fragment. unbind reverses this by nulling every field, so each instance is meant to bind
 * once and unbind once.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimeno.qrcode.R;

public class PlantEditProFragment_ViewBinding implements Unbinder {
  private PlantEditProFragment target;

  @UiThread
  public PlantEditProFragment_ViewBinding(PlantEditProFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing from the
    // layout or the view has another type, so the layout must contain all eleven ids.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.etMorphology = Utils.findRequiredViewAsType(source, R.id.et_morphology, "field 'etMorphology'", EditText.class);
    target.etGrowthHabit = Utils.findRequiredViewAsType(source, R.id.et_growth_habit, "field 'etGrowthHabit'", EditText.class);
    target.etGeoDistribution = Utils.findRequiredViewAsType(source, R.id.et_geo_distribution, "field 'etGeoDistribution'", EditText.class);
    target.etPlantValue = Utils.findRequiredViewAsType(source, R.id.et_plant_value, "field 'etPlantValue'", EditText.class);
    target.etCultivation = Utils.findRequiredViewAsType(source, R.id.et_cultivation, "field 'etCultivation'", EditText.class);
    target.etFertilizer = Utils.findRequiredViewAsType(source, R.id.et_fertilizer, "field 'etFertilizer'", EditText.class);
    target.etSoil = Utils.findRequiredViewAsType(source, R.id.et_soil, "field 'etSoil'", EditText.class);
    target.etMaintenance = Utils.findRequiredViewAsType(source, R.id.et_maintenance, "field 'etMaintenance'", EditText.class);
    target.etStory = Utils.findRequiredViewAsType(source, R.id.et_story, "field 'etStory'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // running again.
    PlantEditProFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so a later call such as getViewsData or
    // initViews fails until the views are bound again.
    target.scrollView = null;
    target.etDescription = null;
    target.etMorphology = null;
    target.etGrowthHabit = null;
    target.etGeoDistribution = null;
    target.etPlantValue = null;
    target.etCultivation = null;
    target.etFertilizer = null;
    target.etSoil = null;
    target.etMaintenance = null;
    target.etStory = null;
  }
}
