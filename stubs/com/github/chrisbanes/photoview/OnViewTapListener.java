// Stand-in for PhotoView 2.x's OnViewTapListener (com.github.chrisbanes:PhotoView, not served).
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    /** A single tap on the view, at x, y in view coordinates. */
    void onViewTap(View view, float x, float y);
}
