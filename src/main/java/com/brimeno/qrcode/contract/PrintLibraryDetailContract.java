/*
 * Extends the generic list contract over UniqueCode entries, adding removal of one code by its id
 * and clearing every code of a library by the library id.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.model.UniqueCode;

public interface PrintLibraryDetailContract {

    interface Presenter extends BaseListContract.Presenter<View> {
        void removeUniqueCode(int uniqueCodeId);

        void clearUniqueCode(int libraryId);
    }

    interface View extends BaseListContract.View<UniqueCode> {
        void onRemoveUniqueCode(int id);

        void onClearSuccess();
    }
}
