/*
 * Feeds a ViewPager with one zoomable PhotoView per PlantQRCodePhoto, loading each photo's url
 * with Glide. Pages are created in instantiateItem and removed in destroyItem, with the view
 * itself as the page key. getItemPosition returns POSITION_NONE for every page, so
 * notifyDataSetChanged rebuilds all pages instead of keeping stale ones.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.brimeno.qrcode.model.PlantQRCodePhoto;

import java.util.List;

public class PlantQRCodePhotoViewerAdapter extends PagerAdapter {

    private Context mContext;
    private List<PlantQRCodePhoto> photos;
    /**
     * The listener applies only to pages created after setOnViewTapListener is called.
     */
    private OnViewTapListener listener;

    public PlantQRCodePhotoViewerAdapter(Context context, List<PlantQRCodePhoto> photos) {
        mContext = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // The count reads the shared list directly, so callers that change photos must call
        // notifyDataSetChanged.
        return photos.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Only the photo's url field is loaded, so a photo with a null url is loaded from a null
        // model.
        Glide.with(mContext).load(photos.get(position).url).into(photoView);

        if (listener != null) {
            photoView.setOnViewTapListener(listener);
        }
        return photoView;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
