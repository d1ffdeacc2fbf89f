/*
 * Fragment contract for loading, saving and deleting a Plant, and for picking its cover image.
 * Deletion takes a password alongside the id.
 */
package com.brimeno.qrcode.contract;

import android.content.Intent;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface PlantEditContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void requestPlant(int id);

        void deletePlant(int id, String password);

        void savePlant(Plant plant);

        void pickCover();

        /**
         * Takes the requestCode, resultCode and Intent of an Android activity result; the cover's
         * outcome is reported to onCoverFinished as a URL string.
         */
        void parseCover(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseFragmentView {
        void onPlantLoaded(Plant plant);

        void onPlantFailed(Exception e);

        void onPlantDelete();

        void onCoverFinished(String url);

        void onSavePlantSuccess();
    }
}
