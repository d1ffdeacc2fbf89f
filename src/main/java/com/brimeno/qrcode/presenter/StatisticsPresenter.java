/*
 * Loads statistics for its view: a non-null payload is parsed by Statistics.parse and delivered,
 * while a null payload or a request error goes to onStatisticsLoadFailed.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.contract.StatisticsContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.Statistics;

import javax.inject.Inject;

public class StatisticsPresenter extends RxFragmentPresenter<StatisticsContract.View>
        implements StatisticsContract.Presenter {

    @Inject
    public StatisticsPresenter() {

    }

    @Override
    public void requestStatistics() {
        addSubscribe(EasyHttp.get("api/statistics")
            .execute(new JSONObjectCallBack<String>() {
                @Override
                public void onSuccess(String data, JSONObject json, JSONObject extras) {
                    if (json != null) {
                        mView.onStatisticsLoadSuccess(Statistics.parse(json));
                    } else {
                        // A null payload counts as a failure and is reported with a fixed message.
                        mView.onStatisticsLoadFailed(new Exception("解析数据出了点问题"));
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // The ApiException is rewrapped as a plain Exception that carries only its
                    // message.
                    mView.onStatisticsLoadFailed(new Exception(e.getMessage()));
                }
            }));
    }
}
