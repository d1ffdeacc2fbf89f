/*
 * Shows and edits the PlantQRCodeExtra entries of a QRCode in a RecyclerView, with a header row
 * and a footer row that holds an add button. newInstance puts the record's extras into the
 * arguments, and initViews reads them back and gives them to the adapter. Tapping an entry or the
 * add button opens PlantQRCodeExtraEditActivity with request code 10003, passing the entry's
 * position or -1. The result then replaces the entry at that position or is appended to the list.
 * The adapter's list is the only place the edits are kept, and getViewsData copies it into
 * QRCode.extras.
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
import com.brimeno.qrcode.interfaces.IQRCodeEditData;
import com.brimeno.qrcode.model.PlantQRCodeExtra;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeEditExtraFragment
    extends HeaderViewPagerFragment<PlantEditBasePresenter>
    implements PlantEditBaseContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, View.OnClickListener,IQRCodeEditData<QRCode>
{

    @BindView(R.id.rv_list) RecyclerView recyclerView;


    /**
     * Null when newInstance got a null QRCode or the record had no extras; it is passed to the
     * adapter as is.
     */
    private List<PlantQRCodeExtra> currentExtras;

    private PlantEditCustomAdapter adapter;

    private View headerView;
    private View footerView;
    private Button btnAdd;


    public QRCodeEditExtraFragment() {
    }

    public static QRCodeEditExtraFragment newInstance(QRCode qrCode) {
        QRCodeEditExtraFragment fragment = new QRCodeEditExtraFragment();
        Bundle args = new Bundle();
        if(qrCode != null) {
            // extras must be an ArrayList because of the cast. A null qrCode leaves the Bundle
            // empty, so currentExtras ends up null.
            args.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) qrCode.extras);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        if(getArguments() != null) {
            // 获取附加信息
            this.currentExtras = getArguments().getParcelableArrayList("extras");
        }

        // 设置 RecyclerView
        recyclerView.setHasFixedSize(true);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new PlantEditCustomAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);


        // Inflated against the RecyclerView's parent so layout params resolve, but not attached,
        // because the adapter adds them itself as header and footer.
        headerView = getLayoutInflater().inflate(R.layout.header_plant_edit_custom, (ViewGroup) recyclerView.getParent(), false);
        footerView = getLayoutInflater().inflate(R.layout.footer_plant_edit_custom, (ViewGroup) recyclerView.getParent(), false);

        btnAdd = (Button) footerView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);

        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);

        // 绑定 RecyclerView
        recyclerView.setAdapter(adapter);

        // 设置数据
        adapter.setNewData(currentExtras);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_edit_custom;
    }

    // RecyclerView 点击
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlantQRCodeExtra currentExtra = (PlantQRCodeExtra) adapter.getData().get(position);
        // The position travels to the editor and comes back in the result, so the edited entry can
        // replace the same slot.
        Intent intent = PlantQRCodeExtraEditActivity.getCallIntent(mContext,1, currentExtra, position);
        startActivityForResult(intent, 10003);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press only shows a toast, and returning true keeps the tap handler from also
        // running.
        showToast("显示删除 ...");
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            // -1 tells onActivityResult that the result is a new entry, which it appends.
            Intent intent = PlantQRCodeExtraEditActivity.getCallIntent(mContext,1, null, -1);
            startActivityForResult(intent, 10003);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK && data != null) {
            PlantQRCodeExtra resultExtra = data.getParcelableExtra("data");

            if (resultExtra != null) {
                int position = data.getIntExtra("position", -1);

                // position == -1 说明是新增
                if(position >= 0) {
                    adapter.remove(position);
                    adapter.addData(position, resultExtra);
                } else {
                    adapter.addData(resultExtra);
                }
            }
        }
        // Called for every request code after the local handling, so the base class sees all
        // results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public QRCode getViewsData(QRCode qrCode) {
        // Replaces the record's extras with the adapter's current list and leaves every other
        // field of qrCode alone.
        qrCode.extras = adapter.getData();
        return qrCode;
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    public View getScrollableView() {
        // The RecyclerView is the view that scrolls for the HeaderViewPagerFragment base class.
        return recyclerView;
    }
}
