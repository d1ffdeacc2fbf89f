/*
 * Lets the user pick one of three account types using checkboxes that behave as a single-choice
 * group, then sends the choice to NaturePresenter. Each checkbox click goes through doSelect,
 * which unchecks all three, checks the tapped one and enables the next button. The next button
 * turns the checked box into a Profile.NATURE_OPTION_* value and calls selectNature. The presenter
 * answers through onNatureSelected, which opens HomeActivity and finishes the host activity.
 */
package com.brimeno.qrcode.fragment;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.HomeActivity;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.contract.NatureContract;
import com.brimeno.qrcode.model.Profile;
import com.brimeno.qrcode.presenter.NaturePresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class NatureSelectFragment extends ToolbarBaseFragment<NaturePresenter> implements NatureContract.View {
    @BindView(R.id.checkbox_business)
    CheckBox ckBusiness;

    @BindView(R.id.checkbox_park)
    CheckBox ckPark;

    @BindView(R.id.checkbox_company)
    CheckBox ckCompany;

    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nature_select;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("选择账号类型");
    }


    /**
     * Nothing is loaded here; the screen changes only in response to clicks.
     */
    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.checkbox_business)
    void onBusinessClicked() {
        doSelect(ckBusiness);
    }

    @OnClick(R.id.checkbox_park)
    void onParkClicked() {
        doSelect(ckPark);
    }

    @OnClick(R.id.checkbox_company)
    void onCompanyClicked() {
        doSelect(ckCompany);
    }

    /**
     * Clearing all three before checking the tapped box keeps the group single-choice. A tap on
     * the box that is already checked still leaves it checked, because setChecked(true) runs after
     * the tap's own toggle.
     */
    private void doSelect(CheckBox checkBox) {
        ckBusiness.setChecked(false);
        ckCompany.setChecked(false);
        ckPark.setChecked(false);
        checkBox.setChecked(true);
        // After doSelect, hasSelect is always true, so this line can only enable the button. Its
        // starting state comes from the layout.
        btnNext.setEnabled(hasSelect());
    }

    private boolean hasSelect() {
        return ckCompany.isChecked() || ckPark.isChecked() || ckBusiness.isChecked();
    }

    @OnClick(R.id.btn_next)
    void onNextStep() {
        // onNextStep runs whenever btnNext takes a click, whatever doSelect has done, so the
        // choice is checked again here.
        if (!hasSelect()) {
            showToast("请选择类型");
            return;
        }
        // Business, park and company send the three NATURE_OPTION_* values. Since doSelect leaves at
        // most one checked, the order of these checks does not change the result.
        int select = 0;
        if (ckBusiness.isChecked()) select = Profile.NATURE_OPTION_NURSERY;
        else if (ckPark.isChecked()) select = Profile.NATURE_OPTION_PARK;
        else if (ckCompany.isChecked()) select = Profile.NATURE_OPTION_CONSTRUCTION;
        // What happens next is up to the presenter; success comes back through onNatureSelected.
        mPresenter.selectNature(select);
    }

    @OnClick(R.id.tv_how_to)
    void viewHowToChoose() {
        startActivity(WebViewActivity.getCallIntent(mContext, "http://www.company.example", "如何选择类型"));
    }

    @Override
    public void onNatureSelected() {
        // Passing true finishes the host activity after HomeActivity starts, so pressing back does
        // not return to this choice.
        startActivity(new Intent(mContext, HomeActivity.class), true);
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
