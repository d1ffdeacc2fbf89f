/*
 * Immutable event payload carrying a refresh flag for print-template listeners.
 */
package com.brimeno.qrcode.event;

public class MyPrintTemplateEvent {
    public final boolean refresh;

    public MyPrintTemplateEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
