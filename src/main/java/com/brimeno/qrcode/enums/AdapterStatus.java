package com.brimeno.qrcode.enums;

/**
 * State of the empty/status view of the status adapters.
 */
public enum AdapterStatus {
    NONE,
    LOADING,
    EMPTY,
    ERROR
}
