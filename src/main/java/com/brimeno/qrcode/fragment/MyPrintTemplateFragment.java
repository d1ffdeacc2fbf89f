/*
 * Shows the user's print templates in a two-column grid through BaseListFragment, with a page size
 * of 1000 and no header. Tapping a template opens the detail activity for that item with request
 * code 10010. When that activity returns RESULT_OK, the list reloads at once. A
 * MyPrintTemplateEvent with refresh set arrives through EventBus while the fragment is attached,
 * but it only raises shouldRefresh. The reload waits for the next onResume, so events received
 * while the screen is hidden cause a single reload when it returns.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.activity.MyPrintTemplateDetailActivity;
import com.brimeno.qrcode.adapter.MyPrintTemplateAdapter;
import com.brimeno.qrcode.contract.MyPrintTemplateContract;
import com.brimeno.qrcode.event.MyPrintTemplateEvent;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.presenter.MyPrintTemplatePresenter;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPrintTemplateFragment extends BaseListFragment<MyPrintTemplate, BaseViewHolder, MyPrintTemplatePresenter> implements MyPrintTemplateContract.View {
    /**
     * Set by onRefreshEvent and cleared by onResume once the reload has started, so several events
     * before one resume still give only one reload.
     */
    private boolean shouldRefresh = false;

    @Override
    protected int getGridLayoutCount() {
        return 2;
    }

    @Override
    protected int getPageSize() {
        return 1000;
    }

    @Override
    protected int getOrientation() {
        return ORIENTATION_GRID;
    }

    @Override
    protected View getHeader() {
        return null;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected BaseQuickAdapter<MyPrintTemplate, BaseViewHolder> getAdapter() {
        return new MyPrintTemplateAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        MyPrintTemplate item = getData(position);
        Intent intent = MyPrintTemplateDetailActivity.getCallIntent(mContext, item);
        // onActivityResult must match the same code, 10010; results with any other request code
        // only reach the superclass.
        startActivityForResult(intent, 10010);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10010:
                if (resultCode == Activity.RESULT_OK) {
                    // The spinner is turned on by hand because onRefresh is called directly here
                    // rather than started by a user swipe.
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
                break;
        }
        // super runs for every request code, 10010 included, so the base class still sees each
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(shouldRefresh){
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
            shouldRefresh = false;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach and unregistering in onDetach limits event delivery to the time
        // the fragment is attached. EventBus throws if the same subscriber registers twice without
        // unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * With the default thread mode this runs on the poster's thread, so it only sets a flag and
     * leaves all view work to onResume.
     */
    @Subscribe
    public void onRefreshEvent(MyPrintTemplateEvent event) {
        if(event.refresh){
            shouldRefresh = true;
        }
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

}
