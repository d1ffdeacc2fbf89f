/*
 * Base for list screens: requestData sends a GET to the URL the subclass names, passes the reply's
 * data array to the subclass parser, and gives the resulting list to the view.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.brimeno.qrcode.contract.BaseListContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.model.HttpParams;
import com.brimeno.qrcode.http.request.GetRequest;
import com.brimeno.qrcode.model.BaseModel;

import java.util.List;

/**
 * 列表数据页面的 Presenter 基类
 *
 */
public abstract class BaseListPresenter<D extends BaseModel, T extends BaseListContract.View> extends RxFragmentPresenter<T> {

    /**
     * The caller supplies every query value in params; this method adds none of its own.
     */
    public void requestData(HttpParams params) {

        GetRequest request = EasyHttp.get(getRequestUrl());

        addSubscribe(request
                .params(params)
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, JSONObject rootJO, JSONObject rawJO) {
                        // A null root makes loadDataFinished receive null rather than an empty
                        // list, so views must handle both cases.
                        if (rootJO != null) {
                            // 对 data 节点的数据进行解析
                            JSONArray data = rootJO.getJSONArray("data");
                            List<D> listData = parseData(data);

                            mView.loadDataFinished(listData);
                        } else {
                            mView.loadDataFinished(null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.d(e.getMessage());
                        // The message is logged and forwarded to the view; no list is delivered on
                        // this path.
                        mView.loadDataError(e.getMessage());
                    }
                }));
    }

    protected abstract String getRequestUrl();

    /**
     * Receives the data array exactly as read from the reply, which fastjson returns as null when
     * the key is absent, and returns the items for the view.
     */
    protected abstract List<D> parseData(JSONArray data);
}
