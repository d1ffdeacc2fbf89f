/*
 * Shows a plant QR code's photos in a list, loading each photo with Glide. A photo with an empty
 * URL shows the default_photo_select image in place of a picture.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.PlantQRCodePhoto;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.utils.StringUtils;

public class PlantEditPhotoAdapter extends BaseQuickAdapter<PlantQRCodePhoto, BaseViewHolder> {

    /**
     * This field hides the base adapter's own mContext, so convert loads images with the context
     * passed to the constructor.
     */
    private Context mContext;

    public PlantEditPhotoAdapter(Context mContext) {
        // The list starts with null data, and photos are supplied later.
        super(R.layout.adapter_plant_edit_photo, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantQRCodePhoto item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // An empty or null URL selects the local default_photo_select drawable, so no network load
        // runs for that item.
        if (StringUtils.isEmpty(item.url)) {
            Glide.with(mContext).load(R.drawable.default_photo_select).into(imageView);
        } else {
            GlideApp.with(mContext)
                    .load(item.url)
                    .placeholder(R.drawable.ic_logo_gray)
                    .into(imageView);
        }
    }
}
