/*
 * Hosts the plant editor: a name field, a cover image and five tabbed child fragments inside a
 * HeaderViewPager. The same screen edits an existing plant or creates a new one. The "id" argument
 * picks the mode: with a valid id the presenter loads the plant and onPlantLoaded builds the tabs;
 * otherwise the tabs are built at once with no plant. Saving takes the name and cover, then asks
 * each tab through IPlantEditData to fill in its part before handing the plant to the presenter.
 * Deletion starts from a PlantDeleteEvent on EventBus and ends in the same finish path as a save.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.lzy.widget.HeaderViewPager;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.adapter.PlantDetailPagerAdapter;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.callback.EditDialogCallBack;
import com.brimeno.qrcode.contract.PlantEditContract;
import com.brimeno.qrcode.event.PlantDeleteEvent;
import com.brimeno.qrcode.event.PlantQRCodeRefreshEvent;
import com.brimeno.qrcode.interfaces.IPlantEditData;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.model.PlantQRCodeExtra;
import com.brimeno.qrcode.model.PlantQRCodePhoto;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.presenter.PlantEditPresenter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PlantEditFragment extends ToolbarBaseFragment<PlantEditPresenter> implements PlantEditContract.View {

    @BindView(R.id.tab_strip)
    NavigationTabStrip tabStrip;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.header_viewpager)
    HeaderViewPager headerViewPager;

    /**
     * The order must match the FRAGMENT_* indices and the titles array, because savePlant casts
     * each entry by its index.
     */
    private List<HeaderViewPagerFragment> fragments;
    private PlantDetailPagerAdapter pagerAdapter;

    /**
     * These indices address both the fragments list and the tabs. For example, FRAGMENT_CUSTOM (3)
     * is the fourth tab and must be a PlantEditCustomFragment.
     */
    public static final int FRAGMENT_BASE = 0;
    public static final int FRAGMENT_TAXONOMY = 1;
    public static final int FRAGMENT_PRO = 2;
    public static final int FRAGMENT_CUSTOM = 3;
    public static final int FRAGMENT_PHOTOS = 4;

    @BindView(R.id.iv_plant_cover)
    ImageView ivPlantCover;

    @BindView(R.id.et_plant_name)
    EditText etPlantName;

    @BindView(R.id.tv_edit_cover)
    TextView tvEditCover;

    private int id = 0;
    /**
     * Stays null in create mode until savePlant makes a new Plant.
     */
    private Plant currentPlant;
    /**
     * Starts as the loaded plant's cover and is replaced by each onCoverFinished. It is copied
     * into the plant only at save time.
     */
    private String currentCover;
    public boolean hasError = false;

    public static PlantEditFragment newInstance(Bundle args) {
        PlantEditFragment fragment = new PlantEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_editl;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            this.id = getArguments().getInt("id", 0);
        }
        // A valid id means edit mode. The loading view stays until onPlantLoaded or onPlantFailed.
        if (Plant.isValidId(this.id)) {
            setTopbarTitle("编辑植物");
            setLoadingView(true);
        } else {
            setTopbarTitle("种植植物");
        }
    }

    /**
     * Each tab copies the plant's data into its arguments in newInstance, so in edit mode this
     * must run only after currentPlant is set. With a null plant every tab starts empty.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(PlantEditBaseFragment.newInstance(currentPlant));
        fragments.add(PlantEditTaxonomyFragment.newInstance(currentPlant));
        fragments.add(PlantEditProFragment.newInstance(currentPlant));
        fragments.add(PlantEditCustomFragment.newInstance(currentPlant));
        fragments.add(PlantEditPhotoFragment.newInstance(currentPlant));

        pagerAdapter = new PlantDetailPagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 10 is more than the four off-screen pages, so all five tabs are created and
        // kept alive. savePlant depends on this because it reads every tab, including tabs never
        // visited.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        String[] titles = new String[]{"基本信息", "科属", "详细信息", "自定义", "照片集"};
        tabStrip.setTitles(titles);
        tabStrip.setViewPager(viewPager);

        // HeaderViewPager scrolls along with one tab's scrollable view. It is set to the first tab
        // here and updated on each page change.
        headerViewPager.setCurrentScrollableContainer(fragments.get(FRAGMENT_BASE));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headerViewPager.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        viewPager.setCurrentItem(FRAGMENT_BASE);
        tabStrip.setTabIndex(FRAGMENT_BASE);
    }

    @Override
    protected void initEventAndData() {
        // The save button appears only together with initViewPager (here or in onPlantLoaded), so
        // savePlant never runs with fragments unset.
        if (Plant.isValidId(this.id)) {
            mPresenter.requestPlant(this.id);
        } else {
            showSaveButton();
            initViewPager();
        }
    }

    private void setViewsData(Plant plant) {
        etPlantName.setText(plant.name);
        GlideApp.with(mContext).load(plant.coverImg).into(ivPlantCover);
    }

    private void showSaveButton() {
        setTopbarRight(R.mipmap.ic_nike, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlant();
            }
        });
    }

    @OnClick(R.id.tv_edit_cover)
    void pickCover() {
        mPresenter.pickCover();
    }

    @Override
    public void onPlantLoaded(Plant plant) {
        this.currentPlant = plant;
        this.currentCover = plant.coverImg;
        showSaveButton();
        setLoadingView(false);
        initViewPager();
        setViewsData(plant);
    }

    @Override
    public void onPlantFailed(Exception e) {
        setErrorView(true, e.getMessage());
        this.hasError = true;
    }

    @Override
    public void onCoverFinished(String cover) {
        GlideApp.with(mContext).load(cover).into(ivPlantCover);
        this.currentCover = cover;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter, whatever its request code, and the presenter decides
        // which results carry a cover.
        mPresenter.parseCover(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void savePlant() {
        hideSoftInput();
        if (currentPlant == null) {
            currentPlant = new Plant();
        }
        String name = etPlantName.getText().toString().trim();
        // An empty name stops the save before any tab is read. A Plant created just above stays in
        // currentPlant for the next try.
        if (isEmpty(name)) {
            showToast("最少输入植物名称吧");
            return;
        }
        currentPlant.name = name;
        currentPlant.coverImg = this.currentCover;
        // Each of the first three tabs receives the plant and returns it, so their updates build
        // on one another in this order. The two list tabs ignore their argument, and their lists
        // replace plantExtras and plantPhotos.
        currentPlant = ((IPlantEditData<Plant>) this.fragments.get(FRAGMENT_BASE)).getViewsData(currentPlant);
        currentPlant = ((IPlantEditData<Plant>) this.fragments.get(FRAGMENT_TAXONOMY)).getViewsData(currentPlant);
        currentPlant = ((IPlantEditData<Plant>) this.fragments.get(FRAGMENT_PRO)).getViewsData(currentPlant);
        currentPlant.plantExtras = ((IPlantEditData<List<PlantQRCodeExtra>>) this.fragments.get(FRAGMENT_CUSTOM)).getViewsData(null);
        currentPlant.plantPhotos = ((IPlantEditData<List<PlantQRCodePhoto>>) this.fragments.get(FRAGMENT_PHOTOS)).getViewsData(null);
        mPresenter.savePlant(currentPlant);
    }

    @Override
    public void onSavePlantSuccess() {
        // The refresh event is posted before the activity finishes with RESULT_OK, so listeners
        // learn of the change while the caller also gets a result.
        EventBus.getDefault().post(new PlantQRCodeRefreshEvent(PlantQRCodeRefreshEvent.TYPE_PLANT));
        _mActivity.setResult(Activity.RESULT_OK);
        _mActivity.finish();
        _mActivity.overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered for the whole time the fragment is attached and unregistered in onDetach, so
        // delete events arrive only while attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe
    public void onPlantDelete(PlantDeleteEvent event) {
        // Only events with isDelete set start deletion. A confirm dialog comes first, then a
        // password dialog, and only then does the presenter delete the plant with this id.
        if (event.isDelete) {
            showConfirmDialog("是否删除植物 ? ", new ConfirmDialogCallBack() {
                @Override
                public void onOK() {
                    confirmPassword();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void confirmPassword() {
        showEditTextDialog("删除植物需要确认密码", "", "请输入登录密码", "删除", true, new EditDialogCallBack() {
            @Override
            public void onFinished(String password) {
                mPresenter.deletePlant(id, password);
            }
        });
    }

    @Override
    public void onPlantDelete() {
        onSavePlantSuccess();
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }

}
