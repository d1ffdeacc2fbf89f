/*
 * Edits a plant's base attributes (names, origin, summary, three ratings and a flowering period)
 * as one page of a header view pager. initViews reads the Plant stored by newInstance and fills
 * the views. The flowering switch shows or hides the month row, and a picker sets startMonth and
 * endMonth. getViewsData copies the views back into a Plant supplied by the caller. The delete
 * button only posts a PlantDeleteEvent. startMonth and endMonth are shared by initViews, the
 * picker callback, setMonthView and getViewsData.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.kyleduo.switchbutton.SwitchButton;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.PlantEditBaseContract;
import com.brimeno.qrcode.event.PlantDeleteEvent;
import com.brimeno.qrcode.interfaces.IPlantEditData;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class PlantEditBaseFragment extends HeaderViewPagerFragment<PlantEditBasePresenter>
        implements PlantEditBaseContract.View, IPlantEditData<Plant> {

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.et_latin_name)
    EditText etLatinName;
    @BindView(R.id.et_alias_name)
    EditText etAliasName;
    @BindView(R.id.et_origin)
    EditText etOrigin;
    @BindView(R.id.et_in_a_word)
    EditText etInAWord;
    @BindView(R.id.et_intro)
    EditText etIntro;

    @BindView(R.id.rb_light)
    RatingBar rbLight;
    @BindView(R.id.rb_water)
    RatingBar rbWater;
    @BindView(R.id.rb_temperature)
    RatingBar rbTemperature;

    @BindView(R.id.sb_florescence)
    SwitchButton sbFlorescence;
    @BindView(R.id.florescence_wrap)
    View florescenceWrap;
    @BindView(R.id.tv_florescence)
    TextView tvFlorescence;
    /**
     * Built on the first click of the month label and reused for later openings.
     */
    private OptionsPickerView florescencePicker;
    /**
     * Filled in initViews and shared by both picker columns. The picker's selected indexes map
     * into this list, and each entry is parsed back to an int.
     */
    private List<String> monthStrings;

    @BindView(R.id.btn_delete)
    Button btnDelete;

    private Plant currentPlant;
    /**
     * Both months stay 0 until a plant or the picker sets them.
     */
    private int startMonth = 0;
    private int endMonth = 0;

    public static PlantEditBaseFragment newInstance(Plant plant) {
        PlantEditBaseFragment fragment = new PlantEditBaseFragment();

        Bundle bundle = new Bundle();
        // The key must match the one initViews reads, or currentPlant stays null.
        bundle.putParcelable("plant", plant);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_edit_base;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {

        // Without arguments currentPlant stays null, so the views keep their layout defaults and
        // the delete button keeps its layout visibility.
        if (getArguments() != null) {
            currentPlant = getArguments().getParcelable("plant");
        }

        // The listener is attached before the plant is loaded, so when setChecked below changes
        // the switch state, onFlorescenceChange runs and the month row's visibility follows the
        // plant.
        sbFlorescence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                onFlorescenceChange(isChecked);
            }
        });

        // Built outside the plant check so the picker also works when no plant was passed.
        monthStrings = StringUtils.getRangeStrings(1, 12);

        if (currentPlant != null) {

            // The months are copied before setMonthView below reads them.
            startMonth = currentPlant.florescenceStart;
            endMonth = currentPlant.florescenceEnd;

            etLatinName.setText(currentPlant.latinName);
            etAliasName.setText(currentPlant.aliasName);
            etOrigin.setText(currentPlant.origin);
            etInAWord.setText(currentPlant.inAWord);
            etIntro.setText(currentPlant.summary);

            rbLight.setRating(currentPlant.light);
            rbWater.setRating(currentPlant.water);
            rbTemperature.setRating(currentPlant.temperature);

            sbFlorescence.setChecked(currentPlant.hasFlower);
            // The label is filled even when flowering is off, so it already shows the plant's
            // months if the switch is turned on later.
            setMonthView();

            btnDelete.setVisibility(Plant.isValidId(currentPlant.id) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Turning the switch off only hides the row, and startMonth and endMonth keep their values, so
     * turning it back on shows the same months. getViewsData still stores 0 for both while the
     * switch is off.
     */
    private void onFlorescenceChange(boolean isChecked) {
        if (isChecked) {
            florescenceWrap.setVisibility(View.VISIBLE);
            setMonthView();
        } else {
            florescenceWrap.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.tv_florescence)
    void onFlorescenceClicked() {

        hideSoftInput();

        // The picker is built once, and the month list is attached to it only on that first build.
        if (florescencePicker == null) {

            florescencePicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // options1 and option2 are indexes into monthStrings for the two columns.
                    // Their entries are parsed to ints and the label is refreshed right away.
                    startMonth = StringUtils.parseToInt(monthStrings.get(options1));
                    endMonth = StringUtils.parseToInt(monthStrings.get(option2));
                    setMonthView();

                }
            }).setTitleText("选择花期")
                    .setLabels("月", "月", "")
                    .isCenterLabel(false)
                    .build();
            // Both columns use the same month list, and the null third list leaves a two-column
            // picker.
            florescencePicker.setNPicker(monthStrings, monthStrings, null);

        }
        // Every opening preselects the middle entry of both columns, index 6 for a 12-entry list,
        // rather than the months currently shown.
        florescencePicker.setSelectOptions(monthStrings.size() / 2, monthStrings.size() / 2, 0);
        florescencePicker.show();
    }

    private void setMonthView() {

        // For example, start 4 and end 4 show "4月", while start 3 and end 5 show "3月至5月".
        if (startMonth == endMonth) {
            tvFlorescence.setText(startMonth + "月");
        } else {
            tvFlorescence.setText(startMonth + "月至" + endMonth + "月");
        }
    }

    /**
     * Overwrites the listed fields on the given object and returns that same object. Fields not
     * set here keep their values.
     */
    @Override
    public Plant getViewsData(Plant plant) {

        plant.latinName = etLatinName.getText().toString().trim();
        plant.aliasName = etAliasName.getText().toString().trim();
        plant.origin = etOrigin.getText().toString().trim();
        plant.inAWord = etInAWord.getText().toString().trim();
        plant.summary = etIntro.getText().toString().trim();
        // The cast drops any fraction of the rating, so 3.5 becomes 3.
        plant.light = (int) rbLight.getRating();
        plant.water = (int) rbWater.getRating();
        plant.temperature = (int) rbTemperature.getRating();
        plant.hasFlower = sbFlorescence.isChecked();
        // When flowering is off, both months are stored as 0 whatever the picker last chose.
        if (plant.hasFlower) {
            plant.florescenceStart = startMonth;
            plant.florescenceEnd = endMonth;
        } else {
            plant.florescenceStart = 0;
            plant.florescenceEnd = 0;
        }

        return plant;
    }

    @OnClick(R.id.btn_delete)
    void deletePlant() {
        // Deletion is only announced here: the event goes to the default EventBus and this
        // fragment does nothing else.
        EventBus.getDefault().post(new PlantDeleteEvent(true));
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
