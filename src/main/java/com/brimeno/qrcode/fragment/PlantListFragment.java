/*
 * Shows plants in a list and opens the editor for the plant the user taps. The fragment is
 * subscribed to the default EventBus from onAttach until onDetach. A plant refresh event only sets
 * shouldRefresh; the next onResume clears the flag and reloads through onRefresh, so several
 * events that arrive while the fragment is in the background cause a single reload.
 */
package com.brimeno.qrcode.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.activity.PlantEditActivity;
import com.brimeno.qrcode.adapter.PlantListAdapter;
import com.brimeno.qrcode.contract.PlantListContract;
import com.brimeno.qrcode.event.PlantQRCodeRefreshEvent;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.presenter.PlantListPresenter;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlantListFragment extends BaseListFragment<Plant, BaseViewHolder, PlantListPresenter>
        implements PlantListContract.View, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Set by onRefreshEvent and consumed by onResume. It starts false, so the first resume
     * triggers no extra onRefresh.
     */
    private boolean shouldRefresh = false;

    public static PlantListFragment newInstance() {
        Bundle bundle = new Bundle();
        PlantListFragment fragment = new PlantListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected BaseQuickAdapter<Plant, BaseViewHolder> getAdapter() {
        return new PlantListAdapter();
    }

    @Override
    protected View getHeader() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        getAdapter().setOnItemLongClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh) {
            shouldRefresh = false;
            onRefresh();
        }
    }

    /**
     * Gets the plant at the tapped adapter position and opens PlantEditActivity with that plant's
     * id.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Plant plant = (Plant) adapter.getData().get(position);
        Intent intent = PlantEditActivity.getCallIntent(mContext, plant.id);
        startActivity(intent, false);
    }

    /**
     * Returning true reports the long press as handled.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showToast("OnItemLongClicked");
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before the base class tears down, so registering stays paired with onAttach and
     * unregistering with onDetach.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Events of any other type are ignored. A matching event only marks the list as stale, and the
     * reload waits for onResume.
     */
    @Subscribe
    public void onRefreshEvent(PlantQRCodeRefreshEvent event) {
        if (event.type == PlantQRCodeRefreshEvent.TYPE_PLANT) {
            shouldRefresh = true;
        }
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
