/*
 * Lists market print templates in a two-column grid by configuring BaseListFragment. It supplies
 * PrintTemplateMarketAdapter, no header and grid orientation, and opens the detail activity for
 * the tapped template.
 */
package com.brimeno.qrcode.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.activity.PrintTemplateMarketDetailActivity;
import com.brimeno.qrcode.adapter.PrintTemplateMarketAdapter;
import com.brimeno.qrcode.contract.PrintTemplateMarketContract;
import com.brimeno.qrcode.model.PrintTemplate;
import com.brimeno.qrcode.presenter.PrintTemplateMarketPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class PrintTemplateMarketFragment extends BaseListFragment<PrintTemplate, BaseViewHolder, PrintTemplateMarketPresenter> implements PrintTemplateMarketContract.View {
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected BaseQuickAdapter<PrintTemplate, BaseViewHolder> getAdapter() {
        return new PrintTemplateMarketAdapter();
    }

    @Override
    protected View getHeader() {
        // Returning null supplies no header view to the list.
        return null;
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

    @Override
    protected int getOrientation() {
        return ORIENTATION_GRID;
    }

    @Override
    protected int getGridLayoutCount() {
        // The column count used together with ORIENTATION_GRID above; each row holds two
        // templates.
        return 2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getData maps the clicked position to its template, which the detail activity receives
        // through its call intent.
        PrintTemplate printTemplate = getData(position);
        startActivity(PrintTemplateMarketDetailActivity.getCallIntent(mContext, printTemplate));
    }
}
