/*
 * Lists plants by giving BaseListPresenter the endpoint path and a parser that turns the response
 * JSON array into Plant objects.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONArray;
import com.brimeno.qrcode.contract.PlantListContract;
import com.brimeno.qrcode.model.Plant;

import java.util.List;

import javax.inject.Inject;

public class PlantListPresenter extends BaseListPresenter<Plant, PlantListContract.View>
        implements PlantListContract.Presenter {

    @Inject
    public PlantListPresenter() {

    }

    @Override
    protected List<Plant> parseData(JSONArray response) {
        return Plant.parseList(response);
    }

    @Override
    protected String getRequestUrl() {
        return "api/plant/all";
    }
}
