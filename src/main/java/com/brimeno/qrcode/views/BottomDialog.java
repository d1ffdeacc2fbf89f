/*
 * Makes the base bottom dialog configurable through chained setters whose fields answer the base
 * class hooks for layout, dim amount and tag. create() keeps the FragmentManager that show() later
 * uses. Only the layout and dim amount are written to the saved state, so a dialog restored by the
 * system inflates its layout but has no ViewListener, and keeps the default tag.
 */
package com.brimeno.qrcode.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Ready-made bottom dialog: the caller gives the layout and wires its views in the ViewListener.
 */
public class BottomDialog extends BaseBottomDialog {

    private FragmentManager mFragmentManager;
    private int mLayoutRes;
    /**
     * Defaults come from the base class: a dim of 0.2 and the simple class name as the tag.
     */
    private float mDimAmount = super.getDimAmount();
    private String mTag = super.getFragmentTag();
    private ViewListener mViewListener;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the system has lost its settings; the layout at least must be kept.
        if (savedInstanceState != null) {
            // Restores the values written in onSaveInstanceState under the same keys.
            mLayoutRes = savedInstanceState.getInt("layoutRes");
            mDimAmount = savedInstanceState.getFloat("dimAmount");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", mLayoutRes);
        outState.putFloat("dimAmount", mDimAmount);
    }

    @Override
    public int getLayoutRes() {
        // The base onCreateView inflates this, so setLayoutRes must be called before show.
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        // Without a listener, for example after a restore, the layout is shown with no views
        // wired.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    @Override
    public float getDimAmount() {
        // Read by the base onStart each time the dialog starts.
        return mDimAmount;
    }

    @Override
    public String getFragmentTag() {
        // Used as the fragment tag by the base show(FragmentManager).
        return mTag;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public BottomDialog show() {
        // Uses the manager stored by create().
        show(mFragmentManager);
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
