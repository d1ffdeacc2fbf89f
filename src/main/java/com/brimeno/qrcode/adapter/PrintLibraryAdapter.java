/*
 * Shows print library entries as rows on top of BaseQuickStatusAdapter, so an empty list shows the
 * shared status view. Each row shows a round cover, the plant's name with its Latin name, remarks,
 * creation time and a count.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.PrintLibrary;
import com.brimeno.qrcode.module.GlideApp;
import com.brimeno.qrcode.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrintLibraryAdapter extends BaseQuickStatusAdapter<PrintLibrary, BaseViewHolder> {

    /**
     * This field hides the base adapter's mContext and holds the context given to the constructor,
     * which is used for Glide.
     */
    private Context mContext;

    public PrintLibraryAdapter(Context context, ViewGroup root) {
        super(context, root, R.layout.adapter_print_library, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintLibrary item) {
        String coverUrl = item.coverUrl;
        // An empty coverUrl falls back to the plant's cover image. If plant is also null, the
        // placeholder stays.
        if (StringUtils.isEmpty(coverUrl) && item.plant != null) {
            coverUrl = item.plant.coverImg;
        }

        GlideApp.with(mContext)
                .load(coverUrl)
                .placeholder(R.drawable.ic_logo_gray)
                .into((CircleImageView) helper.getView(R.id.iv_cover));

        // A missing plant gives an empty name. The count is converted with String.valueOf, because
        // setText with an int would be read as a resource id.
        helper.setText(R.id.tv_name, item.plant != null ? item.plant.getDisplayNameAndLatin() : "")
                .setText(R.id.tv_subtitle, item.getRemarks())
                .setText(R.id.tv_time, item.createdAt)
                .setText(R.id.tv_count, String.valueOf(item.count));
    }
}
