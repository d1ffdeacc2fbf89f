/*
 * Adds a status view to a draggable list adapter, like the item-draggable variant but without a
 * center button. Both constructors inflate the icon and hint view and register it as the empty
 * view. setStatus picks the icon and hint for an AdapterStatus value. After setNewData, setData
 * and the single-item addData, checkIfEmpty switches to EMPTY whenever the list ends up with no
 * rows.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.enums.AdapterStatus;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.List;

public abstract class BaseQuickStatusAdapter<T, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {

    /**
     * This value is only read by the switch in setStatus, which chooses the icon and hint.
     */
    private AdapterStatus currentStatus = AdapterStatus.NONE;

    private Context mContext;
    /**
     * The parent is used only to give the inflated status view layout params. It is not attached
     * there.
     */
    private ViewGroup rootView;

    private View statusViews;
    private ImageView ivStatus;
    private TextView tvStatus;

    public BaseQuickStatusAdapter(Context context, ViewGroup root, int layoutResId, List<T> data) {
        super(layoutResId, data);
        mContext = context;
        rootView = root;

        // setupStatusViews reads mContext and rootView, so it must run after both are assigned.
        setupStatusViews();
    }

    public BaseQuickStatusAdapter(Context context, ViewGroup root, List<T> data) {
        super(data);
        mContext = context;
        rootView = root;

        setupStatusViews();
    }

    private void setupStatusViews() {
        statusViews = LayoutInflater.from(mContext).inflate(R.layout.view_recycler_status, rootView, false);
        ivStatus = (ImageView) statusViews.findViewById(R.id.iv_status_image);
        tvStatus = (TextView) statusViews.findViewById(R.id.empty_status_hint);
        setEmptyView(statusViews);
    }

    /**
     * A null or empty message falls back to a default per status. Here EMPTY defaults to an empty
     * hint, so setStatus(EMPTY, null) shows only ic_empty_logo. ERROR with no message shows
     * ic_error_logo and "服务器错误".
     */
    public void setStatus(AdapterStatus status, String message) {
        currentStatus = status;

        switch (currentStatus) {
            case NONE:
                setStatusViews(R.drawable.ic_logo_gray, StringUtils.isEmpty(message) ? "" : message);
                break;
            case LOADING:
                setStatusViews(R.drawable.ic_logo_gray, StringUtils.isEmpty(message) ? "正在加载 ..." : message);
                break;
            case EMPTY:
                setStatusViews(R.drawable.ic_empty_logo, StringUtils.isEmpty(message) ? "" : message);
                break;
            case ERROR:
                setStatusViews(R.drawable.ic_error_logo, StringUtils.isEmpty(message) ? "服务器错误" : message);
                break;
            // A status that is not listed leaves the icon and hint unchanged.
            default:
                break;
        }
    }

    public void setStatus(AdapterStatus status) {
        setStatus(status, null);
    }

    /**
     * The status is checked after the superclass has replaced the data, so the empty state
     * reflects the new list.
     */
    @Override
    public void setNewData(@Nullable List<T> data) {
        super.setNewData(data);
        checkIfEmpty();
    }

    @Override
    public void setData(int index, @NonNull T data) {
        super.setData(index, data);
        checkIfEmpty();
    }

    @Override
    public void addData(@NonNull T data) {
        super.addData(data);
        checkIfEmpty();
    }

    /**
     * This only switches to EMPTY. When rows arrive, the status text is not reset, but the empty
     * view itself is shown only while the list has no rows.
     */
    private void checkIfEmpty() {
        if (getData().size() == 0) {
            setStatus(AdapterStatus.EMPTY);
        }
    }

    private void setStatusViews(int resId, String hint) {
        ivStatus.setImageResource(resId);
        tvStatus.setText(hint);
    }
}
