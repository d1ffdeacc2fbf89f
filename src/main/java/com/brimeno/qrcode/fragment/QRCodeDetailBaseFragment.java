/*
 * Shows one QR code record that was passed in as a Parcelable: plant, remarks, optional party A
 * and location, dates, origin, specification, parentage, story, quantity and cover image.
 * initViews reads the record from the arguments, and initEventAndData fills the views. Taps open
 * the cover full screen, ask the presenter to add the code to the print library, or start
 * printing. Each of these actions does nothing when no record was passed.
 */
package com.brimeno.qrcode.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PhotoSingleViewerActivity;
import com.brimeno.qrcode.activity.PrintActivity;
import com.brimeno.qrcode.contract.QRCodeDetailBaseContract;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.presenter.QRCodeDetailBasePresenter;
import com.brimeno.qrcode.utils.StringUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeDetailBaseFragment extends MVPBaseFragment<QRCodeDetailBasePresenter> implements QRCodeDetailBaseContract.View {

    @BindView(R.id.tv_plant)             TextView  tvPlant;
    @BindView(R.id.iv_image)             ImageView ivCover;
    @BindView(R.id.tv_remark)            TextView  tvRemark;
    @BindView(R.id.partya_wrap)          View      partyaWrap;
    @BindView(R.id.tv_partya)            TextView  tvPartyA;
    @BindView(R.id.location_wrap)        View      locationWrap;
    @BindView(R.id.tv_location)          TextView  tvLocation;
    @BindView(R.id.tv_quantity)          TextView  tvQuantity;
    @BindView(R.id.tv_birthday)          TextView  tvBirthday;
    @BindView(R.id.tv_spec)              TextView  tvSpec;
    @BindView(R.id.tv_male_female_parent)  TextView  tvMaleFemaleParent;
    @BindView(R.id.tv_come_from)         TextView  tvComeFrom;
    @BindView(R.id.tv_sole_story)        TextView  tvSoleStory;


    /**
     * This stays null if the fragment was created without arguments, for example through the
     * public no-argument constructor; every handler checks for that.
     */
    private QRCode currentQRCode;

    public QRCodeDetailBaseFragment() {
    }

    public static QRCodeDetailBaseFragment newInstance(QRCode qrCode) {
        QRCodeDetailBaseFragment fragment = new QRCodeDetailBaseFragment();
        Bundle                   args     = new Bundle();
        // initViews reads the record back under the same "qrcode" key.
        args.putParcelable("qrcode", qrCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_qrcode_detail_base;
    }

    @Override protected void initViews() {
        if (getArguments() != null) {
            // A missing "qrcode" entry leaves the record null, and the screen then stays as the
            // layout draws it.
            currentQRCode = getArguments().getParcelable("qrcode");
        }
    }

    @Override protected void initEventAndData() {
        // Without a record, no view is filled and the cover image is not loaded.
        if (currentQRCode != null) {
            tvPlant.setText(currentQRCode.getPlantName());
            // The optional text fields go through StringUtils.notNull before they are shown.
            tvRemark.setText(StringUtils.notNull(currentQRCode.remarks));
            // A null party A or location hides its whole row instead of showing an empty value.
            if (currentQRCode.partyA == null) {
                partyaWrap.setVisibility(View.GONE);
            } else {
                partyaWrap.setVisibility(View.VISIBLE);
                tvPartyA.setText(currentQRCode.getPartyAName());
            }
            if (currentQRCode.location == null) {
                locationWrap.setVisibility(View.GONE);
            } else {
                locationWrap.setVisibility(View.VISIBLE);
                tvLocation.setText(currentQRCode.getLocationName());
            }
            tvBirthday.setText(StringUtils.notNull(currentQRCode.bornIn));
            tvComeFrom.setText(StringUtils.notNull(currentQRCode.comeFrom));
            tvSpec.setText(StringUtils.notNull(currentQRCode.spec));
            tvMaleFemaleParent.setText(StringUtils.notNull(currentQRCode.maleFemaleParent));
            tvSoleStory.setText(StringUtils.notNull(currentQRCode.soleStory));
            // The quantity is a number, so it is turned into text here; a text view would treat a
            // bare int as a resource id.
            tvQuantity.setText(String.valueOf(currentQRCode.quantity));

            // The placeholder is shown while the cover loads.
            GlideApp.with(mContext).load(currentQRCode.coverImg)
                    .placeholder(R.drawable.ic_logo_gray)
                    .into(ivCover);
        }
    }

    @OnClick(R.id.iv_image)
    void onImageClicked() {
        // The viewer opens only when there is a cover image address.
        if (currentQRCode != null && !isEmpty(currentQRCode.coverImg)) {
            startActivity(PhotoSingleViewerActivity.getCallIntent(mContext, currentQRCode.coverImg));
        }
    }

    @OnClick(R.id.btn_lib)
    void putInPrintLibrary() {
        if (currentQRCode != null) {
            // Only the record's id is sent to the presenter.
            mPresenter.putInLibrary(currentQRCode.id);
        }
    }

    @OnClick(R.id.btn_print)
    void onPrintClicked() {
        if (currentQRCode != null) {
            // PrintActivity gets only the id, not the whole record.
            startActivity(PrintActivity.getPrintQRCodeIntent(mContext, currentQRCode.id));

        }
    }

    @Override public SupportFragment getFragment() {
        return this;
    }
}
