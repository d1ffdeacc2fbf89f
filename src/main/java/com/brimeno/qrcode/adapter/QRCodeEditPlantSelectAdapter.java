/*
 * Fills the rows of the plant picker. Glide loads each plant's cover image, with the gray logo as
 * placeholder, and the title shows the name with its Latin name while the subtitle shows the
 * family and genus. The constructor keeps the given context for those Glide calls.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.module.GlideApp;

/**
 * 植物选择列表
 */
public class QRCodeEditPlantSelectAdapter extends BaseQuickStatusAdapter<Plant, BaseViewHolder> {

    /**
     * Context from the constructor, used as Glide's owner in convert.
     */
    private Context mContext;

    public QRCodeEditPlantSelectAdapter(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.adapter_qrcode_edit_plant_select, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Plant item) {

        GlideApp.with(mContext)
                .load(item.coverImg)
                .placeholder(R.drawable.ic_logo_gray)
                .into((ImageView) helper.getView(R.id.iv_cover));

        helper.setText(R.id.tv_name, item.getNameWithLatin())
                .setText(R.id.tv_subtitle, item.getFamilyGenusName());
    }
}
