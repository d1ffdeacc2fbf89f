/*
 * Lists the PartyA entries given under the "partya" argument. On a tap, it puts that PartyA as the
 * "partya" extra of a RESULT_OK intent on the host activity, then goes back. Unlike the location
 * page, it reads its arguments and fills the adapter inside initViews, so initEventAndData has
 * nothing left to do.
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
import com.brimeno.qrcode.adapter.QRCodeEditPartyASelectAdapter;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.model.PartyA;
import com.brimeno.qrcode.presenter.EmptyPresenter;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 选择甲方页面
 */
public class QRCodeEditPartyASelectFragment extends ToolbarBaseFragment<EmptyPresenter>
    implements EmptyContract.View, BaseQuickAdapter.OnItemClickListener {
  @BindView(R.id.rv_list)
  RecyclerView recyclerView;
  private QRCodeEditPartyASelectAdapter adapter;
  private List<PartyA>                     currentPartyAs;

  public static QRCodeEditPartyASelectFragment newInstance(Bundle args) {
    QRCodeEditPartyASelectFragment fragment = new QRCodeEditPartyASelectFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    // This layout resource is shared with the location selection page, and only its rv_list
    // RecyclerView is used here.
    return R.layout.fragment_qrcode_edit_plant_select;
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected void initViews() {
    if (null != getArguments()) {
      // The same "partya" key names both the incoming list and the outgoing result extra.
      currentPartyAs = getArguments().getParcelableArrayList("partya");
    }
    setTopbarTitle("选择甲方");
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(
        new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    adapter = new QRCodeEditPartyASelectAdapter(mContext, (ViewGroup) recyclerView.getParent());
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
    // Called after the adapter is created a few lines above, and with null when there were no
    // arguments.
    adapter.setNewData(currentPartyAs);
  }

  @Override
  protected void initEventAndData() {
  }

  @Override
  public SupportFragment getFragment() {
    return this;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes the list given to setNewData in initViews.
    PartyA partyA = (PartyA) adapter.getData().get(position);
    Intent intent = new Intent();
    intent.putExtra("partya", partyA);
    _mActivity.setResult(Activity.RESULT_OK, intent);
    // The result is set before going back, so the caller finds it already in place when this page
    // closes.
    _mActivity.onBackPressed();
  }
}
