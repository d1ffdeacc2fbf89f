/*
 * Lists QR codes through the shared list base, opens a code's detail on tap, and offers a per-item
 * popup menu to put a code in the print library, print it now or edit it. Creating and editing
 * both go through QRCodeEditActivity under request code 10005, and a RESULT_OK reply reloads the
 * list through onRefresh. EventBus refresh events only set shouldRefresh while the fragment is
 * attached. The reload waits until the next onResume, so a hidden list is not reloaded at once.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.QRCodeDetailActivity;
import com.brimeno.qrcode.activity.QRCodeEditActivity;
import com.brimeno.qrcode.adapter.QRCodeListAdapter;
import com.brimeno.qrcode.contract.QRCodeListContract;
import com.brimeno.qrcode.event.PlantQRCodeRefreshEvent;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.presenter.QRCodeListPresenter;
import com.brimeno.qrcode.utils.PopupWindowUtil;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QRCodeListFragment extends BaseListFragment<QRCode, BaseViewHolder, QRCodeListPresenter>
        implements QRCodeListContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private PopupWindow itemMoreMenu;

    /**
     * Set by onRefreshEvent and cleared in onResume before reloading, so several events while away
     * lead to a single reload.
     */
    private boolean shouldRefresh = false;

    public static QRCodeListFragment newInstance() {
        Bundle bundle = new Bundle();
        QRCodeListFragment fragment = new QRCodeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAddButton("创建二维码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 0 is passed here, while the edit menu passes the code's own id. Both use
                // 10005, so onActivityResult refreshes after either.
                startActivityForResult(QRCodeEditActivity.getCallIntent(mContext, 0), 10005);
            }
        });

        // Routes child-view clicks, such as each row's more button, to onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<QRCode, BaseViewHolder> getAdapter() {
        return new QRCodeListAdapter();
    }

    @Override
    protected View getHeader() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh) {
            shouldRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QRCode qrCode = (QRCode) adapter.getData().get(position);
        startActivity(QRCodeDetailActivity.getCallIntent(mContext, qrCode.id));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here pairs with the unregister in onDetach. Without that pairing the
        // default bus would keep delivering to a detached fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onRefreshEvent(PlantQRCodeRefreshEvent event) {
        // Events of other types are ignored, so only QR code changes mark the list as stale.
        if (event.type == PlantQRCodeRefreshEvent.TYPE_QRCODE) {
            shouldRefresh = true;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.item_btn_more) {
            showMoreMenu(view, getData(position));
        }
    }

    /**
     * Builds a new popup on each call and stores it in itemMoreMenu, which the button listeners
     * dismiss. A null code shows nothing.
     */
    private void showMoreMenu(View target, final QRCode qrCode) {
        if (qrCode == null) return;

        View moreView = LayoutInflater.from(mContext).inflate(R.layout.popup_index_qrcode_item, null);
        //打印码库
        moreView.findViewById(R.id.btn_put_in_print_library).setOnClickListener(v -> {
            if (itemMoreMenu != null) {
                itemMoreMenu.dismiss();
                mPresenter.putInLibrary(qrCode.id);
            }
        });
        //直接打印
        moreView.findViewById(R.id.btn_print).setOnClickListener(v -> {
                if (itemMoreMenu != null) {
                    itemMoreMenu.dismiss();
                    startActivity(PrintActivity.getPrintQRCodeIntent(mContext, qrCode.id));
                }
        });
        //编辑码
        moreView.findViewById(R.id.btn_edit).setOnClickListener(v -> {
            if (itemMoreMenu != null) {
                itemMoreMenu.dismiss();
                startActivityForResult(QRCodeEditActivity.getCallIntent(mContext, qrCode.id), 10005);
            }
        });

        // The listeners above read itemMoreMenu at click time, and by then this assignment has
        // run, so their null checks pass. The background drawable is set so a touch outside the
        // focusable popup can dismiss it.
        itemMoreMenu = new PopupWindow(moreView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        itemMoreMenu.setBackgroundDrawable(new ColorDrawable());

        int[] pos = PopupWindowUtil.calculatePopWindowPos(target, moreView);
        // Shifts the computed x position 20 pixels to the left of what PopupWindowUtil returns,
        // then shows the popup at that screen spot anchored top-start.
        pos[0] -= 20;
        itemMoreMenu.showAtLocation(target, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful replies to 10005 reload the list. The call to super still runs for every
        // result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10005) {
                onRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
