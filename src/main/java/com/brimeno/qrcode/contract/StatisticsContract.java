package com.brimeno.qrcode.contract;

import com.brimeno.qrcode.base.BaseFragmentView;
import com.brimeno.qrcode.model.Statistics;
import com.brimeno.qrcode.presenter.BaseFragmentPresenter;

public interface StatisticsContract {

    interface Presenter extends BaseFragmentPresenter<View> {

        /**
         * The result arrives as a Statistics object or as an Exception.
         */
        void requestStatistics();
    }

    interface View extends BaseFragmentView {
        void onStatisticsLoadSuccess(Statistics statistics);

        void onStatisticsLoadFailed(Exception e);
    }
}
