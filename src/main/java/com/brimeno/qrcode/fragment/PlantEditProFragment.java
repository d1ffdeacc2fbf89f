/*
 * Edits the ten free-text descriptive fields of a Plant, from description through story.
 * newInstance stores the plant as a parcelable argument under "plant", initViews reads it back and
 * fills the bound EditTexts, and getViewsData copies the trimmed texts back into a Plant the
 * caller supplies. Both methods dereference the bound EditTexts, so they depend on the views being
 * bound.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.PlantEditBaseContract;
import com.brimeno.qrcode.interfaces.IPlantEditData;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class PlantEditProFragment extends HeaderViewPagerFragment<PlantEditBasePresenter> implements PlantEditBaseContract.View, IPlantEditData<Plant> {

    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_morphology)
    EditText etMorphology;
    @BindView(R.id.et_growth_habit)
    EditText etGrowthHabit;
    @BindView(R.id.et_geo_distribution)
    EditText etGeoDistribution;
    @BindView(R.id.et_plant_value)
    EditText etPlantValue;
    @BindView(R.id.et_cultivation)
    EditText etCultivation;
    @BindView(R.id.et_fertilizer)
    EditText etFertilizer;
    @BindView(R.id.et_soil)
    EditText etSoil;
    @BindView(R.id.et_maintenance)
    EditText etMaintenance;
    @BindView(R.id.et_story)
    EditText etStory;


    /**
     * Plant read from the arguments. It stays null when none was passed, and the boxes then keep
     * their layout contents.
     */
    private Plant currentPlant;

    /**
     * The key "plant" must match the one initViews reads. A null plant leaves the form unfilled.
     */
    public static PlantEditProFragment newInstance(Plant plant) {
        PlantEditProFragment fragment = new PlantEditProFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("plant", plant);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gives the base class the ScrollView that wraps the form as its scrollable view.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }

    /**
     * Asks the fragment component to inject this fragment, which is the step that supplies its
     * PlantEditBasePresenter.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_edit_pro;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            currentPlant = getArguments().getParcelable("plant");
        }
        if (currentPlant != null) {
            etDescription.setText(currentPlant.description);
            etMorphology.setText(currentPlant.morphology);
            etGrowthHabit.setText(currentPlant.growthHabit);
            etGeoDistribution.setText(currentPlant.geoDistribution);
            etPlantValue.setText(currentPlant.plantValue);
            etCultivation.setText(currentPlant.cultivation);
            etFertilizer.setText(currentPlant.fertilizer);
            etSoil.setText(currentPlant.soil);
            etMaintenance.setText(currentPlant.maintenance);
            etStory.setText(currentPlant.story);
        }
    }

    /**
     * Overwrites every descriptive field of the given plant, with an empty string when a box is
     * blank, and returns that same instance rather than a copy. For example, "  loam  " typed in
     * the soil box is stored as "loam".
     */
    @Override
    public Plant getViewsData(Plant plant) {
        plant.description = etDescription.getText().toString().trim();
        plant.morphology = etMorphology.getText().toString().trim();
        plant.growthHabit = etGrowthHabit.getText().toString().trim();
        plant.geoDistribution = etGeoDistribution.getText().toString().trim();
        plant.plantValue = etPlantValue.getText().toString().trim();
        plant.cultivation = etCultivation.getText().toString().trim();
        plant.fertilizer = etFertilizer.getText().toString().trim();
        plant.soil = etSoil.getText().toString().trim();
        plant.maintenance = etMaintenance.getText().toString().trim();
        plant.story = etStory.getText().toString().trim();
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
