/*
 * Binds saved QR code records to list rows, each with a cover image, the plant name, a subtitle of
 * remarks and code count, and the creation time. The more button is routed to the adapter's child
 * click listener.
 */
package com.brimeno.qrcode.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class QRCodeListAdapter extends BaseQuickAdapter<QRCode, BaseViewHolder> {

    public QRCodeListAdapter() {
        super(R.layout.adapter_qrcode_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QRCode item) {

        String imageUrl = item.coverImg;

        // A record without its own cover falls back to its plant's cover. With neither, the empty
        // value is still handed to Glide.
        if (StringUtils.isEmpty(imageUrl) && item.plant != null) {
            imageUrl = item.plant.coverImg;
        }

        GlideApp.with(mContext)
                .load(imageUrl)
                .placeholder(R.drawable.ic_logo_gray)
                .into((CircleImageView) helper.getView(R.id.iv_cover));

        // A record without a plant shows a blank name.
        helper.setText(R.id.tv_name, item.plant != null ? item.plant.getDisplayNameAndLatin() : "")
                .setText(R.id.tv_subtitle, getSubTitle(item))
                .setText(R.id.tv_time, item.createdAt);

        helper.addOnClickListener(R.id.item_btn_more);

    }

    private String getSubTitle(QRCode item) {

        StringBuilder builder = new StringBuilder();

        // For example, empty remarks and a quantity of 20 give "无备注    20 枚二维码", while remarks "A"
        // give "A    20 枚二维码".
        if (!StringUtils.isEmpty(item.remarks)) {

            builder.append(item.remarks);
        } else {

            builder.append("无备注");
        }

        builder
                .append("    ")
                .append(item.quantity)
                .append(" 枚二维码");

        return builder.toString();
    }
}
