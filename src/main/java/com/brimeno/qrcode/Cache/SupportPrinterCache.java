package com.brimeno.qrcode.Cache;

import java.util.List;

/**
 * App-lifetime cache of the printer models the server supports. getPrinter is null until the
 * first setNewData.
 */
public class SupportPrinterCache {

    private static List<String> printer;

    public static List<String> getPrinter() {
        return printer;
    }

    public static void setNewData(List<String> data) {
        printer = data;
    }
}
