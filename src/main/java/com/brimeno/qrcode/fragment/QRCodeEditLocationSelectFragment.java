/*
 * Shows the Location objects passed under the "locations" argument. When one is tapped, it returns
 * that location to the host activity as the "location" extra with RESULT_OK, then goes back.
 * initViews builds the RecyclerView and adapter and initEventAndData fills it, so the adapter must
 * exist before the data is set.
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
import com.brimeno.qrcode.adapter.QRCodeEditLocationSelectAdapter;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.model.Location;
import com.brimeno.qrcode.presenter.EmptyPresenter;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeEditLocationSelectFragment extends ToolbarBaseFragment<EmptyPresenter>
		implements EmptyContract.View, BaseQuickAdapter.OnItemClickListener {
	@BindView(R.id.rv_list)
	RecyclerView recyclerView;
	private QRCodeEditLocationSelectAdapter adapter;
	private List<Location> locations;

	public static QRCodeEditLocationSelectFragment newInstance(Bundle args) {
		QRCodeEditLocationSelectFragment fragment = new QRCodeEditLocationSelectFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		// This layout resource is shared with the PartyA selection page, and both only use its
		// rv_list RecyclerView.
		return R.layout.fragment_qrcode_edit_plant_select;
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected void initViews() {
		setTopbarTitle("选择地点");
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		adapter = new QRCodeEditLocationSelectAdapter(mContext,
				(ViewGroup) recyclerView.getParent());
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);
	}

	@Override
	protected void initEventAndData() {
		if (null != getArguments()) {
			// Without arguments, locations stays null and that null is what the adapter receives.
			locations = getArguments().getParcelableArrayList("locations");
		}
		adapter.setNewData(locations);
	}

	@Override
	public SupportFragment getFragment() {
		return this;
	}

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which is the list set in initEventAndData.
        Location location = (Location) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("location", location);
        _mActivity.setResult(Activity.RESULT_OK, intent);
        // The result is set before going back, so it is already in place when the activity's back
        // handling closes this page.
        _mActivity.onBackPressed();
    }
}
