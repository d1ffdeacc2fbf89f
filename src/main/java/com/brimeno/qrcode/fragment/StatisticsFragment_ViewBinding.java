/*
 * Binds StatisticsFragment's annotated fields to views looked up by id inside the given source
 * view, and unbind clears them again. The constructor needs the fragment's layout to be inflated
 * already, and a lookup fails with an error naming the field if an id is missing or the view has
 * the wrong type. unbind may run once per binding.
 */
package com.brimeno.qrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chrischeng.risenumbertextview.RiseNumberTextView;
import com.brimeno.qrcode.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private StatisticsFragment target;

    @UiThread
    public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
        this.target = target;

        // The quoted field name appears in the error message if the view is absent or of the wrong
        // class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.statusWrap = Utils.findRequiredView(source, R.id.status_wrap, "field 'statusWrap'");
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status_image, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tvStatus'", TextView.class);
        target.loadingWrap = Utils.findRequiredView(source, R.id.loading_wrap, "field 'loadingWrap'");
        target.tvPlantCount = Utils.findRequiredViewAsType(source, R.id.tv_plant_count, "field 'tvPlantCount'", RiseNumberTextView.class);
        target.tvQRCodeCount = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_count, "field 'tvQRCodeCount'", RiseNumberTextView.class);
        target.tvScanCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'tvScanCount'", RiseNumberTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsFragment target = this.target;
        // A second unbind call ends here, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the fragment holding no reference to the old view
        // hierarchy.
        target.refreshLayout = null;
        target.statusWrap = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.loadingWrap = null;
        target.tvPlantCount = null;
        target.tvQRCodeCount = null;
        target.tvScanCount = null;
    }
}
