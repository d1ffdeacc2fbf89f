/*
 * Specializes the generic list contract so this list screen loads MyPrintTemplate items through
 * requestData and loadDataFinished.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.model.MyPrintTemplate;

public interface MyPrintTemplateContract {

    interface Presenter extends BaseListContract.Presenter<View> {

    }

    interface View extends BaseListContract.View<MyPrintTemplate> {

    }
}
