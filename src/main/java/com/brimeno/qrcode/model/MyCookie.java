/*
 * Plain holder of a key string and a value string, with a no-argument constructor.
 */
package com.brimeno.qrcode.model;

public class MyCookie {
    public String key;
    public String value;

    public MyCookie() {
    }
}
