/*
 * Binds the generic list contract to PrintTemplate, so market listings arrive through
 * loadDataFinished as PrintTemplate items.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.model.PrintTemplate;

public interface PrintTemplateMarketContract {

    interface Presenter extends BaseListContract.Presenter<View> {

    }

    interface View extends BaseListContract.View<PrintTemplate> {

    }
}
