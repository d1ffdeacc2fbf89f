/*
 * Shows a fixed error screen with its own layout and a toolbar title, with no list, arguments or
 * data loading. initInject asks the fragment component to inject it, and initEventAndData does
 * nothing.
 */
package com.brimeno.qrcode.fragment;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.presenter.EmptyPresenter;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeEditSelectErrorFragment extends ToolbarBaseFragment<EmptyPresenter>
        implements EmptyContract.View {
    public QRCodeEditSelectErrorFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_edit_select_error;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("参数错误");
    }

    @Override
    protected void initEventAndData() {

    }


    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
