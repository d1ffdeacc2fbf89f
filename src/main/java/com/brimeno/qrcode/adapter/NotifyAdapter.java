/*
 * Shows notifications as collapsible rows on top of BaseQuickStatusAdapter, so an empty list shows
 * the shared status view. Each row starts collapsed, and tapping its title area shows or hides the
 * content.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.model.Notify;

public class NotifyAdapter extends BaseQuickStatusAdapter<Notify, BaseViewHolder> {

    public NotifyAdapter(Context context, ViewGroup root) {
        // The list starts with null data, and rows are supplied later through the adapter's data
        // setters.
        super(context, root, R.layout.adapter_notify, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Notify item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.createdAt);

        // Recycled holders may still show expanded content from a previous item, so every bind
        // collapses the row first. Because of this, an expanded row collapses again whenever it is
        // rebound.
        helper.getView(R.id.content_wrap).setVisibility(View.GONE);
        // A new listener is set on each bind and replaces the old one. It looks up content_wrap
        // through the holder, so it acts on whichever item the holder currently shows.
        helper.getView(R.id.title_wrap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentWrap = helper.getView(R.id.content_wrap);
                if (contentWrap.getVisibility() == View.VISIBLE) {
                    contentWrap.setVisibility(View.GONE);
                } else {
                    contentWrap.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
