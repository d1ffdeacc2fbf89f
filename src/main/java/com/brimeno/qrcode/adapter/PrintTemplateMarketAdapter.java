/*
 * Binds each template in the template market list to one row. Glide loads the template's image
 * into the row image, showing the gray logo until it arrives. The template name fills the title
 * and its size text fills the subtitle.
 */
package com.brimeno.qrcode.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.PrintTemplate;
import com.brimeno.qrcode.module.GlideApp;

/**
 * 模板市场
 */
public class PrintTemplateMarketAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

    public PrintTemplateMarketAdapter() {
        super(R.layout.adapter_print_template_market);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintTemplate item) {

        GlideApp.with(mContext)
                .load(item.imageUrl)
                .placeholder(R.drawable.ic_logo_gray)
                .into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_subtitle, item.getSize());
    }
}
