/*
 * Holds the photo tab of the QR code editor: a three-column grid under a header switch, with a
 * blank PlantQRCodePhoto kept at adapter index 0 as the add tile. Tapping the tile opens the
 * multi-picture picker, tapping a photo opens PlantQRCodePhotoViewerActivity with the photos that
 * have urls, and a long press asks before removing a photo. Picker results append photos, while
 * viewer results replace the whole list and put the tile back. getViewsData copies the photos with
 * urls and the switch state into the QRCode the edit screen is saving.
 */
package com.brimeno.qrcode.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.activity.PlantQRCodePhotoViewerActivity;
import com.brimeno.qrcode.adapter.PlantEditPhotoAdapter;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.PlantEditBaseContract;
import com.brimeno.qrcode.interfaces.IQRCodeEditData;
import com.brimeno.qrcode.model.PlantQRCodePhoto;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.presenter.PlantEditBasePresenter;
import com.brimeno.qrcode.utils.PicturePickerHelper;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class QRCodeEditPhotoFragment extends HeaderViewPagerFragment<PlantEditBasePresenter> implements
		PlantEditBaseContract.View,
		BaseQuickAdapter.OnItemClickListener,
		BaseQuickAdapter.OnItemLongClickListener,
		IQRCodeEditData<QRCode> {
	/**
	 * The limit is compared against adapter data that includes the tile, so size > 6 means six
	 * photos are already present. With 6 entries (the tile plus 5 photos) one more may be added;
	 * with 7, adding is refused.
	 */
	private static final int MAX_PHOTO = 6;
	@BindView(R.id.rv_list)
	RecyclerView recyclerView;
	private PlantEditPhotoAdapter adapter;
	private List<PlantQRCodePhoto> currentPhotos;
	private SwitchButton         sbShowPlantPhoto;
	private boolean              showPlantPhotos = true;

	/**
	 * A null QRCode leaves the bundle empty, so initViews starts with no photos and the switch on
	 * by default.
	 */
	public static QRCodeEditPhotoFragment newInstance(QRCode data) {
		QRCodeEditPhotoFragment fragment = new QRCodeEditPhotoFragment();
		Bundle bundle = new Bundle();
		if (null != data) {
			bundle.putParcelableArrayList("photos", (ArrayList<? extends Parcelable>) data.photos);
			bundle.putBoolean("showPlantPhoto", data.showPlantPhotos);
		}
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_plant_edit_photo;
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	public View getScrollableView() {
		return recyclerView;
	}

	@Override
	protected void initViews() {
		if (null != getArguments()) {
			currentPhotos = getArguments().getParcelableArrayList("photos");
			showPlantPhotos = getArguments().getBoolean("showPlantPhoto", true);
		}
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		adapter = new PlantEditPhotoAdapter(mContext);
		// The RecyclerView's parent is passed only for layout params, since attachToRoot is false;
		// the adapter then shows this view as its header.
		View header = getLayoutInflater().inflate(R.layout.header_qrcode_edit_photo, (ViewGroup) recyclerView.getParent(), false);
		sbShowPlantPhoto = (SwitchButton) header.findViewById(R.id.sb_show_plant_photo);
		adapter.addHeaderView(header);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemLongClickListener(this);
		recyclerView.setAdapter(adapter);
		if (null == currentPhotos) {
			currentPhotos = new ArrayList<>();
		}
		// This blank entry at index 0 is the add tile that onItemClick and onItemLongClick treat
		// specially. It is inserted even when photos came from the arguments.
		currentPhotos.add(0, new PlantQRCodePhoto());
		adapter.setNewData(currentPhotos);
		sbShowPlantPhoto.setChecked(showPlantPhotos);

	}

	@Override
	protected void initEventAndData() {
	}

	@Override
	public SupportFragment getFragment() {
		return this;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (position == 0) {
			if (adapter.getData().size() > MAX_PHOTO) {
				showToast("最多添加 " + MAX_PHOTO + " 张照片");
				return;
			}
			PicturePickerHelper.pickMultiPicture(this);
		} else {
			List<PlantQRCodePhoto> data = adapter.getData();
			// Guards against a position beyond the end of the current data.
			if (data.size() >= (position + 1)) {
				ArrayList<PlantQRCodePhoto> validData = new ArrayList<>();
				// The viewer receives only photos with urls, so the tapped position is converted
				// to its index within that filtered list.
				int index = removeEmptyItem(data, validData, position);
				// 10004 is the request code that onActivityResult matches to take back the
				// viewer's edited list.
				startActivityForResult(
						PlantQRCodePhotoViewerActivity.getActivityIntent(mContext, validData, index),
						10004);
			}
		}
	}

	/**
	 * @param data
	 * 		需要过滤的原始照片集合
	 * @param validData
	 * 		过滤后的非空照片集合
	 * @param offset
	 * 		需要换算的原始位置
	 * @return 原始数据对应的过滤后的数据位置
	 */
	private int removeEmptyItem(List<PlantQRCodePhoto> data, ArrayList<PlantQRCodePhoto> validData, int offset) {
		// Walks data in order, appending each entry whose url is not empty to validData. When it
		// reaches offset, it records validData's size at that moment. For example, data [tile, A,
		// B, C] with only the tile empty and offset 2 gives validData [A, B, C] and returns 1. If
		// the entry at offset is itself empty, 0 is returned.
		int valuePosition = 0;
		for (int i = 0; i < data.size(); i++) {
			String url = data.get(i).url;
			if (!isEmpty(url)) {
				if (offset == i) {
					valuePosition = validData.size();
				}
				validData.add(data.get(i));
			}
		}
		return valuePosition;
	}

	@Override
	public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
		// Index 0, the add tile, cannot be deleted, and returning true consumes the long press in
		// every case.
		if (position != 0) {
			showConfirmDialog("要删除当前图片吗 ?", "删除", new ConfirmDialogCallBack() {
				@Override
				public void onOK() {
					// position was captured at the long press, but the removal only happens after
					// the user confirms.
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
		//多图选择
		if (requestCode == PicturePickerHelper.REQUEST_CODE) {
			List<String> paths = PicturePickerHelper.onMultiPictureActivityResult(requestCode, resultCode, data);
			if (null != paths) {
				for (int i = 0; i < paths.size(); i++) {
					// The limit is checked before each add, so a multi-selection stops partway and
					// drops the remaining paths. For example, with five photos already present,
					// only the first selected path is added.
					if (adapter.getData().size() > MAX_PHOTO) {
						showToast("最多添加 " + MAX_PHOTO + " 张照片");
						return;
					}
					PlantQRCodePhoto plantQRCodePhoto = new PlantQRCodePhoto();
					plantQRCodePhoto.type = PlantQRCodePhoto.TYPE_PLANT;
					plantQRCodePhoto.url = paths.get(i);

					adapter.addData(plantQRCodePhoto);
				}
			}
		} else if (requestCode == 10004) {
			if (resultCode == Activity.RESULT_OK) {
				if (null != data) {
					ArrayList<PlantQRCodePhoto> datas = data.getParcelableArrayListExtra("data");
					if (null != datas) {
						// The viewer's list is put back together with a new tile at index 0 before
						// it replaces the adapter data, so the add tile stays first.
						datas.add(0, new PlantQRCodePhoto());
						adapter.setNewData(datas);
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public QRCode getViewsData(QRCode qrCode) {
		List<PlantQRCodePhoto> data = adapter.getData();
		ArrayList<PlantQRCodePhoto> validData = new ArrayList<>();
		// Offset 0 only drives the filtering and the returned index is ignored. validData, the
		// entries with non-empty urls, becomes the photo list.
		removeEmptyItem(data, validData, 0);
		qrCode.photos = validData;
		// The switch is read at save time, so toggles made after the page was built are included.
		qrCode.showPlantPhotos = sbShowPlantPhoto.isChecked();
		return qrCode;
	}
}
