/*
 * Lists the unique codes that belong to one QR code, using the generic list base class for
 * loading, with a filter on the QR code id. The QR code comes from the fragment arguments. Each
 * row has a print button that opens printing for that code and a "more" button whose popup offers
 * a web preview or a delete. Rows can be selected: a select-all checkbox, a count label, a
 * delete-selected button and a put-in-print-library button all work on the adapter's selection.
 * Deletions go to the presenter, and rows leave the list only when a success callback reports
 * them.
 */
package com.brimeno.qrcode.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.adapter.QRCodeDetailUniqueCodeAdapter;
import com.brimeno.qrcode.contract.QRCodeDetailListContract;
import com.brimeno.qrcode.http.model.HttpParams;
import com.brimeno.qrcode.listener.ListSelectedCountChangeListener;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.model.UniqueCode;
import com.brimeno.qrcode.presenter.QRCodeDetailListPresenter;
import com.brimeno.qrcode.utils.PopupWindowUtil;
import com.brimeno.qrcode.utils.URLUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeDetailListFragment extends BaseListFragment<UniqueCode, BaseViewHolder, QRCodeDetailListPresenter>
        implements QRCodeDetailListContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, ListSelectedCountChangeListener {

    @BindView(R.id.btn_put_in_print_library)
    Button btnPutInPrintLibrary;

    @BindView(R.id.btn_delete_selected)
    TextView btnDeleteSelected;

    @BindView(R.id.cb_all)
    CheckBox checkBoxAll;

    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;

    /**
     * Set in initViews and never null afterwards; an empty QRCode stands in when no record was
     * passed.
     */
    private QRCode currentQRCode;
    private QRCodeDetailUniqueCodeAdapter adapter;
    /**
     * Holds the most recently shown popup, so the popup's buttons can close it before they act.
     */
    private PopupWindow itemMoreMenu;

    public QRCodeDetailListFragment() {
    }

    public static QRCodeDetailListFragment newInstance(QRCode qrCode) {
        QRCodeDetailListFragment fragment = new QRCodeDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("qrcode", qrCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            currentQRCode = getArguments().getParcelable("qrcode");
        }
        if (currentQRCode == null) {
            currentQRCode = new QRCode();
        }

        // The base initialisation runs only once currentQRCode is set, so getFilter can read its
        // id.
        super.initViews();

        setEmptyMessage("暂无二维码");
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        setOnItemChildClickListener(this);
        // adapter is assigned only in getAdapter, so this line relies on the base class having
        // already called it.
        adapter.setListSelectedCountChangeListener(this);
    }

    @Override
    protected HttpParams getFilter() {
        // The list request is filtered by the record's id as a string: for id 42 the parameter is
        // qrcodeId="42".
        return new HttpParams("qrcodeId", String.valueOf(currentQRCode.id));
    }

    @Override
    protected BaseQuickAdapter<UniqueCode, BaseViewHolder> getAdapter() {
        adapter = new QRCodeDetailUniqueCodeAdapter();
        return adapter;
    }

    @Override
    protected View getHeader() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UniqueCode uniqueCode = getData(position);
        // A position that no longer maps to a row is ignored.
        if (uniqueCode == null) return;
        switch (view.getId()) {
            case R.id.item_btn_more:
                showItemMoreMenu(view, uniqueCode);
                break;
            case R.id.item_btn_print:
                startActivity(PrintActivity.getPrintUniqueCodeIntent(mContext, uniqueCode.id));
                break;
        }
    }

    /**
     * Every call inflates a new layout and creates a new PopupWindow that replaces itemMoreMenu.
     * The button handlers capture this call's uniqueCode.
     */
    private void showItemMoreMenu(View anchorView, UniqueCode uniqueCode) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_qrcode_detail_list_item, null);

        popupView.findViewById(R.id.btn_preview).setOnClickListener(v -> {
            if (itemMoreMenu != null) {
                itemMoreMenu.dismiss();
                startActivity(WebViewActivity.getCallIntent(mContext,
                        URLUtils.getPreviewURL(uniqueCode.uniqueId, uniqueCode.verifyCode),
                        "植物二维码"));
            }
        });

        popupView.findViewById(R.id.btn_delete).setOnClickListener(v -> {
            if (itemMoreMenu != null) {
                itemMoreMenu.dismiss();
                mPresenter.deleteItem(uniqueCode);
            }
        });

        itemMoreMenu = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Without a background drawable, a focusable PopupWindow may not close on outside touches
        // or back on older Android versions.
        itemMoreMenu.setBackgroundDrawable(new ColorDrawable());

        int[] popupPos = PopupWindowUtil.calculatePopWindowPos(anchorView, popupView);
        // Moves the popup 20 pixels toward the start edge from the position the utility computed.
        popupPos[0] -= 20;
        itemMoreMenu.showAtLocation(anchorView, Gravity.TOP | Gravity.START, popupPos[0], popupPos[1]);
    }

    @Override
    public void onDeleteItemSuccess(UniqueCode uniqueCode) {
        List<UniqueCode> list = getDatas();
        if (list == null || uniqueCode == null)
            return;

        // Matches rows by id and removes only the first match, then stops.
        for (int i = 0; i < list.size(); i++) {
            UniqueCode item = list.get(i);
            if (uniqueCode.id == item.id) {
                removeItem(i);
                return;
            }
        }
    }

    @Override
    public void onDeleteItemSuccess(List<UniqueCode> deletedItems) {
        List<UniqueCode> list = getDatas();
        if (list == null || deletedItems == null)
            return;

        // 倒序遍历，删除后前面的下标不受影响
        for (int i = list.size() - 1; i >= 0; i--) {
            UniqueCode item = list.get(i);
            for (int j = 0; j < deletedItems.size(); j++) {
                if (deletedItems.get(j).id == item.id) {
                    removeItem(i);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.cb_all)
    void onAllCheckBoxClicked() {
        // The click is handled after the checkbox toggles, so isChecked already gives the new
        // state to apply to every row.
        adapter.selectedAll(checkBoxAll.isChecked());
    }

    @OnClick(R.id.btn_delete_selected)
    void onDeleteSelectedClicked() {
        // The list itself is not changed here; rows go only when onDeleteItemSuccess(List) is
        // called.
        mPresenter.deleteItems(adapter.getSelectedUniqueCode());
    }

    @OnClick(R.id.btn_put_in_print_library)
    void onPutInPrintLibrary() {
        mPresenter.putInPrintLibrary(adapter.getSelectedUniqueCode());
    }

    @Override
    public void onCountChanged(int selectedCount, int totalCount) {
        // Example: 3 of 10 selected shows "3/10" and leaves select-all unchecked; at 10/10 it
        // becomes checked.
        tvSelectedCount.setText(selectedCount + "/" + totalCount);
        // The totalCount > 0 check keeps select-all unchecked for an empty list, where 0 == 0
        // would otherwise check it.
        checkBoxAll.setChecked(totalCount > 0 && selectedCount == totalCount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_detail_list;
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
