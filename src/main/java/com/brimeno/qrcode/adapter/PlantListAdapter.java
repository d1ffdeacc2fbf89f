/*
 * Shows plants as rows with a cover image loaded by Glide, the name with its Latin name, and a
 * family and genus line.
 */
package com.brimeno.qrcode.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.module.GlideApp;

public class PlantListAdapter extends BaseQuickAdapter<Plant, BaseViewHolder> {

    public PlantListAdapter() {
        super(R.layout.adapter_plant_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plant item) {
        // If coverImg is null or fails to load, the gray logo placeholder stays visible.
        GlideApp.with(mContext)
                .load(item.coverImg)
                .placeholder(R.drawable.ic_logo_gray)
                .into((ImageView) helper.getView(R.id.iv_cover));

        // Both texts come from Plant's own formatting methods, so how the name and subtitle are
        // combined is decided there.
        helper.setText(R.id.tv_name, item.getNameWithLatin())
                .setText(R.id.tv_subtitle, item.getFamilyGenusName());
    }
}
