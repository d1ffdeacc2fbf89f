/*
 * Binds each saved print template to a row with a preview image, a title, an alias, a size line
 * and a marker for the default template. Image, alias and size come from the nested printTemplate,
 * and each falls back to a placeholder or empty text when that is null.
 */
package com.brimeno.qrcode.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.MyPrintTemplate;
import com.brimeno.qrcode.module.GlideApp;

public class MyPrintTemplateAdapter extends BaseQuickAdapter<MyPrintTemplate, BaseViewHolder> {

    public MyPrintTemplateAdapter() {
        super(R.layout.adapter_my_print_template);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPrintTemplate item) {
        // With no printTemplate the URL stays null, so Glide gets no image and the row keeps the
        // gray logo placeholder.
        String url = null;
        if (item.printTemplate != null) {
            url = item.printTemplate.imageUrl;
        }
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.drawable.ic_logo_gray)
                .into((ImageView) helper.getView(R.id.iv_image));

        // The alias is wrapped as "( name )" only when printTemplate exists, and is empty
        // otherwise.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_alias_title, item.printTemplate != null ? "( " + item.printTemplate.name + " )" : "")
                .setText(R.id.tv_subtitle, item.printTemplate != null ? item.printTemplate.getSize() : "");
        // INVISIBLE rather than GONE keeps the marker's space, so non-default rows line up with
        // the default row.
        helper.getView(R.id.iv_default).setVisibility(item.isDefaultTemplate() ? View.VISIBLE : View.INVISIBLE);
    }
}
