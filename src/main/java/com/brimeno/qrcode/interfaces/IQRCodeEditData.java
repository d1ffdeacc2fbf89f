/*
 * Single-method contract taking a T model and returning a T.
 */
package com.brimeno.qrcode.interfaces;

public interface IQRCodeEditData<T> {
    T getViewsData(T model);
}
