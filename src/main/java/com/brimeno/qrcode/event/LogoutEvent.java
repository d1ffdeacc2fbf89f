/*
 * Immutable event payload telling listeners whether a logout happened.
 */
package com.brimeno.qrcode.event;

public class LogoutEvent {
    public final boolean isLogout;

    public LogoutEvent(boolean isLogout) {
        this.isLogout = isLogout;
    }
}
