/*
 * Edits a plant's taxonomic ranks, each with a name box and a Latin box, and uses two switches to
 * show or hide optional groups. sbMode controls the phylum, class and order boxes inside proWrap,
 * and sbSpecies controls the species boxes inside speciesWrap. initViews reads the plant that
 * newInstance stored under "plant", wires the switch listeners and then fills the form.
 * getViewsData writes the form back into the caller's Plant and blanks every group whose switch is
 * off.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.PlantEditBaseContract;
import com.brimeno.qrcode.interfaces.IPlantEditData;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class PlantEditTaxonomyFragment extends HeaderViewPagerFragment<PlantEditBasePresenter> implements PlantEditBaseContract.View, IPlantEditData<Plant> {

    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.sb_mode)
    SwitchButton sbMode;
    @BindView(R.id.pro_wrap)
    View proWrap;
    @BindView(R.id.et_phylum)
    EditText etPhylum;
    @BindView(R.id.et_phylum_latin)
    EditText etPhylumLatin;
    @BindView(R.id.et_class_ch)
    EditText etClassCH;
    @BindView(R.id.et_class_latin)
    EditText etClassLatin;
    @BindView(R.id.et_order_ch)
    EditText etOrderCH;
    @BindView(R.id.et_order_latin)
    EditText etOrderLatin;
    @BindView(R.id.et_family)
    EditText etFamily;
    @BindView(R.id.et_family_latin)
    EditText etFamilyLatin;
    @BindView(R.id.et_genus)
    EditText etGenus;
    @BindView(R.id.et_genus_latin)
    EditText etGenusLatin;
    @BindView(R.id.sb_species)
    SwitchButton sbSpecies;
    @BindView(R.id.species_wrap)
    View speciesWrap;
    @BindView(R.id.et_species)
    EditText etSpecies;
    @BindView(R.id.et_species_latin)
    EditText etSpeciesLatin;

    /**
     * Null when no plant argument was given, which makes initViews use the new-entry defaults.
     */
    private Plant currentPlant;

    /**
     * The key must match the one initViews reads.
     */
    public static PlantEditTaxonomyFragment newInstance(Plant plant) {
        PlantEditTaxonomyFragment fragment = new PlantEditTaxonomyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("plant", plant);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_edit_taxonomy;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            currentPlant = getArguments().getParcelable("plant");
        }
        // The listeners are attached before the switches are set below, so any state change made
        // while filling the form also updates the visibility of the wrappers.
        sbMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                proWrap.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        sbSpecies.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                speciesWrap.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        if (currentPlant != null) {
            sbMode.setChecked(currentPlant.isTaxonomyProMode());
            // Visibility is also set directly, so the wrapper matches the switch even when
            // setChecked fires no callback, for example when the switch already holds that state.
            proWrap.setVisibility(currentPlant.isTaxonomyProMode() ? View.VISIBLE : View.GONE);
            etPhylum.setText(currentPlant.phylum);
            etPhylumLatin.setText(currentPlant.phylumLatin);
            etClassCH.setText(currentPlant.classCH);
            etClassLatin.setText(currentPlant.classLatin);
            etOrderCH.setText(currentPlant.orderCH);
            etOrderLatin.setText(currentPlant.orderLatin);
            etFamily.setText(currentPlant.family);
            etFamilyLatin.setText(currentPlant.familyLatin);
            etGenus.setText(currentPlant.genus);
            etGenusLatin.setText(currentPlant.genusLatin);
            sbSpecies.setChecked(currentPlant.isSubSpecies());
            speciesWrap.setVisibility(currentPlant.isSubSpecies() ? View.VISIBLE : View.GONE);
            etSpecies.setText(currentPlant.species);
            etSpeciesLatin.setText(currentPlant.speciesLatin);
        } else {
            // Without a plant, the form starts with the rank group switched on and the species
            // group switched off.
            sbMode.setChecked(true);
            sbSpecies.setChecked(false);
        }
    }

    @Override
    public Plant getViewsData(Plant plant) {
        // Only the switch decides what is saved from a hidden group. With sbMode off, text still
        // left in the phylum box, such as "X", is stored as "" rather than "X".
        boolean proMode = sbMode.isChecked();
        plant.phylum = proMode ? etPhylum.getText().toString().trim() : "";
        plant.phylumLatin = proMode ? etPhylumLatin.getText().toString().trim() : "";
        plant.classCH = proMode ? etClassCH.getText().toString().trim() : "";
        plant.classLatin = proMode ? etClassLatin.getText().toString().trim() : "";
        plant.orderCH = proMode ? etOrderCH.getText().toString().trim() : "";
        plant.orderLatin = proMode ? etOrderLatin.getText().toString().trim() : "";
        // Family and genus are always saved, whatever the switches say.
        plant.family = etFamily.getText().toString().trim();
        plant.familyLatin = etFamilyLatin.getText().toString().trim();
        plant.genus = etGenus.getText().toString().trim();
        plant.genusLatin = etGenusLatin.getText().toString().trim();
        // Species follows the same rule: both species names are cleared unless sbSpecies is on.
        boolean subSpecies = sbSpecies.isChecked();
        plant.species = subSpecies ? etSpecies.getText().toString().trim() : "";
        plant.speciesLatin = subSpecies ? etSpeciesLatin.getText().toString().trim() : "";
        return plant;
    }

    /**
     * Returns this fragment as the SupportFragment its interface asks for.
     */
    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
