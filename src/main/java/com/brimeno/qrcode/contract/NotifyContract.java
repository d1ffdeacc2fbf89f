package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.model.Notify;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

import java.util.List;

public interface NotifyContract {

    interface Presenter extends BaseFragmentPresenter<View> {
        void requestNotify();

        /**
         * onDeleteSuccess returns the same id, since rows may have moved before the reply.
         */
        void deleteNotify(int id);
    }

    interface View extends BaseFragmentView {
        void onNotifyLoadSuccess(List<Notify> notifies);

        void onNotifyLoadFailed(Exception ex);

        void onDeleteSuccess(int id);
    }
}
