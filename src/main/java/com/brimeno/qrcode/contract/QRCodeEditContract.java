/*
 * Fragment contract for editing a QRCode: requestQRCodeConfig delivers the plant, party and
 * location choice lists in one callback, requestQRCode loads an existing code by id, and save and
 * delete take the whole object.
 */
package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.model.Location;
import com.brimeno.qrcode.model.PartyA;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import java.util.List;

public interface QRCodeEditContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void requestQRCodeConfig();

        void requestQRCode(int id);

        void saveQRCode(QRCode qrCode);

        void deleteQRCode(QRCode qrCode);
    }

    interface View extends BaseFragmentView {
        void onConfigLoadSuccess(List<Plant> plants, List<PartyA> partyAs, List<Location> locations);

        void onLoadInfoFailed(Exception e);

        void onQRCodeSuccess(QRCode qrCode);

        void onQRCodeSaveSuccess();

        void onDeleteSuccess();
    }
}
