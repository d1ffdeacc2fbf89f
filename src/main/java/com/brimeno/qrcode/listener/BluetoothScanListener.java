/*
 * Callback pair: one signals a scan start, one delivers a BluetoothScanResult.
 */
package com.brimeno.qrcode.listener;

import com.brimeno.qrcode.model.BluetoothScanResult;

public interface BluetoothScanListener {
    void startScan();

    void onPrinterSelect(BluetoothScanResult model);
}
