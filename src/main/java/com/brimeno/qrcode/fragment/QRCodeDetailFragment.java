/*
 * Shows one QR code record as a screen with two tabs, found by an integer id taken from the
 * fragment arguments. The presenter is injected, asked to load that id, and a loading view is
 * shown until the load returns. A successful load stores the record, enables an edit button in the
 * top bar and builds a pager whose pages are the base-info fragment and the unique-code list
 * fragment, both built from the loaded record. A failed load shows the exception's message in the
 * error view.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.QRCodeEditActivity;
import com.brimeno.qrcode.adapter.QRCodeEditPagerAdapter;
import com.brimeno.qrcode.contract.QRCodeDetailContract;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.presenter.QRCodeDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeDetailFragment extends ToolbarBaseFragment<QRCodeDetailPresenter> implements QRCodeDetailContract.View {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tab_strip)
    NavigationTabStrip tabStrip;

    /**
     * Stays 0 when no arguments are given or the "id" key is absent; QRCode.isValidId decides
     * whether 0 counts as valid.
     */
    private int id = 0;
    private QRCode currentQRCode;

    private List<MVPBaseFragment> fragments;
    private QRCodeEditPagerAdapter pagerAdapter;

    public QRCodeDetailFragment() {
    }

    public static QRCodeDetailFragment newInstance(Bundle bundle) {
        QRCodeDetailFragment fragment = new QRCodeDetailFragment();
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
            id = getArguments().getInt("id", 0);
        }
        // The error view is shown here, but initEventAndData still sends the request with the same
        // id.
        if (!QRCode.isValidId(id)) {
            setErrorView(true, "ID 不正确");
        }
        setTopbarTitle("二维码详情");
    }

    @Override
    protected void initEventAndData() {
        mPresenter.requestQRCode(id);
        setLoadingView(true);
    }

    @Override
    public void onQRCodeLoad(QRCode qrCode) {
        currentQRCode = qrCode;
        setLoadingView(false);
        // Opening the editor also finishes the host activity, so going back from the editor does
        // not return to this detail screen.
        setTopbarRight("编辑", v -> {
            startActivity(QRCodeEditActivity.getCallIntent(mContext, id));
            _mActivity.finish();
        });
        initViewPager();
    }

    @Override
    public void onQRCodeLoadFailed(Exception e) {
        setErrorView(true, e.getMessage());
    }

    /**
     * Builds a new fragment list and adapter on each call, so every successful load replaces the
     * pages with ones made from the latest record.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(QRCodeDetailBaseFragment.newInstance(currentQRCode));
        fragments.add(QRCodeDetailListFragment.newInstance(currentQRCode));

        pagerAdapter = new QRCodeEditPagerAdapter(getChildFragmentManager(), fragments);

        // With only two pages, a limit of 3 keeps both pages alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTitles("详细信息", "二维码");
        tabStrip.setViewPager(viewPager);
        // Opens on index 1, the second tab titled "二维码", which holds the unique-code list.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_detail;
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
