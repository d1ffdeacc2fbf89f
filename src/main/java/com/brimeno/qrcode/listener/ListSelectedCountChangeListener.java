/*
 * Callback receiving a selected count together with a total count.
 */
package com.brimeno.qrcode.listener;

public interface ListSelectedCountChangeListener {
    void onCountChanged(int selectedCount, int totalCount);
}
