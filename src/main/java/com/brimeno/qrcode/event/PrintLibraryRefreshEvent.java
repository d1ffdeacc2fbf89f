/*
 * Immutable event payload carrying a refresh flag for print-library listeners.
 */
package com.brimeno.qrcode.event;

public class PrintLibraryRefreshEvent {
    public final boolean refresh;

    public PrintLibraryRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
