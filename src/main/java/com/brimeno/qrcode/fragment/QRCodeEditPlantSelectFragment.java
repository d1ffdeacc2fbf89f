/*
 * Shows a list of plants passed in through the fragment arguments and hands the one the user taps
 * back to the host activity. initViews reads the list, sets up the RecyclerView and its adapter,
 * and registers the fragment as the item click listener. onItemClick then packs the tapped Plant
 * into a result intent and goes back.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.QRCodeEditPlantSelectAdapter;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.presenter.EmptyPresenter;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeEditPlantSelectFragment extends ToolbarBaseFragment<EmptyPresenter>
        implements EmptyContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private QRCodeEditPlantSelectAdapter adapter;

    /**
     * List taken from the "plants" argument and given to the adapter as its data. It stays null
     * when no arguments were set.
     */
    private List<Plant> currentPlants;

    private int selectedId = 0;

    public static QRCodeEditPlantSelectFragment newInstance(Bundle bundle) {
        QRCodeEditPlantSelectFragment fragment = new QRCodeEditPlantSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_edit_plant_select;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // Arguments are read before the adapter is built so that setNewData below gets the
            // list. The "selectedId" key falls back to 0 when absent.
            currentPlants = getArguments().getParcelableArrayList("plants");
            selectedId = getArguments().getInt("selectedId", 0);
        }

        setTopbarTitle("选择植物");

        // Rows are laid out vertically and not reversed, and the adapter is given the
        // RecyclerView's parent as its view group.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new QRCodeEditPlantSelectAdapter(mContext, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setNewData(currentPlants);

    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
       // getData() is untyped on the raw adapter, hence the cast. The position indexes the same
       // list that was passed to setNewData.
       Plant plant =  (Plant) adapter.getData().get(position);
       Intent intent = new Intent();
       intent.putExtra("plant", plant);
       // The result is set before going back, so it is already on the activity if going back ends
       // it. The caller reads the chosen plant from the "plant" extra.
       _mActivity.setResult(Activity.RESULT_OK, intent);
       _mActivity.onBackPressed();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }


}
