/*
 * Shows the plant's photos in a three-column grid. Index 0 of the adapter's list is always an
 * empty placeholder that acts as the add cell, and the real photos follow it. Tapping the
 * placeholder opens the multi-picture picker. Tapping a photo opens the viewer with request code
 * 10004 on a list with empty-url items removed. The list the viewer returns gets the placeholder
 * put back in front. getViewsData strips empty-url items the same way, so the host saves only real
 * photos.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PlantQRCodePhotoViewerActivity;
import com.brimeno.qrcode.adapter.PlantEditPhotoAdapter;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.PlantEditBaseContract;
import com.brimeno.qrcode.interfaces.IPlantEditData;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.model.PlantQRCodePhoto;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;
import com.brimeno.qrcode.utils.PicturePickerHelper;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class PlantEditPhotoFragment extends HeaderViewPagerFragment<PlantEditBasePresenter>
        implements PlantEditBaseContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, IPlantEditData<List<PlantQRCodePhoto>> {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private PlantEditPhotoAdapter adapter;
    /**
     * Starts as the photos from the arguments. Once the placeholder is inserted, the adapter
     * displays this same list.
     */
    private List<PlantQRCodePhoto> currentPhotos;

    public static PlantEditPhotoFragment newInstance(Plant plant) {
        PlantEditPhotoFragment fragment = new PlantEditPhotoFragment();
        Bundle args = new Bundle();
        if (plant != null) {
            args.putParcelableArrayList("photos", (ArrayList<? extends Parcelable>) plant.plantPhotos);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plant_edit_photo;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            currentPhotos = getArguments().getParcelableArrayList("photos");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new PlantEditPhotoAdapter(mContext);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);
        // A missing list is replaced so the placeholder can always be inserted at index 0.
        if (currentPhotos == null) {
            currentPhotos = new ArrayList<>();
        }
        // The empty item at index 0 is the "add photo" cell
        currentPhotos.add(0, new PlantQRCodePhoto());
        adapter.setNewData(currentPhotos);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            // The size includes the placeholder, so 11 entries means 10 photos, and picking more
            // is refused.
            if (adapter.getData().size() > 10) {
                showToast("最多添加 " + 10 + " 张照片");
                return;
            }
            PicturePickerHelper.pickMultiPicture(this);
        } else {
            List<PlantQRCodePhoto> photos = adapter.getData();
            // Guards against a position beyond the list before the viewer list is built.
            if (photos.size() >= position + 1) {
                ArrayList<PlantQRCodePhoto> result = new ArrayList<>();
                int activePosition = removeEmptyItem(photos, result, position);
                startActivityForResult(PlantQRCodePhotoViewerActivity.getActivityIntent(mContext, result, activePosition), 10004);
            }
        }
    }

    /**
     * Copies every item whose url is not empty into result and returns where the clicked item
     * ended up. Example: with source [placeholder, A, B] and position 2, result is [A, B] and the
     * method returns 1. If the item at position was skipped, it returns 0.
     */
    private int removeEmptyItem(List<PlantQRCodePhoto> source, ArrayList<PlantQRCodePhoto> result, int position) {
        int activePosition = 0;
        for (int i = 0; i < source.size(); i++) {
            if (isEmpty(source.get(i).url)) {
                continue;
            }
            if (position == i) {
                activePosition = result.size();
            }
            result.add(source.get(i));
        }
        return activePosition;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The placeholder at index 0 cannot be deleted.
        if (position != 0) {
            showConfirmDialog("要删除当前图片吗 ?", "删除", new ConfirmDialogCallBack() {
                @Override
                public void onOK() {
                    adapter.remove(position);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PicturePickerHelper.REQUEST_CODE) {
            List<String> pictures = PicturePickerHelper.onMultiPictureActivityResult(requestCode, resultCode, data);
            if (pictures != null) {
                for (int i = 0; i < pictures.size(); i++) {
                    // The limit is checked before each add, so a multi-pick can stop partway.
                    // Example: with 8 photos the list holds 9 entries; two picks bring it to 11,
                    // and the third check shows the toast and returns.
                    if (adapter.getData().size() > 10) {
                        showToast("最多添加 " + 10 + " 张照片");
                        return;
                    }
                    PlantQRCodePhoto photo = new PlantQRCodePhoto();
                    photo.type = PlantQRCodePhoto.TYPE_PLANT;
                    photo.url = pictures.get(i);
                    adapter.addData(photo);
                }
            }
        } else if (requestCode == 10004 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<PlantQRCodePhoto> photos = data.getParcelableArrayListExtra("data");
            if (photos != null) {
                // The viewer's list has no placeholder, so one is put back at index 0 to keep the
                // add cell first.
                photos.add(0, new PlantQRCodePhoto());
                adapter.setNewData(photos);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public List<PlantQRCodePhoto> getViewsData(List<PlantQRCodePhoto> photoList) {
        // The argument is ignored. Position 0 is passed only because the returned index is not
        // used here, and the result is a new list without empty-url items.
        List<PlantQRCodePhoto> photos = adapter.getData();
        ArrayList<PlantQRCodePhoto> result = new ArrayList<>();
        removeEmptyItem(photos, result, 0);
        return result;
    }

    @Override
    public SupportFragment getFragment() {
        return this;
    }
}
