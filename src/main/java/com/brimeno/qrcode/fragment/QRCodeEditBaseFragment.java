/*
 * Edits the base fields of one QRCode record. newInstance puts the record and the plant, party A
 * and location choice lists into the arguments, and initViews reads them back, starts an empty
 * QRCode when none was given, fills the views and locks plant and quantity for a record that
 * already has a valid id. Plant, party A, location and cover picks go out as activities for result
 * and are written into currentQRCode as they return, while the birthday comes from a date picker.
 * getViewsData later merges those picks with the trimmed text of the edit fields into a QRCode the
 * caller supplies. Delete only posts a QRCodeDeleteEvent on the default EventBus.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bigkoo.pickerview.TimePickerView;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PhotoSingleViewerActivity;
import com.brimeno.qrcode.activity.PlantPartyALocationSelectActivity;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.EmptyContract;
import com.brimeno.qrcode.event.QRCodeDeleteEvent;
import com.brimeno.qrcode.interfaces.IQRCodeEditData;
import com.brimeno.qrcode.model.Location;
import com.brimeno.qrcode.model.PartyA;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.presenter.EmptyPresenter;
import com.brimeno.qrcode.utils.DateTimeUtils;
import com.brimeno.qrcode.utils.PicturePickerHelper;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Selected values live in currentQRCode as soon as they are picked, but typed values stay only in
 * their EditTexts until getViewsData reads them, so callers must go through getViewsData to see
 * the current state.
 */
public class QRCodeEditBaseFragment
    extends MVPBaseFragment<EmptyPresenter>
    implements EmptyContract.View, IQRCodeEditData<QRCode>
{

    @BindView(R.id.tv_plant) TextView tvPlant;
    @BindView(R.id.et_remark) EditText etRemark;
    @BindView(R.id.tv_partya) TextView tvPartyA;
    @BindView(R.id.tv_location) TextView tvLocation;
    @BindView(R.id.tv_birthday) TextView tvBirthday;
    @BindView(R.id.et_come_from) EditText etComeFrom;
    @BindView(R.id.et_spec) EditText etSpec;
    @BindView(R.id.et_male_female_parent) EditText etMaleFemaleParent;
    @BindView(R.id.et_sole_story) EditText etSoleStory;
    @BindView(R.id.et_quantity) EditText etQuantity;
    @BindView(R.id.iv_image) ImageView ivCover;

    @BindView(R.id.btn_delete) Button btnDelete;



    /**
     * Working copy of the record, never null once initViews has run. Holds plantId, partyA,
     * location, bornIn and coverImg as they are picked.
     */
    private QRCode currentQRCode;
    /**
     * Choice lists handed to the selection activity; each stays null when the fragment has no
     * arguments or the key is absent.
     */
    private List<Plant> plants;
    private List<PartyA> partyAs;
    private List<Location> locations;


    /**
     * Built on the first birthday click and reused by every later click.
     */
    private TimePickerView birthdayPicker;


    public QRCodeEditBaseFragment() {
    }

    /**
     * Each list must be an ArrayList, because it is cast before being put into the Bundle. The
     * keys used here must match the ones initViews reads.
     */
    public static QRCodeEditBaseFragment newInstance(QRCode qrCode, List<Plant> plants, List<PartyA> partyAs,List<Location> locations) {
        QRCodeEditBaseFragment fragment = new QRCodeEditBaseFragment();
        Bundle args = new Bundle();
        args.putParcelable("qrcode", qrCode);
        args.putParcelableArrayList("plants", (ArrayList<? extends Parcelable>) plants);
        args.putParcelableArrayList("partya", (ArrayList<? extends Parcelable>) partyAs);
        args.putParcelableArrayList("locations", (ArrayList<? extends Parcelable>) locations);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initInject() {
        // Fills the presenter through the component, which ends in
        // QRCodeEditBaseFragment_MembersInjector.injectMembers.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        if(getArguments() != null) {
            // 获取 QRCode 及可选列表
            this.currentQRCode = getArguments().getParcelable("qrcode");
            this.plants = getArguments().getParcelableArrayList("plants");
            this.partyAs = getArguments().getParcelableArrayList("partya");
            this.locations =getArguments().getParcelableArrayList("locations");

        }

        // No record in the arguments means a new record, so an empty QRCode is edited instead.
        if (this.currentQRCode == null) {
            this.currentQRCode = new QRCode();
        }

        setViewsData();
        // An existing record keeps its plant and quantity: both are disabled, tvPlant loses its
        // compound drawables and the delete button appears. A new record gets an enabled plant
        // field and a hidden delete button, and etQuantity keeps whatever state the layout gives
        // it.
        if(QRCode.isValidId(this.currentQRCode.id)) {
            this.tvPlant.setEnabled(false);
            tvPlant.setCompoundDrawables(null, null, null, null);
            this.btnDelete.setVisibility(View.VISIBLE);
            this.etQuantity.setEnabled(false);

        } else {
            this.tvPlant.setEnabled(true);
            this.btnDelete.setVisibility(View.GONE);
        }
    }

    private void setViewsData(){
        this.tvPlant.setText(currentQRCode.getPlantName());
        this.etRemark.setText(currentQRCode.remarks);
        this.tvPartyA.setText(currentQRCode.getPartyAName());
        this.tvLocation.setText(currentQRCode.getLocationName());
        this.tvBirthday.setText(currentQRCode.bornIn);
        this.etComeFrom.setText(currentQRCode.comeFrom);
        this.etSpec.setText(currentQRCode.spec);
        this.etMaleFemaleParent.setText(currentQRCode.maleFemaleParent);
        this.etSoleStory.setText(currentQRCode.soleStory);
        // A quantity of 0 counts as unset and shows as an empty field: 0 gives "", 12 gives "12".
        this.etQuantity.setText(currentQRCode.quantity == 0 ? "" : String.valueOf(currentQRCode.quantity));

        displayCover(currentQRCode.coverImg);
    }

    /**
     * An empty path shows the default photo-select drawable scaled inside the view. Any other path
     * or URL is loaded by Glide, cropped to fill, with a gray logo shown while it loads.
     */
    private void displayCover(String imgUrl) {
        if (isEmpty(imgUrl)) {
            ivCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivCover.setImageResource(R.drawable.default_photo_select);
        } else {
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.drawable.ic_logo_gray)
                    .into(ivCover);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qrcode_edit_base;
    }

    @OnClick(R.id.tv_plant)
    void selectPlant(){
        hideSoftInput();
        // Only the plant screen gets the current selection (plantId). The result comes back under
        // request code 10006 in onActivityResult.
        Intent intent = PlantPartyALocationSelectActivity.getPlantSelect(mContext,plants,currentQRCode.plantId);
        startActivityForResult(intent, 10006);
    }
    @OnClick(R.id.tv_partya)
    void selectPartyA(){
        hideSoftInput();
        Intent intent = PlantPartyALocationSelectActivity.getPartyASelect(mContext,partyAs);
        startActivityForResult(intent, 10007);
    }
    @OnClick(R.id.tv_location)
    void selectLocation(){
        hideSoftInput();
        Intent intent = PlantPartyALocationSelectActivity.getLocationSelect(mContext,locations);
        startActivityForResult(intent, 10008);
    }

    /**
     * With no cover, a tap opens the picture picker, whose result arrives under
     * PicturePickerHelper.REQUEST_CODE. With a cover, a tap opens the single-photo viewer.
     */
    @OnClick(R.id.iv_image)
    void onCoverClicked() {
        if (isEmpty(currentQRCode.coverImg)) {
            // 图库
            PicturePickerHelper.pickSinglePicture(this);
        } else {
            // 浏览
            Intent intent = PhotoSingleViewerActivity.getCallIntent(mContext, currentQRCode.coverImg);
            startActivity(intent);
        }
    }

    /**
     * Always returns true, so the long press is consumed and the tap handler does not also run,
     * even when there is no cover.
     */
    @OnLongClick(R.id.iv_image)
    boolean onCoverLongClicked() {
        if (!isEmpty(currentQRCode.coverImg)) {
            // 删除
            showConfirmDialog("是否删除照片", "删除照片", new ConfirmDialogCallBack() {
                @Override
                public void onOK() {
                    // Only the working copy changes; the removal reaches the saved record when
                    // getViewsData copies coverImg.
                    currentQRCode.coverImg = null;
                    displayCover(currentQRCode.coverImg);
                }

                @Override
                public void onCancel() {
                    // Do Nothing
                }
            });
        }
        return true;
    }



    @OnClick(R.id.tv_birthday)
    void selectBirthday() {
        hideSoftInput();
        // The picker is built once and reused, so its range and initial date are fixed at the
        // first open: from 1500 to today. Calendar months are 0-based: month 1 is February.
        if (birthdayPicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            startDate.set(1500, 1, 1);

            Calendar endDate = Calendar.getInstance();

            // bornIn is stored with a time part in yyyy-MM-dd HH:mm:ss form, while the label shows
            // only DateTimeUtils.formatYearMonthDay of the chosen date.
            birthdayPicker = new TimePickerView.Builder(mContext, (date, v) -> {//选中事件回调
                currentQRCode.bornIn = DateTimeUtils.format(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                tvBirthday.setText(DateTimeUtils.formatYearMonthDay(date));
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setBackgroundId(0x77000000) //设置外部遮罩颜色
                    .setDecorView(null)
                    .build();
        }
        birthdayPicker.show();
    }

    @OnClick(R.id.btn_delete)
    void onDeleteClicked(){
        // Nothing is deleted here; whoever subscribes to QRCodeDeleteEvent acts on it.
        EventBus.getDefault().post(new QRCodeDeleteEvent(true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is checked on its own. A cancelled result, missing data or a missing
        // extra leaves both the view and currentQRCode unchanged.
        if (requestCode == 10006&& resultCode == Activity.RESULT_OK && null != data) {
            Plant requestPlant = data.getParcelableExtra("plant");
            if (requestPlant != null) {
                // The label shows the display and Latin names, but only the plant's id is kept.
                this.tvPlant.setText(requestPlant.getDisplayNameAndLatin());
                currentQRCode.plantId = requestPlant.id;
            }
        }
        if (requestCode == 10007&& resultCode == Activity.RESULT_OK && null != data) {
            PartyA partyA = data.getParcelableExtra("partya");
            if (partyA != null) {
                this.tvPartyA.setText(partyA.name);
                // Party A and location are kept as whole objects, unlike the plant.
                currentQRCode.partyA = partyA;
            }
        }
        if (requestCode == 10008&& resultCode == Activity.RESULT_OK && null != data) {
            Location location= data.getParcelableExtra("location");
            if (location!= null) {
                currentQRCode.location = location;
                this.tvLocation.setText(location.name);
            }
        }
        // An empty result, which includes
        // a cancelled pick, leaves the cover unchanged and shows a toast.
        if (requestCode == PicturePickerHelper.REQUEST_CODE) {
            // Returns the picked file's path, or an empty value when nothing was chosen.
            String newCoverPicturePath = PicturePickerHelper.onSinglePictureActivityResult(requestCode, resultCode, data);
            if (!StringUtils.isEmpty(newCoverPicturePath)) {
                currentQRCode.coverImg = newCoverPicturePath;
                displayCover(currentQRCode.coverImg);
            } else {
                showToast("未选择照片");
            }
        }

        // Called after this fragment's handling, so the base class still sees every result,
        // including the ones handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public QRCode getViewsData(QRCode qrCode) {
        qrCode.plantId = currentQRCode.plantId;
        qrCode.remarks = etRemark.getText().toString().trim();
        qrCode.partyA = currentQRCode.partyA;
        qrCode.location = currentQRCode.location;
        qrCode.bornIn = currentQRCode.bornIn;

        qrCode.coverImg = currentQRCode.coverImg;
        qrCode.coverWidth = currentQRCode.coverWidth;
        qrCode.coverHeight = currentQRCode.coverHeight;

        qrCode.comeFrom = etComeFrom.getText().toString().trim();
        qrCode.spec = etSpec.getText().toString().trim();
        qrCode.maleFemaleParent = etMaleFemaleParent.getText().toString().trim();
        qrCode.soleStory = etSoleStory.getText().toString().trim();
        // The quantity is the trimmed text converted by StringUtils.parseToInt; an empty field
        // comes from a quantity of 0 or from the user clearing it.
        qrCode.quantity = StringUtils.parseToInt(etQuantity.getText().toString().trim());

        return qrCode;
    }

    @Override
    public SupportFragment getFragment() {
        // Lets callers that hold the fragment as an IQRCodeEditData also add it to the screen as a
        // SupportFragment.
        return this;
    }

}
