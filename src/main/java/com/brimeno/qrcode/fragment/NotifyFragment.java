/*
 * Shows the notifications fetched by the presenter and lets the user delete one with a long press.
 * initViews builds the RecyclerView and adapter, then initEventAndData shows a loading state and
 * asks the presenter for data. The result comes back through onNotifyLoadSuccess or
 * onNotifyLoadFailed. A long press opens an action sheet whose delete item sends the row's id to
 * the presenter, and onDeleteSuccess removes the matching row when the presenter reports back.
 * Every callback uses the adapter created in initViews.
 */
package com.brimeno.qrcode.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.NotifyAdapter;
import com.brimeno.qrcode.contract.NotifyContract;
import com.brimeno.qrcode.enums.AdapterStatus;
import com.brimeno.qrcode.model.Notify;
import com.brimeno.qrcode.presenter.NotifyPresenter;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;
import com.brimeno.qrcode.views.ActionSheetDialog;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class NotifyFragment extends ToolbarBaseFragment<NotifyPresenter>
        implements NotifyContract.View, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Created in initViews and used by every presenter callback and by the delete path, so those
     * callbacks expect initViews to have run first.
     */
    private NotifyAdapter notifyAdapter;

    public static NotifyFragment newInstance() {
        NotifyFragment fragment = new NotifyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {

        setTopbarTitle("通知");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));

        notifyAdapter = new NotifyAdapter(mContext, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(notifyAdapter);
        // The fragment handles long presses itself, so onItemLongClick receives the adapter
        // position of the pressed row.
        notifyAdapter.setOnItemLongClickListener(this);
    }

    @Override
    protected void initEventAndData() {
        // The loading status goes up before the request, so the list shows progress until a
        // success or failure callback replaces it.
        notifyAdapter.setStatus(AdapterStatus.LOADING, "正在获取通知 ...");
        mPresenter.requestNotify();
    }

    @Override
    public void onNotifyLoadSuccess(List<Notify> notifies) {

        // A null or empty result switches the adapter to its empty status, and setNewData still
        // runs afterwards in both cases, so the old rows are replaced by whatever arrived.
        if (notifies == null || notifies.size() == 0) {
            notifyAdapter.setStatus(AdapterStatus.EMPTY, "");
        }

        notifyAdapter.setNewData(notifies);
    }

    @Override
    public void onNotifyLoadFailed(Exception e) {
        // The exception's message becomes the error text, and it is null when the exception
        // carries no message.
        notifyAdapter.setStatus(AdapterStatus.ERROR, e.getMessage());
    }

    @Override
    public void onDeleteSuccess(int id) {
        // The row is found by id, because an earlier delete may have moved it since the long press.
        for (int i = 0; i < notifyAdapter.getData().size(); i++) {
            if (notifyAdapter.getData().get(i).id == id) {
                notifyAdapter.remove(i);
                return;
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        // The position indexes the adapter's current data list. The Notify is held as final so the
        // dialog listener keeps the item that was pressed.
        final Notify notify = (Notify) adapter.getData().get(position);
        showDeleteDialog(notify);
        // Returning true marks the long press as consumed.
        return true;
    }

    private void showDeleteDialog(final Notify notify) {

        new ActionSheetDialog(mContext).builder()
                .setTitle("删除通知 " + notify.title + " 吗 ?")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("删除",
                        ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                // Only the id is sent, and the row stays in the list until the
                                // presenter calls onDeleteSuccess.
                                mPresenter.deleteNotify(notify.id);
                            }
                        }).show();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
