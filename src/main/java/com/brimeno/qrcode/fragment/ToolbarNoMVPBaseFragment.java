/*
 * Gives fragments without a presenter the same top bar frame as ToolbarBaseFragment, but without
 * the loading and error overlays. inflateViews puts the subclass layout from getLayoutId inside
 * the frame and stores the toolbar view, which every setter looks up, so they only work after it
 * has run. The back button only calls onBackPressed and does not hide the keyboard.
 */
package com.brimeno.qrcode.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeno.qrcode.R;

public abstract class ToolbarNoMVPBaseFragment extends NoMVPBaseFragment {
    private FrameLayout contentContainer;
    private View rootToolbar;

    @Override
    protected View inflateViews(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_toolbar_base, null);
        rootToolbar = root.findViewById(R.id.topbar_wrap);
        contentContainer = (FrameLayout) root.findViewById(R.id.content_container);

        // The subclass layout is inflated on its own and then placed in the container below the
        // top bar.
        View contentView = inflater.inflate(getLayoutId(), null);
        contentContainer.addView(contentView);
        // Runs after rootToolbar is set, since initTopBar looks up the back button inside it.
        initTopBar();
        return root;
    }

    protected void initTopBar() {
        rootToolbar.findViewById(R.id.topbar_back).setOnClickListener((v) -> this._mActivity.onBackPressed());
    }

    protected void setTopbarTitle(String title) {
        TextView tv = (TextView) rootToolbar.findViewById(R.id.topbar_title);
        tv.setText(title);
    }

    protected void setTopbarRight(String text, View.OnClickListener listener) {
        TextView tv = (TextView) rootToolbar.findViewById(R.id.topbar_right_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
        if (listener != null) {
            tv.setOnClickListener(listener);
        }
        // Showing text hides the icon slot, so only one right-side control is visible at a time.
        rootToolbar.findViewById(R.id.topbar_right).setVisibility(View.GONE);
    }

    protected void setTopbarRight(int resId, View.OnClickListener listener) {
        ImageView iv = (ImageView) rootToolbar.findViewById(R.id.topbar_right);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(resId);
        if (listener != null) {
            iv.setOnClickListener(listener);
        }
        // Showing an icon hides the text slot, the reverse of the text overload.
        rootToolbar.findViewById(R.id.topbar_right_text).setVisibility(View.GONE);
    }

    protected void hideTopbarLeft() {
        // INVISIBLE keeps the button's space, so the rest of the bar keeps its place.
        rootToolbar.findViewById(R.id.topbar_back).setVisibility(View.INVISIBLE);
    }
}
