/*
 * Immutable event payload recording whether a plant was deleted.
 */
package com.brimeno.qrcode.event;

public class PlantDeleteEvent {
    public final boolean isDelete;

    public PlantDeleteEvent(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
