/*
 * Immutable event payload recording whether a QR code was deleted.
 */
package com.brimeno.qrcode.event;

public class QRCodeDeleteEvent {
    public final boolean isDelete;

    public QRCodeDeleteEvent(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
