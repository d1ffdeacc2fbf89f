/*
 * Extends the generic list contract over UniqueCode items, adding deletion of one or many items
 * and sending a batch to the print library.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.model.UniqueCode;

import java.util.List;

public interface QRCodeDetailListContract {

    interface Presenter extends BaseListContract.Presenter<View> {
        void deleteItem(UniqueCode uniqueCode);

        void deleteItems(List<UniqueCode> uniqueCodes);

        void putInPrintLibrary(List<UniqueCode> uniqueCodes);
    }

    interface View extends BaseListContract.View<UniqueCode> {
        void onDeleteItemSuccess(UniqueCode item);

        /**
         * Overload of the single-item callback; this list form pairs with deleteItems.
         */
        void onDeleteItemSuccess(List<UniqueCode> items);
    }
}
