package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.model.Notify;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import java.util.List;

public interface NotifyContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void requestNotify();

        /**
         * Takes both the record id and its list position, while onDeleteSuccess returns only the
         * position.
         */
        void deleteNotify(int id, int position);
    }

    interface View extends BaseFragmentView {
        void onNotifyLoadSuccess(List<Notify> notifies);

        void onNotifyLoadFailed(Exception ex);

        void onDeleteSuccess(int position);
    }
}
