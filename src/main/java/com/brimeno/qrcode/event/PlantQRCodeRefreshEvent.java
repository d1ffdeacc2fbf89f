/*
 * Immutable event whose type is meant to be TYPE_PLANT or TYPE_QRCODE; the constructor accepts any
 * int.
 */
package com.brimeno.qrcode.event;

public class PlantQRCodeRefreshEvent {
    public static final int TYPE_PLANT = 1;
    public static final int TYPE_QRCODE = 2;
    public final int type;

    public PlantQRCodeRefreshEvent(int type) {
        this.type = type;
    }
}
