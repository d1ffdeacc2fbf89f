/*
 * Shows the unique codes of one print library as a list and lets the user delete a code, preview
 * one in a web view, or clear the whole library. The library comes from the arguments in
 * initViews; getFilter turns its id into request parameters for the list base class, and
 * getAdapter supplies the row adapter. Delete and clear go through the presenter, which calls back
 * onRemoveUniqueCode or onClearSuccess. Both callbacks set the activity result to OK, and clearing
 * also leaves the screen.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.WebViewActivity;
import com.brimeno.qrcode.adapter.PrintLibraryDetailAdapter;
import com.brimeno.qrcode.contract.PrintLibraryDetailContract;
import com.brimeno.qrcode.http.model.HttpParams;
import com.brimeno.qrcode.model.PrintLibrary;
import com.brimeno.qrcode.model.UniqueCode;
import com.brimeno.qrcode.presenter.PrintLibraryDetailPresenter;
import com.brimeno.qrcode.utils.URLUtils;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class PrintLibraryDetailFragment
        extends BaseListFragment<UniqueCode, BaseViewHolder, PrintLibraryDetailPresenter>
        implements PrintLibraryDetailContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.topbar_title)
    TextView tvTitle;

    @BindView(R.id.topbar_sub_title)
    TextView tvSubTitle;

    /**
     * Null when no "printLibrary" argument was passed; each use below is guarded, so the header
     * stays unset and the clear button does nothing.
     */
    private PrintLibrary currentPrintLibrary;

    public static PrintLibraryDetailFragment newInstance(Bundle bundle) {
        PrintLibraryDetailFragment fragment = new PrintLibraryDetailFragment();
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
            currentPrintLibrary = getArguments().getParcelable("printLibrary");
        }
        // The library is read before super.initViews, so it is already set for anything the base
        // class does there.
        super.initViews();
        if (currentPrintLibrary != null) {
            if (currentPrintLibrary.plant != null) {
                tvTitle.setText(currentPrintLibrary.plant.getDisplayNameAndLatin());
            }
            // The subtitle is set even when plant is null, which leaves only the title empty.
            tvSubTitle.setText(currentPrintLibrary.getRemarks());
        }
        setOnItemChildClickListener(this);
    }

    @Override
    protected HttpParams getFilter() {
        HttpParams params = new HttpParams();
        if (currentPrintLibrary != null) {
            // With library id 42 this puts id="42"; with no library the params come back empty.
            params.put("id", String.valueOf(currentPrintLibrary.id));
        }
        return params;
    }

    @Override
    protected BaseQuickAdapter<UniqueCode, BaseViewHolder> getAdapter() {
        return new PrintLibraryDetailAdapter();
    }

    @Override
    protected View getHeader() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UniqueCode item = getData(position);
        // Only the delete and preview buttons are handled; any other child click falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.item_btn_delete:
                // The row is not removed here; removal waits for onRemoveUniqueCode with the id
                // the presenter reports back.
                mPresenter.removeUniqueCode(item.id);
                break;
            case R.id.item_btn_preview:
                // The preview URL is built from the code's uniqueId and verifyCode and opened in
                // WebViewActivity.
                startActivity(WebViewActivity.getCallIntent(
                        mContext,
                        URLUtils.getPreviewURL(item.uniqueId, item.verifyCode),
                        "植物二维码"
                ));
                break;
        }
    }

    @OnClick(R.id.topbar_back)
    void onTopbarBackClicked() {
        _mActivity.onBackPressed();
    }

    @OnClick(R.id.topbar_right_text)
    void onClearClicked() {
        if (currentPrintLibrary != null) {
            mPresenter.clearUniqueCode(currentPrintLibrary.id);
        }
    }

    @Override
    public void onClearSuccess() {
        // RESULT OK
        _mActivity.setResult(Activity.RESULT_OK);
        _mActivity.onBackPressed();
    }

    @Override
    public void onRemoveUniqueCode(int id) {
        // RESULT OK
        _mActivity.setResult(Activity.RESULT_OK);
        // Removes the first row whose id matches and stops; if none matches, nothing is removed
        // but the result stays OK.
        List<UniqueCode> datas = getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).id == id) {
                removeItem(i);
                break;
            }
        }
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_print_library_detail;
    }
}
