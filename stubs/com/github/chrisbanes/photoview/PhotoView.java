// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, not served): an ImageView that fits
// its image, zooms it with two fingers (1x to 3x), pans it while zoomed and reports single taps.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final Matrix mBase = new Matrix();
    private final Matrix mZoom = new Matrix();
    private final Matrix mDraw = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnViewTapListener mTapListener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float s = Math.max(1f / zoom(), Math.min(d.getScaleFactor(), 3f / zoom()));
                mZoom.postScale(s, s, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        // This stub has no double-tap zoom and no fling, while the library steps through its zoom
        // levels on a double tap and keeps a flung image moving.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null) mTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mZoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    /**
     * While the image is zoomed, the parent never gets the drag in this stub, even when the image
     * is at its edge, while the library hands the drag at an edge back to a parent such as a
     * pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) mGestureDetector.onTouchEvent(event);
        // While zoomed the drag pans the image instead of paging the parent.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoom() > 1.01f);
        return true;
    }

    private float zoom() {
        float[] v = new float[9];
        mZoom.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Back to the image fitted and centred in the view. */
    private void reset() {
        Drawable d = getDrawable();
        mBase.reset();
        mZoom.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0) {
            mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the image centred where smaller than the view and its edges outside where larger. */
    private void apply() {
        mDraw.set(mBase);
        mDraw.postConcat(mZoom);
        Drawable d = getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0) {
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDraw.mapRect(mRect);
            float dx = fit(mRect.left, mRect.right, getWidth());
            float dy = fit(mRect.top, mRect.bottom, getHeight());
            mZoom.postTranslate(dx, dy);
            mDraw.postTranslate(dx, dy);
        }
        setImageMatrix(mDraw);
    }

    private static float fit(float start, float end, int size) {
        if (end - start <= size) return (size - end - start) / 2;
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
