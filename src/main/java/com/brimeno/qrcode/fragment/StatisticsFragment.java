/*
 * Shows three counts fetched through the presenter (plants, QR codes, scans) and animates each one
 * up from zero, with a pull-to-refresh gesture that repeats the same request. The presenter
 * answers through onStatisticsLoadSuccess or onStatisticsLoadFailed, and both of them stop the
 * refresh spinner. currentStatistics decides how a failure is shown: before any data is held, the
 * loading overlay is swapped for a full error overlay, and afterwards only a toast appears, so the
 * numbers already on screen stay.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chrischeng.risenumbertextview.RiseNumberTextView;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.StatisticsContract;
import com.brimeno.qrcode.model.Statistics;
import com.brimeno.qrcode.presenter.StatisticsPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class StatisticsFragment extends MVPBaseFragment<StatisticsPresenter> implements StatisticsContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_wrap)
    View statusWrap;
    @BindView(R.id.iv_status_image)
    ImageView ivStatus;
    @BindView(R.id.tv_status_hint)
    TextView tvStatus;
    @BindView(R.id.loading_wrap)
    View loadingWrap;

    @BindView(R.id.tv_plant_count)
    RiseNumberTextView tvPlantCount;
    @BindView(R.id.tv_qrcode_count)
    RiseNumberTextView tvQRCodeCount;
    @BindView(R.id.tv_scan_count)
    RiseNumberTextView tvScanCount;

    /**
     * The last result passed to onStatisticsLoadSuccess. While it is null, a failure replaces the
     * page with the error overlay instead of showing a toast.
     */
    private Statistics currentStatistics;

    /**
     * Arguments are an empty Bundle, because this fragment takes no parameters.
     */
    public static StatisticsFragment newInstance() {
        Bundle bundle = new Bundle();
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter, which both initEventAndData and onRefresh call.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        // The overlay is shown only for the first load, because a pull refresh shows the
        // SwipeRefreshLayout spinner instead.
        loadingWrap.setVisibility(View.VISIBLE);
        mPresenter.requestStatistics();
    }

    @Override
    public void onRefresh() {
        mPresenter.requestStatistics();
    }

    @Override
    public void onStatisticsLoadSuccess(Statistics statistics) {
        refreshLayout.setRefreshing(false);
        // Checked before the assignment below, so the overlays (loading, or the error of a failed
        // first load) are hidden only on the first success.
        if (currentStatistics == null) {
            loadingWrap.setVisibility(View.INVISIBLE);
            statusWrap.setVisibility(View.INVISIBLE);
        }
        currentStatistics = statistics;
        // A null result still clears currentStatistics, so a later failure shows the error
        // overlay, while the counters keep their old values.
        if (statistics != null) {
            // Every success restarts from 0, so a refresh counts up again even if the values did
            // not change.
            tvPlantCount.setNum(0.0F, statistics.plantCount);
            tvQRCodeCount.setNum(0.0F, statistics.qrcodeCount);
            tvScanCount.setNum(0.0F, statistics.scanCount);
            // The durations differ so that the three counters finish one after another rather than
            // together.
            tvPlantCount.setDuration(1500);
            tvQRCodeCount.setDuration(2000);
            tvScanCount.setDuration(2500);
            // run() comes after the range and duration are set, so each animation uses them.
            tvPlantCount.run();
            tvQRCodeCount.run();
            tvScanCount.run();
        }
    }

    @Override
    public void onStatisticsLoadFailed(Exception e) {
        refreshLayout.setRefreshing(false);
        // Data is already on screen, so only a toast reports the error and the counters are left
        // untouched.
        if (currentStatistics != null) {
            showToast(e.getMessage());
        } else {
            loadingWrap.setVisibility(View.GONE);
            statusWrap.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.ic_error_logo);
            tvStatus.setText(e.getMessage());
        }
    }

    /**
     * Lets the contract hand out this fragment as its view.
     */
    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }
}
