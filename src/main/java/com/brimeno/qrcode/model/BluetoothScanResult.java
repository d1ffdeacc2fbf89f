package com.brimeno.qrcode.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * One device found by a Bluetooth scan. Prefser saves it with Gson, which cannot rebuild a
 * BluetoothDevice, so only the address is saved and getDevice rebuilds the device from it.
 * rssi, scanRecord and timestamp are not kept: nothing reads them.
 */
public class BluetoothScanResult {
    private transient BluetoothDevice device;
    private String address;

    public BluetoothScanResult(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.address = device != null ? device.getAddress() : null;
    }

    /**
     * Null when there is no address or the phone has no Bluetooth adapter.
     */
    public BluetoothDevice getDevice() {
        if (device == null && address != null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                device = adapter.getRemoteDevice(address);
            }
        }
        return device;
    }
}
