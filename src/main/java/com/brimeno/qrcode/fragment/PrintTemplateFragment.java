/*
 * Hosts the print template screen as two swipeable pages, the user's own templates and the
 * template market, under a tab strip bound to the same ViewPager. initViews builds the page list,
 * wraps it in PrintTemplatePagerAdapter on the child fragment manager and attaches the tab strip.
 * Nothing is loaded in initEventAndData.
 */
package com.brimeno.qrcode.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.PrintTemplatePagerAdapter;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.presenter.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class PrintTemplateFragment extends ToolbarBaseFragment<EmptyPresenter> implements EmptyContract.View {
    private PrintTemplatePagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_strip)
    NavigationTabStrip tabStrip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_print_template;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("打印模板");
        // The order of pages here must match the order of titles passed to setTitles, because each
        // tab drives the page at the same index.
        fragments = new ArrayList<>();
        fragments.add(new MyPrintTemplateFragment());
        fragments.add(new PrintTemplateMarketFragment());
        // Uses the child fragment manager because the pages live inside this fragment rather than
        // in the activity.
        pagerAdapter = new PrintTemplatePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTitles("我的模板", "模板市集");
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
