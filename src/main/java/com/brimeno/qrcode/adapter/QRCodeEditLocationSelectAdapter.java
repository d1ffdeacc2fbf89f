/*
 * Fills the rows of the location picker, putting each location's name in the title and its
 * description, passed through StringUtils.notNull, in the subtitle. The context and container
 * given to the constructor go to BaseQuickStatusAdapter.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.Location;
import com.brimeno.qrcode.utils.StringUtils;

/**
 * 位置选择列表
 */
public class QRCodeEditLocationSelectAdapter extends BaseQuickStatusAdapter<Location, BaseViewHolder> {

    public QRCodeEditLocationSelectAdapter(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.adapter_qrcode_edit_location_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Location item) {

        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_subtitle, StringUtils.notNull(item.description));
    }
}
