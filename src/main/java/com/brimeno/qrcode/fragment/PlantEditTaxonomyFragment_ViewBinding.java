/*
 * Binds and releases the seventeen views of PlantEditTaxonomyFragment. The constructor finds each
 * view by id in the inflated layout and writes it into the matching field of the fragment. unbind
 * then nulls every field and drops the fragment, so each instance binds once and unbinds once.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.brimeno.qrcode.R;

public class PlantEditTaxonomyFragment_ViewBinding implements Unbinder {
  private PlantEditTaxonomyFragment target;

  @UiThread
  public PlantEditTaxonomyFragment_ViewBinding(PlantEditTaxonomyFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if its id is absent or the view
    // is not of the requested class, so every one of these ids must exist in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.sbMode = Utils.findRequiredViewAsType(source, R.id.sb_mode, "field 'sbMode'", SwitchButton.class);
    // The two wrappers are plain View fields, so they are looked up without a type check. The
    // fragment only changes their visibility.
    target.proWrap = Utils.findRequiredView(source, R.id.pro_wrap, "field 'proWrap'");
    target.etPhylum = Utils.findRequiredViewAsType(source, R.id.et_phylum, "field 'etPhylum'", EditText.class);
    target.etPhylumLatin = Utils.findRequiredViewAsType(source, R.id.et_phylum_latin, "field 'etPhylumLatin'", EditText.class);
    target.etClassCH = Utils.findRequiredViewAsType(source, R.id.et_class_ch, "field 'etClassCH'", EditText.class);
    target.etClassLatin = Utils.findRequiredViewAsType(source, R.id.et_class_latin, "field 'etClassLatin'", EditText.class);
    target.etOrderCH = Utils.findRequiredViewAsType(source, R.id.et_order_ch, "field 'etOrderCH'", EditText.class);
    target.etOrderLatin = Utils.findRequiredViewAsType(source, R.id.et_order_latin, "field 'etOrderLatin'", EditText.class);
    target.etFamily = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'etFamily'", EditText.class);
    target.etFamilyLatin = Utils.findRequiredViewAsType(source, R.id.et_family_latin, "field 'etFamilyLatin'", EditText.class);
    target.etGenus = Utils.findRequiredViewAsType(source, R.id.et_genus, "field 'etGenus'", EditText.class);
    target.etGenusLatin = Utils.findRequiredViewAsType(source, R.id.et_genus_latin, "field 'etGenusLatin'", EditText.class);
    target.sbSpecies = Utils.findRequiredViewAsType(source, R.id.sb_species, "field 'sbSpecies'", SwitchButton.class);
    target.speciesWrap = Utils.findRequiredView(source, R.id.species_wrap, "field 'speciesWrap'");
    target.etSpecies = Utils.findRequiredViewAsType(source, R.id.et_species, "field 'etSpecies'", EditText.class);
    target.etSpeciesLatin = Utils.findRequiredViewAsType(source, R.id.et_species_latin, "field 'etSpeciesLatin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is read and then cleared, a second unbind throws instead of nulling the
    // fields again.
    PlantEditTaxonomyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, initViews and getViewsData cannot run on this fragment until
    // its views are bound again.
    target.scrollView = null;
    target.sbMode = null;
    target.proWrap = null;
    target.etPhylum = null;
    target.etPhylumLatin = null;
    target.etClassCH = null;
    target.etClassLatin = null;
    target.etOrderCH = null;
    target.etOrderLatin = null;
    target.etFamily = null;
    target.etFamilyLatin = null;
    target.etGenus = null;
    target.etGenusLatin = null;
    target.sbSpecies = null;
    target.speciesWrap = null;
    target.etSpecies = null;
    target.etSpeciesLatin = null;
  }
}
