/*
 * Connects PlantEditFragment's bound view fields and its pickCover handler to views in the
 * inflated layout. The constructor finds each view by id and assigns it to the target's field. It
 * keeps the cover-edit view so unbind can remove its listener. unbind clears every field it set
 * and may be called once; a second call throws IllegalStateException.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.lzy.widget.HeaderViewPager;
import com.brimeno.qrcode.R;

public class PlantEditFragment_ViewBinding implements Unbinder {
    private PlantEditFragment target;

    private View tvEditCoverView;

    @UiThread
    public PlantEditFragment_ViewBinding(final PlantEditFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.headerViewPager = Utils.findRequiredViewAsType(source, R.id.header_viewpager, "field 'headerViewPager'", HeaderViewPager.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", NavigationTabStrip.class);
        target.ivPlantCover = Utils.findRequiredViewAsType(source, R.id.iv_plant_cover, "field 'ivPlantCover'", ImageView.class);
        target.etPlantName = Utils.findRequiredViewAsType(source, R.id.et_plant_name, "field 'etPlantName'", EditText.class);
        // tv_edit_cover serves as both a field and a click target, so it is found once and then
        // cast separately for the field.
        view = Utils.findRequiredView(source, R.id.tv_edit_cover, "field 'tvEditCover' and method 'pickCover'");
        target.tvEditCover = Utils.castView(view, R.id.tv_edit_cover, "field 'tvEditCover'", TextView.class);
        tvEditCoverView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
        // start pickCover twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.pickCover();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlantEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerViewPager = null;
        target.viewPager = null;
        target.tabStrip = null;
        target.ivPlantCover = null;
        target.etPlantName = null;
        target.tvEditCover = null;

        // The listener holds the target, so it is cleared here together with the fields.
        tvEditCoverView.setOnClickListener(null);
        tvEditCoverView = null;
    }
}
