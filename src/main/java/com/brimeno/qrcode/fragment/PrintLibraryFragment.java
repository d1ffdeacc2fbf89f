/*
 * Shows the print library as a vertical list with pull-to-refresh, and lets the user open, remove,
 * clear and print its QR code entries. Loading starts in initEventAndData, and again on every
 * refresh, by asking the presenter for the library. The contract callbacks onLibraryLoadFinished
 * and onLibraryLoadFailed then stop the spinner and either fill the adapter or set its error
 * status. Removing one entry and clearing the library both go through a confirmation dialog to the
 * presenter, and their success callbacks update the adapter. A reload also runs when the detail
 * screen returns RESULT_OK and when an EventBus refresh event arrives with refresh set.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.PrintLibraryDetailActivity;
import com.brimeno.qrcode.adapter.PrintLibraryAdapter;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.PrintLibraryContract;
import com.brimeno.qrcode.enums.AdapterStatus;
import com.brimeno.qrcode.event.PrintLibraryRefreshEvent;
import com.brimeno.qrcode.model.PrintLibrary;
import com.brimeno.qrcode.presenter.PrintLibraryPresenter;
import com.brimeno.qrcode.utils.WrapContentLinearLayoutManager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrintLibraryFragment extends MVPBaseFragment<PrintLibraryPresenter> implements PrintLibraryContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Created in initViews; every data callback below reads or replaces this adapter's list, so
     * they need initViews to have run first.
     */
    private PrintLibraryAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static PrintLibraryFragment newInstance() {
        Bundle args = new Bundle();
        PrintLibraryFragment fragment = new PrintLibraryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_print_library;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's parent is cast to ViewGroup and handed to the adapter, so the list
        // must sit directly inside a ViewGroup in the layout.
        adapter = new PrintLibraryAdapter(mContext, (ViewGroup) rvList.getParent());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.requestPrintLibraryQRCodes();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    public void onLibraryLoadFinished(List<PrintLibrary> printLibraryList) {
        // Stops the spinner whether the load was started by a pull gesture or by a programmatic
        // setRefreshing(true).
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewData(printLibraryList);
    }

    @Override
    public void onLibraryLoadFailed(Exception e) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.setStatus(AdapterStatus.ERROR, e.getMessage());
    }

    @Override
    public void onRefresh() {
        mPresenter.requestPrintLibraryQRCodes();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list directly. The entry is passed to the detail
        // screen with request code 10009, which onActivityResult checks for.
        PrintLibrary library = (PrintLibrary) adapter.getData().get(position);
        startActivityForResult(PrintLibraryDetailActivity.getCallIntent(mContext, library), 10009);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Declared final so the dialog's onOK can send this entry's id to the presenter later.
        // Returning true marks the long click as handled.
        final PrintLibrary printLibrary = (PrintLibrary) adapter.getData().get(position);
        showConfirmDialog("是否把当前二维码移出打印库 ?", "移出库", new ConfirmDialogCallBack() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOK() {
                mPresenter.removeQRCode(printLibrary.id);
            }
        });
        return true;
    }

    public void clearLibrary() {
        showConfirmDialog("是否清空库 ?", "清空", new ConfirmDialogCallBack() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOK() {
                mPresenter.clearPrintLibrary();
            }
        });
    }

    @Override
    public void onQRCodeRemoveSuccess(int libraryId) {
        // Removes only the first entry whose id matches. For example, ids [4, 7, 9] with libraryId
        // 7 remove index 1. An id that is not in the list changes nothing.
        List<PrintLibrary> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id == libraryId) {
                adapter.remove(i);
                break;
            }
        }
    }

    @Override
    public void onPrintLibraryClear() {
        // Empties the shown list, shows the spinner and reloads, so the screen shows whatever the
        // library holds after clearing.
        adapter.setNewData(null);
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.requestPrintLibraryQRCodes();
    }

    public void onPrint() {
        // Sums the count of every entry. For example, counts 300, 300 and 250 give 850, which is
        // over 800 and shows the warning dialog. A total of exactly 800 prints at once.
        int total = 0;
        for (PrintLibrary printLibrary : adapter.getData()) {
            total += printLibrary.count;
        }

        if (total > 800) {
            showMessageDialog("一卷标签通常不多于 800 个, 一次不能打印完, 确定要打印吗 ?", "取消", "确定", v -> {
                realPrint();
            });
        } else {
            realPrint();
        }
    }

    private void realPrint() {
        startActivity(PrintActivity.getCallPrintLibraryIntent(mContext));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10009 must match the request code used in onItemClick. Any other request, and any other
        // result code, goes to the superclass only.
        if (requestCode == 10009 && resultCode == Activity.RESULT_OK) {
            // 详情页返回成功, 重新加载打印库
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach so this subscriber gets events only while
        // attached. EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onRefreshEvent(PrintLibraryRefreshEvent event) {
        if (event.refresh) {
            onRefresh();
        }
    }
}
