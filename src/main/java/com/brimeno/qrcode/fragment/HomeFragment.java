/*
 * Hosts four tab pages (statistics, QR code list, plant list, print library) under one toolbar and
 * a bottom tab strip, and starts the update check. onActivityCreated creates or looks up the child
 * fragments and stores them in mFragments, whose slots follow the TAB_ constants and the tab order
 * built in initTab. A tab change arrives in onSelected, which swaps the visible child and calls
 * setIndex to retitle the toolbar and toggle the add, more-menu and print buttons. hasUpdate opens
 * a progress dialog that updateProgressDialog then advances.
 */
package com.brimeno.qrcode.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PlantEditActivity;
import com.brimeno.qrcode.activity.PrintTemplateActivity;
import com.brimeno.qrcode.activity.QRCodeEditActivity;
import com.brimeno.qrcode.activity.SettingActivity;
import com.brimeno.qrcode.contract.HomeContract;
import com.brimeno.qrcode.model.User;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.presenter.HomePresenter;
import com.brimeno.qrcode.utils.PopupWindowUtil;
import com.brimeno.qrcode.views.BottomDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主界面Fragment
 */
public class HomeFragment extends MVPBaseFragment<HomePresenter> implements OnTabItemSelectedListener, HomeContract.View {
    /**
     * Each constant is both a position in the tab strip and a slot in mFragments, so the addItem
     * order in initTab must follow these values.
     */
    public static final int TAB_STATISTICS = 0;
    public static final int TAB_QRCODE = 1;
    public static final int TAB_PLANT = 2;
    public static final int TAB_LIBRARY = 3;

    @BindView(R.id.main_tab)
    PageNavigationView    navigationView;
    @BindView(R.id.avatar)
    CircleImageView       ivAvatar;
    @BindView(R.id.tv_title)
    TextView              tvTitle;
    @BindView(R.id.btn_add)
    ImageButton           btnAdd;
    @BindView(R.id.btn_more_menu)
    ImageButton           btnMoreMenu;
    @BindView(R.id.btn_print)
    ImageButton           btnPrint;
    private NavigationController navigationController;
    /**
     * Holds one child fragment per tab, indexed by the TAB_ constants and filled in
     * onActivityCreated; the print handlers cast slot TAB_LIBRARY to PrintLibraryFragment.
     */
    private MVPBaseFragment[] mFragments    = new MVPBaseFragment[4];
    private PopupWindow       printMoreMenu; //打印库更多
    /**
     * Built once on first use and shown again on later add clicks.
     */
    private BottomDialog      newDialog;
    /**
     * At most one is kept; hasUpdate dismisses any earlier dialog before creating a new one.
     */
    private ProgressDialog    updateDialog; //检查更新的对话框

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initInject() {
        // MVPBaseFragment calls this in onViewCreated before attaching the presenter, so
        // mPresenter must be set here.
        this.getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        initTab();
    }

    private void initTab() {
        navigationController = navigationView.custom()
                .addItem(newTabItem(R.mipmap.ic_tab_statistics, R.mipmap.ic_tab_statistics_selected, "统计"))
                .addItem(newTabItem(R.mipmap.ic_tab_qrcode, R.mipmap.ic_tab_qrcode_selected, "二维码"))
                .addItem(newTabItem(R.mipmap.ic_tab_plant, R.mipmap.ic_tab_plant_selected, "植物"))
                .addItem(newTabItem(R.mipmap.ic_tab_print, R.mipmap.ic_tab_print_selected, "打印库"))
                .build();
        navigationController.addTabItemSelectedListener(this);
    }

    /**
     * Builds one tab cell from an unchecked icon, a checked icon and a label, with the label
     * colour switching between the unselected and selected colour resources.
     */
    private BaseTabItem newTabItem(@DrawableRes int drawable, @DrawableRes int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(mContext);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.tabUnselected));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.tabSelected));
        return normalItemView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null lookup means no child fragments exist yet, so all four are created and added;
        // otherwise they already exist, for example restored after recreation, and are only looked
        // up so the container does not get duplicates.
        SupportFragment firstFragment = findChildFragment(StatisticsFragment.class);
        if (firstFragment == null) {
            mFragments[TAB_STATISTICS] = StatisticsFragment.newInstance();
            mFragments[TAB_QRCODE] = QRCodeListFragment.newInstance();
            mFragments[TAB_PLANT] = PlantListFragment.newInstance();
            mFragments[TAB_LIBRARY] = PrintLibraryFragment.newInstance();

            // The second argument picks the fragment shown first (the QR code list).
            // initEventAndData then switches to the statistics tab.
            loadMultipleRootFragment(R.id.fragment_container, TAB_QRCODE,
                    mFragments[TAB_STATISTICS],
                    mFragments[TAB_QRCODE],
                    mFragments[TAB_PLANT],
                    mFragments[TAB_LIBRARY]
            );
        } else {
            // These lookups refill mFragments, which is a fresh array after recreation and would
            // otherwise stay all null.
            mFragments[TAB_STATISTICS] = findChildFragment(StatisticsFragment.class);
            mFragments[TAB_QRCODE] = findChildFragment(QRCodeListFragment.class);
            mFragments[TAB_PLANT] = findChildFragment(PlantListFragment.class);
            mFragments[TAB_LIBRARY] = findChildFragment(PrintLibraryFragment.class);
        }
    }

    @Override
    protected void initEventAndData() {
        // Needs navigationController built by initTab and mFragments filled by onActivityCreated.
        navigationController.setSelect(TAB_STATISTICS); //主页面默认选中统计的Tab
        setIndex(TAB_STATISTICS);//Tab标识
        showHideFragment(mFragments[TAB_STATISTICS]); //展示默认显示的Fragment
        //加载头像
        String avatar = null;
        if (User.getInstance().isLogin()) {
            avatar = User.getInstance().profile.avatar;
        }
        GlideApp.with(mContext).load(avatar).placeholder(R.drawable.default_avatar).into(ivAvatar);
        // Starts the presenter's update check; hasUpdate below opens the progress dialog and asks
        // the presenter to download.
        mPresenter.checkUpdate();
    }

    @OnClick(R.id.avatar)
    void OnAvatarClicked() {
        startActivityFromBottomForResult(new Intent(mContext, SettingActivity.class), 10000, false);
    }

    @OnClick(R.id.btn_search)
    void onSearchClicked() {
        showToast("搜索 " + navigationController.getSelected());
    }

    @OnClick(R.id.btn_add)
    void onAddClicked() {
        showNewDialog();
    }

    @OnClick(R.id.btn_more_menu)
    void onPrintMoreMenu() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_home_print_more_menu, null);
        view.findViewById(R.id.btn_print_library).setOnClickListener(v -> {
            if (printMoreMenu != null) {
                startActivity(new Intent(mContext, PrintTemplateActivity.class));
                printMoreMenu.dismiss();
            }
        });

        view.findViewById(R.id.btn_clear).setOnClickListener(v -> {
            if (printMoreMenu != null) {
                this.notifyClearPrintLibrary();
                printMoreMenu.dismiss();
            }
        });
        // focusable true lets the popup take touches and key events, so a touch outside or Back
        // closes it; the empty ColorDrawable background is what makes outside-touch dismissal work
        // on older Android versions.
        printMoreMenu = new PopupWindow(view, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        printMoreMenu.setBackgroundDrawable(new ColorDrawable());
        // Returns an x,y pair used as the top-left offset of the popup, since the gravity below is
        // START and TOP.
        int[] pos = PopupWindowUtil.calculatePopWindowPos(btnMoreMenu, view);
        pos[0] -= 20; //往左边去一点，这个数值需要调整
        printMoreMenu.showAtLocation(btnMoreMenu, Gravity.START | Gravity.TOP, pos[0], pos[1]);
    }

    @OnClick(R.id.btn_print)
    void onPrintClicked() {
        // The cast holds because onActivityCreated only puts PrintLibraryFragment instances in
        // slot TAB_LIBRARY; the print button is visible only on that tab.
        PrintLibraryFragment printLibraryFragment = (PrintLibraryFragment) mFragments[TAB_LIBRARY];
        printLibraryFragment.onPrint();
    }

    private void notifyClearPrintLibrary() {
        PrintLibraryFragment printLibraryFragment = (PrintLibraryFragment) mFragments[TAB_LIBRARY];
        printLibraryFragment.clearLibrary();
    }

    @Override
    public void onSelected(int index, int old) {
        // Shows the new tab's fragment and hides the old one in one call, then updates the
        // toolbar; moving from tab 1 to tab 3, for example, shows the print library and reveals
        // its more-menu and print buttons while hiding add.
        showHideFragment(mFragments[index], mFragments[old]);
        setIndex(index);
    }

    @Override
    public void onRepeat(int index) {

    }

    /**
     * Maps a tab index to the toolbar title and button visibility: add shows only on the QR code
     * and plant tabs, more-menu and print only on the library tab, and statistics hides all three.
     * An index outside 0 to 3 leaves the toolbar unchanged.
     */
    private void setIndex(int index) {
        switch (index) {
            case TAB_STATISTICS:
                setTitle("植物二维码");
                btnAdd.setVisibility(View.GONE);
                btnMoreMenu.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
                break;
            case TAB_QRCODE:
                setTitle("二维码");
                btnAdd.setVisibility(View.VISIBLE);
                btnMoreMenu.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
                break;
            case TAB_PLANT:
                setTitle("植物");
                btnAdd.setVisibility(View.VISIBLE);
                btnMoreMenu.setVisibility(View.GONE);
                btnPrint.setVisibility(View.GONE);
                break;
            case TAB_LIBRARY:
                setTitle("打印");
                btnAdd.setVisibility(View.GONE);
                btnMoreMenu.setVisibility(View.VISIBLE);
                btnPrint.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The listener wires the layout's close button and the image and text of each choice, so
     * tapping either the icon or the label of a choice does the same thing.
     */
    private void showNewDialog() {
        if (newDialog == null) {
            newDialog = BottomDialog.create(getFragmentManager()).
                    setViewListener(view -> {
                        ImageButton btnClose = view.findViewById(R.id.btn_close);
                        btnClose.setOnClickListener(v -> closeNewDialog());

                        ImageView ivTree = view.findViewById(R.id.iv_tree);
                        ivTree.setOnClickListener(newPlantListener);
                        TextView tvTree = view.findViewById(R.id.tv_tree);
                        tvTree.setOnClickListener(newPlantListener);
                        ImageView ivQRCode = view.findViewById(R.id.iv_qrcode);
                        ivQRCode.setOnClickListener(newQRCodeListener);
                        TextView tvQRCode = view.findViewById(R.id.tv_qrcode);
                        tvQRCode.setOnClickListener(newQRCodeListener);
                    }).setLayoutRes(R.layout.dialog_main_add)
                    .setDimAmount(0.2f)
                    .setTag("newDialog");
        }

        newDialog.show();
    }

    private void closeNewDialog() {
        if (newDialog != null) {
            newDialog.dismiss();
        }
    }

    /**
     * Closes the add dialog, then opens the plant editor for a result; newDialog is set here
     * because only that dialog's views use this listener.
     */
    private View.OnClickListener newPlantListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            newDialog.dismiss();
            startActivityForResult(PlantEditActivity.getCallIntent(mContext, 0), 10002);
        }
    };

    private View.OnClickListener newQRCodeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            newDialog.dismiss();
            startActivityForResult(QRCodeEditActivity.getCallIntent(mContext, 0), 10005);
        }
    };


    @Override
    public void hasUpdate(String url) {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new ProgressDialog(mContext);
        updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        updateDialog.setTitle("正在下载新版本");
        updateDialog.setMax(100);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
        mPresenter.downloadApp(url);
    }

    @Override
    public void updateProgressDialog(int progress, boolean finished) {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.setProgress(progress);
            if (finished) {
                updateDialog.dismiss();
            }
        }
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
