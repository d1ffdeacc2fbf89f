/*
 * Feeds a ViewPager with one zoomable PhotoView per image URL in photos. Each page is created on
 * demand in instantiateItem, loaded with Glide and removed in destroyItem. The view itself is the
 * page key, so isViewFromObject just compares identities.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoViewerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> photos;
    /**
     * The listener is only attached to pages created after it is set. Pages that already exist
     * keep no listener.
     */
    private OnViewTapListener listener;

    public PhotoViewerAdapter(Context context, List<String> photos) {
        mContext = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // The count reads the list directly, so any change to photos has to be followed by
        // notifyDataSetChanged on this adapter.
        return photos.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // The page is added to the container here, because the PagerAdapter contract leaves adding
        // the view to instantiateItem and removing it to destroyItem.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Glide.with(mContext).load(photos.get(position)).into(photoView);

        if (listener != null) {
            photoView.setOnViewTapListener(listener);
        }
        // The returned view is the key that the pager later passes to isViewFromObject and
        // destroyItem.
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
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
