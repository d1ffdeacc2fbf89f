/*
 * Adds a status view to a draggable list adapter. The status view is an icon, a hint text and an
 * optional center button, and the list shows it while it has no rows. Both constructors inflate
 * that view and register it as the empty view. setStatus then changes the icon and the hint to
 * match an AdapterStatus value. Subclasses only supply the row layout and convert.
 */
package com.brimeno.qrcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimeno.qrcode.R;
import com.brimeno.qrcode.enums.AdapterStatus;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.List;

public abstract class BaseItemDraggableStatusAdapter<T, K extends BaseViewHolder> extends BaseItemDraggableAdapter<T, K> {

    /**
     * setStatus writes this value and reads it back only to choose the icon and hint.
     */
    private AdapterStatus currentStatus = AdapterStatus.NONE;

    private Context mContext;
    /**
     * rootView is used only as the parent for inflation, so the status view gets correct layout
     * params. It is not attached there, because setEmptyView places it.
     */
    private ViewGroup rootView;

    private View statusViews;
    private ImageView ivStatus;
    private TextView tvStatus;
    private Button btnCenter;

    public BaseItemDraggableStatusAdapter(Context context, ViewGroup root, int layoutResId, List<T> data) {
        super(layoutResId, data);
        mContext = context;
        rootView = root;

        // setupStatusViews reads mContext and rootView, so it has to run after both are assigned.
        setupStatusViews();
    }

    public BaseItemDraggableStatusAdapter(Context context, ViewGroup root, List<T> data) {
        super(data);
        mContext = context;
        rootView = root;

        setupStatusViews();
    }

    private void setupStatusViews() {
        statusViews = LayoutInflater.from(mContext).inflate(R.layout.view_recycler_status, rootView, false);
        ivStatus = (ImageView) statusViews.findViewById(R.id.iv_status_image);
        tvStatus = (TextView) statusViews.findViewById(R.id.empty_status_hint);
        btnCenter = (Button) statusViews.findViewById(R.id.center_button);
        setEmptyView(statusViews);
    }

    /**
     * If message is null or empty, each status uses its own default text. For example,
     * setStatus(EMPTY, null) shows ic_empty_logo with "无结果", while setStatus(EMPTY, "x") shows the
     * same icon with "x". NONE uses an empty hint by default.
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
                setStatusViews(R.drawable.ic_empty_logo, StringUtils.isEmpty(message) ? "无结果" : message);
                break;
            case ERROR:
                setStatusViews(R.drawable.ic_error_logo, StringUtils.isEmpty(message) ? "服务器错误" : message);
                break;
            // A status that is not listed leaves the icon and hint as they were, but currentStatus
            // still changes.
            default:
                break;
        }
    }

    /**
     * The button stays visible once shown, because nothing here hides it again. A null listener
     * keeps whatever listener was set before, and only the text changes.
     */
    public void setCenterButton(String title, View.OnClickListener listener) {
        btnCenter.setVisibility(View.VISIBLE);
        btnCenter.setText(title);
        if (listener != null) {
            btnCenter.setOnClickListener(listener);
        }
    }

    public void setStatus(AdapterStatus status) {
        setStatus(status, null);
    }

    private void setStatusViews(int resId, String hint) {
        ivStatus.setImageResource(resId);
        tvStatus.setText(hint);
    }
}
