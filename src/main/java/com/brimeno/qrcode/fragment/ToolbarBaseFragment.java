/*
 * Wraps each subclass layout in a shared frame that holds a top bar, a loading overlay and an
 * error overlay, and gives subclasses methods to set up the bar and switch the overlays.
 * inflateViews inflates the frame, puts the subclass layout from getLayoutId into its content
 * container and stores the views it finds, so all the other methods depend on it having run. The
 * right side of the bar shows either text or an icon, and setting one hides the other.
 * setLoadingView and setErrorView always hide the other overlay, so at most one of them is
 * visible.
 */
package com.brimeno.qrcode.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeno.qrcode.R;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public abstract class ToolbarBaseFragment<T extends BaseFragmentPresenter> extends MVPBaseFragment<T> {
    private FrameLayout contentContainer;
    private View statusWrap;
    private ImageView ivStatusImage;
    private TextView tvStatusHint;
    private View loadingWrap;
    private View rootToolbar;
    /**
     * Image used by setErrorView; setStatusErrorImage changes it, and the change takes effect on
     * the next setErrorView call.
     */
    private int errorStatusImage = R.drawable.ic_error_logo;

    @Override
    protected View inflateViews(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_toolbar_base, null);
        rootToolbar = root.findViewById(R.id.topbar_wrap);
        contentContainer = (FrameLayout) root.findViewById(R.id.content_container);
        statusWrap = root.findViewById(R.id.status_wrap);
        loadingWrap = root.findViewById(R.id.loading_wrap);
        ivStatusImage = (ImageView) root.findViewById(R.id.iv_status_image);
        tvStatusHint = (TextView) root.findViewById(R.id.tv_status_hint);

        // The subclass layout is inflated on its own and then added to the container, so it sits
        // inside the frame under the top bar.
        View contentView = inflater.inflate(getLayoutId(), null);
        contentContainer.addView(contentView);
        // Called last, because it looks up the back button inside rootToolbar; subclasses can
        // override it to change the back behaviour.
        initTopBar();
        return root;
    }

    protected void initTopBar() {
        rootToolbar.findViewById(R.id.topbar_back).setOnClickListener((v) -> {
            // The keyboard is hidden before leaving, so it does not stay open over the previous
            // screen.
            hideSoftInput();
            this._mActivity.onBackPressed();
        });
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
        // Hiding the icon slot keeps the text and the icon from showing together.
        rootToolbar.findViewById(R.id.topbar_right).setVisibility(View.GONE);
    }

    protected void setTopbarRight(int resId, View.OnClickListener listener) {
        ImageView iv = (ImageView) rootToolbar.findViewById(R.id.topbar_right);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(resId);
        if (listener != null) {
            iv.setOnClickListener(listener);
        }
        // Hiding the text slot keeps the icon and the text from showing together.
        rootToolbar.findViewById(R.id.topbar_right_text).setVisibility(View.GONE);
    }

    protected void hideTopbarLeft() {
        // INVISIBLE keeps the button's space, so the title does not shift.
        rootToolbar.findViewById(R.id.topbar_back).setVisibility(View.INVISIBLE);
    }

    protected void setTopbarLeftIcon(int resId) {
        ImageButton ivBack = (ImageButton) rootToolbar.findViewById(R.id.topbar_back);
        ivBack.setImageDrawable(getResources().getDrawable(resId));
    }

    protected void setStatusErrorImage(int resId) {
        errorStatusImage = resId;
    }

    protected void setLoadingView(boolean show) {
        // Either way the error overlay is hidden, so setLoadingView(false) clears both overlays.
        loadingWrap.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        statusWrap.setVisibility(View.INVISIBLE);
    }

    protected void setErrorView(boolean show, String errorText) {
        statusWrap.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // The image and text are updated even when show is false, which only hides the overlay.
        ivStatusImage.setImageResource(errorStatusImage);
        loadingWrap.setVisibility(View.INVISIBLE);
        tvStatusHint.setText(errorText);
    }
}
