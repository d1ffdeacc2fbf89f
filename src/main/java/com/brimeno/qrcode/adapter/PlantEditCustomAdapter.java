/*
 * Shows each custom key-value extra of a plant QR code as a row, with the key as the title and the
 * value as the content.
 */
package com.brimeno.qrcode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.PlantQRCodeExtra;

public class PlantEditCustomAdapter extends BaseQuickAdapter<PlantQRCodeExtra, BaseViewHolder> {

    public PlantEditCustomAdapter() {
        super(R.layout.adapter_plant_edit_custom);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantQRCodeExtra item) {
        helper.setText(R.id.tv_title, item.key)
                .setText(R.id.tv_content, item.value);
    }
}
