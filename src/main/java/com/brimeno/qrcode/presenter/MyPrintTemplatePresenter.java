/*
 * Lists saved print templates by plugging an endpoint and a parser into BaseListPresenter's
 * requestData.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.contract.MyPrintTemplateContract;
import com.brimeno.qrcode.model.MyPrintTemplate;

import java.util.List;

import javax.inject.Inject;

public class MyPrintTemplatePresenter extends BaseListPresenter<MyPrintTemplate, MyPrintTemplateContract.View> implements MyPrintTemplateContract.Presenter {

    @Inject
    public MyPrintTemplatePresenter() {
    }

    @Override
    protected List<MyPrintTemplate> parseData(JSONArray data) {
        // Turns the data array into MyPrintTemplate items through the model's parseList.
        return MyPrintTemplate.parseList(data);
    }

    @Override
    protected String getRequestUrl() {
        // Relative path that requestData passes to EasyHttp.get.
        return "api/print/mytemplate/allPage";
    }
}
