/*
 * Runs the screen that creates or edits a QR code. It reads an id from its arguments and asks the
 * presenter for the plant, PartyA and location lists. When the id is valid it also fetches the
 * existing QRCode, and only then builds the three tab pages. The save button appears only after
 * the pages exist, and saving passes one QRCode object through the base, custom and photo tabs in
 * turn before handing it to the presenter. A save or delete success posts a
 * PlantQRCodeRefreshEvent and closes the host activity with RESULT_OK, and delete requests arrive
 * as QRCodeDeleteEvent over the default EventBus while the fragment is attached.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.QRCodeEditPagerAdapter;
import com.brimeno.qrcode.contract.QRCodeEditContract;
import com.brimeno.qrcode.event.PlantQRCodeRefreshEvent;
import com.brimeno.qrcode.event.QRCodeDeleteEvent;
import com.brimeno.qrcode.interfaces.IQRCodeEditData;
import com.brimeno.qrcode.model.Location;
import com.brimeno.qrcode.model.PartyA;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.presenter.QRCodeEditPresenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑植物二维码页面
 */
public class QRCodeEditFragment extends ToolbarBaseFragment<QRCodeEditPresenter> implements QRCodeEditContract.View {
    /**
     * These are indices into fragments and pager positions. initViewPager adds the pages with
     * add(index, element) in ascending order, and a gap would throw IndexOutOfBoundsException, for
     * example adding index 2 to an empty list.
     */
    public static final int FRAGMENT_BASE = 0;
    public static final int FRAGMENT_CUSTOM = 1;
    public static final int FRAGMENT_PHOTOS = 2;

    @BindView(R.id.viewpager)
    ViewPager                    viewPager;
    @BindView(R.id.tab_strip)
    NavigationTabStrip           tabStrip;
    private QRCodeEditPagerAdapter pagerAdapter;
    private List<MVPBaseFragment>  fragments;
    /**
     * Null in create mode until onSaveClicked makes a new QRCode; in edit mode it is set by
     * onQRCodeSuccess.
     */
    private QRCode                 currentQRCode;
    private List<PartyA>           partyAs;
    private List<Plant>            plants;
    private List<Location>         locations;
    //标示是否出错
    public boolean hasError = false;

    public static QRCodeEditFragment newInstance(Bundle args) {
        QRCodeEditFragment fragment = new QRCodeEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 unless the arguments carry an "id". QRCode.isValidId on it chooses the edit or
     * create title and decides whether onConfigLoadSuccess fetches an existing code.
     */
    private int id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_edit;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        if (getArguments()!= null){
            id = getArguments().getInt("id", 0);
        }
        if (QRCode.isValidId(id)) {
            setTopbarTitle("编辑二维码");
        } else {
            setTopbarTitle("创建二维码");
        }
    }

    @Override
    protected void initEventAndData() {
        setLoadingView(true);
        mPresenter.requestQRCodeConfig();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so onDeleteEvent only receives events
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onDeleteEvent(QRCodeDeleteEvent event) {
        // With no loaded or saved code there is nothing to delete, so the event is ignored.
        if (event.isDelete && null != currentQRCode) {
            mPresenter.deleteQRCode(currentQRCode);
        }
    }

    @Override
    public void onConfigLoadSuccess(List<Plant> plants, List<PartyA> partyAs, List<Location> locations) {
        this.plants = plants;
        this.partyAs = partyAs;
        this.locations = locations;

        // Create mode skips the second request and builds the pages at once, so each tab's
        // newInstance receives a null currentQRCode.
        if (QRCode.isValidId(id)){
            mPresenter.requestQRCode(id);
        }else {
            showSaveButton();
            setLoadingView(false);
            initViewPager();
        }

    }

    @Override
    public void onLoadInfoFailed(Exception e) {
        setErrorView(true, e.getMessage());
        // Set together with the error view whenever the presenter reports a loading failure.
        hasError = true;
    }

    @Override
    public void onQRCodeSuccess(QRCode qrCode) {
        this.currentQRCode = qrCode;
        //更新页面
        setLoadingView(false);
        initViewPager();
        showSaveButton();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(FRAGMENT_BASE, QRCodeEditBaseFragment.newInstance(currentQRCode, plants, partyAs, locations));
        fragments.add(FRAGMENT_CUSTOM, QRCodeEditExtraFragment.newInstance(currentQRCode));
        fragments.add(FRAGMENT_PHOTOS, QRCodeEditPhotoFragment.newInstance(currentQRCode));
        pagerAdapter = new QRCodeEditPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 5 with only three pages keeps every tab's views alive, so onSaveClicked can
        // read from tabs that are not showing.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        // The titles follow the FRAGMENT_BASE, FRAGMENT_CUSTOM, FRAGMENT_PHOTOS order used when
        // the pages were added.
        tabStrip.setTitles("基本信息", "自定义", "照片集");
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(FRAGMENT_BASE);
        tabStrip.setTabIndex(FRAGMENT_BASE);

    }

    private void showSaveButton() {
        // Both callers also call initViewPager in the same step, so by the time this button can be
        // tapped, fragments holds all three pages.
        setTopbarRight(R.mipmap.ic_nike, v -> onSaveClicked());
    }

    private void onSaveClicked() {
        hideSoftInput();
        if (null == currentQRCode) {
            currentQRCode = new QRCode();
        }

        //collect data
        currentQRCode = ((IQRCodeEditData<QRCode>) fragments.get(FRAGMENT_BASE)).getViewsData(currentQRCode);
        currentQRCode = ((IQRCodeEditData<QRCode>) fragments.get(FRAGMENT_CUSTOM)).getViewsData(currentQRCode);
        currentQRCode = ((IQRCodeEditData<QRCode>) fragments.get(FRAGMENT_PHOTOS)).getViewsData(currentQRCode);
        mPresenter.saveQRCode(currentQRCode);
    }

    @Override
    public void onQRCodeSaveSuccess() {
        EventBus.getDefault().post(new PlantQRCodeRefreshEvent(PlantQRCodeRefreshEvent.TYPE_QRCODE));
        // RESULT_OK tells the activity that started this one that data changed, while the refresh
        // event reaches any EventBus subscribers.
        _mActivity.setResult(Activity.RESULT_OK);
        _mActivity.finish();
        _mActivity.overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    @Override
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new PlantQRCodeRefreshEvent(PlantQRCodeRefreshEvent.TYPE_QRCODE));
        _mActivity.setResult(Activity.RESULT_OK);
        _mActivity.finish();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
