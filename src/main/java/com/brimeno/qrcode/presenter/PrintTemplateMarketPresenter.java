/*
 * Plugs the print template market into BaseListPresenter by naming the market endpoint and
 * converting each returned JSON array into PrintTemplate objects.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.contract.PrintTemplateMarketContract;
import com.brimeno.qrcode.model.PrintTemplate;

import java.util.List;

import javax.inject.Inject;

public class PrintTemplateMarketPresenter extends BaseListPresenter<PrintTemplate, PrintTemplateMarketContract.View>
        implements PrintTemplateMarketContract.Presenter {
    @Inject
    public PrintTemplateMarketPresenter(){}

    @Override
    protected List<PrintTemplate> parseData(JSONArray data) {
        // Field mapping lives entirely in PrintTemplate.parseList, so changes to the response
        // format belong there.
        return PrintTemplate.parseList(data);
    }

    @Override
    protected String getRequestUrl() {
        return "api/print/market/all";
    }
}
