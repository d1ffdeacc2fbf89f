package com.brimeno.qrcode.utils;

import android.view.View;

/**
 * Placement of popup menus.
 */
public class PopupWindowUtil {

    /**
     * Screen position {x, y} for showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y): right
     * edges aligned with the anchor, below it, or above it when the screen has no room below.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int below = anchorLoc[1] + anchorView.getHeight();
        boolean showUp = screenHeight - below < height;
        return new int[]{anchorLoc[0] + anchorView.getWidth() - width, showUp ? anchorLoc[1] - height : below};
    }
}
