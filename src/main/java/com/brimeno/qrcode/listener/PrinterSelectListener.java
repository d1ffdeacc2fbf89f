/*
 * Callback delivering a printer as a string, plus a no-argument refresh hook.
 */
package com.brimeno.qrcode.listener;

public interface PrinterSelectListener {
    void onPrinterSelect(String printer);

    void onRefresh();
}
