/*
 * Shows the plant's custom extra entries as one list tab of the plant editor, and lets the user
 * add or edit them through a separate activity. newInstance stores the plant's extras in the
 * arguments under "extras". initViews reads them back, and initAdapter attaches a header, a footer
 * with the add button and the item listeners to one adapter. An item click or the add button opens
 * the extra editor with request code 10003, and onActivityResult puts the returned extra back into
 * the adapter. getViewsData gives the adapter's current list to the host editor when it saves.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PlantQRCodeExtraEditActivity;
import com.brimeno.qrcode.adapter.PlantEditCustomAdapter;
import com.brimeno.qrcode.contract.PlantEditBaseContract;
import com.brimeno.qrcode.interfaces.IPlantEditData;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.model.PlantQRCodeExtra;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class PlantEditCustomFragment extends HeaderViewPagerFragment<PlantEditBasePresenter>
        implements PlantEditBaseContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener, IPlantEditData<List<PlantQRCodeExtra>> {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * The list the user edits lives here, and getViewsData reads only from it.
     */
    private PlantEditCustomAdapter adapter;
    /**
     * Holds only the extras read from the arguments. It stays null when newInstance got no plant.
     * Later edits go to the adapter, not to this list.
     */
    private List<PlantQRCodeExtra> currentExtras;
    private View headerView;
    private View footerView;
    private Button btnAdd;

    /**
     * With a null plant the bundle is left empty, so initViews finds no "extras" entry and
     * currentExtras stays null.
     */
    public static PlantEditCustomFragment newInstance(Plant plant) {
        PlantEditCustomFragment fragment = new PlantEditCustomFragment();
        Bundle args = new Bundle();
        if (plant != null) {
            args.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) plant.plantExtras);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_edit_custom;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            currentExtras = getArguments().getParcelableArrayList("extras");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // initAdapter needs recyclerView bound and currentExtras read, so it must run after both
        // steps above.
        initAdapter();
    }

    @Override
    protected void initEventAndData() {

    }

    private void initAdapter() {
        adapter = new PlantEditCustomAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Header and footer are inflated against the list's parent only to get layout params
        // (attach is false). The adapter then attaches them.
        headerView = getLayoutInflater().inflate(R.layout.header_plant_edit_custom,
                (ViewGroup) recyclerView.getParent(), false);
        footerView = getLayoutInflater().inflate(R.layout.footer_plant_edit_custom,
                (ViewGroup) recyclerView.getParent(), false);
        // The add button lives in the footer, so it must be looked up on footerView, not on the
        // fragment's own layout.
        btnAdd = footerView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(currentExtras);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes adapter.getData(). The same position goes to the editor so the returned
        // item can replace that entry.
        PlantQRCodeExtra data = (PlantQRCodeExtra) adapter.getData().get(position);
        startActivityForResult(PlantQRCodeExtraEditActivity.getCallIntent(mContext, 1, data, position), 10003);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        showToast("显示删除 ...");
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // A null item and position -1 mark a new entry. onActivityResult appends a result
                // whose position is negative.
                startActivityForResult(PlantQRCodeExtraEditActivity.getCallIntent(mContext, 1, null, -1), 10003);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, cancelled results and results without a "data" extra
        // are ignored, and super still runs. Example: editing the item at 2 returns position 2, so
        // that entry is replaced in place; the add button returns -1, so the extra is appended.
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK && data != null && data.getParcelableExtra("data") != null) {
            PlantQRCodeExtra extra = data.getParcelableExtra("data");
            int position = data.getIntExtra("position", -1);
            // An edited item replaces the one at its position, a new one is appended
            if (position >= 0) {
                adapter.remove(position);
                adapter.addData(position, extra);
            } else {
                adapter.addData(extra);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public List<PlantQRCodeExtra> getViewsData(List<PlantQRCodeExtra> list) {
        return adapter.getData();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
