/*
 * Fills the rows of the party A picker. Glide loads each party's avatar into the cover image, with
 * the gray logo as placeholder, and the name and combined area-and-address text fill the title and
 * subtitle. The constructor keeps the given context for those Glide calls.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.PartyA;
import com.brimeno.qrcode.module.GlideApp;

/**
 * 甲方选择列表
 */
public class QRCodeEditPartyASelectAdapter extends BaseQuickStatusAdapter<PartyA, BaseViewHolder> {

    /**
     * Context from the constructor, used as Glide's owner in convert.
     */
    private Context mContext;

    public QRCodeEditPartyASelectAdapter(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.adapter_qrcode_edit_partya_select, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyA item) {

        GlideApp.with(mContext)
                .load(item.avatar)
                .placeholder(R.drawable.ic_logo_gray)
                .into((ImageView) helper.getView(R.id.iv_cover));

        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_subtitle, item.getDisplayAreaAndAddress());
    }
}
