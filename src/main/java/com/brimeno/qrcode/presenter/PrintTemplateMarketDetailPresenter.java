/*
 * Adds a print template from the market to the user's own templates with one POST, keeping a
 * loading dialog open while it runs. On success it posts a MyPrintTemplateEvent on the default
 * EventBus for subscribers. On either outcome it then closes the dialog, shows a toast and calls
 * the view's onAddToMyTemplate.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.PrintTemplateMarketDetailContract;
import com.brimeno.qrcode.event.MyPrintTemplateEvent;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.PostRequest;
import com.brimeno.qrcode.utils.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PrintTemplateMarketDetailPresenter extends RxFragmentPresenter<PrintTemplateMarketDetailContract.View>
        implements PrintTemplateMarketDetailContract.Presenter {

    @Inject
    public PrintTemplateMarketDetailPresenter(){}

    @Override
    public void addToMyTemplate(int printTemplateId, String newName, boolean isDefault) {
        mView.showLoadingDialog(null);
        PostRequest request = EasyHttp.post("api/print/mytemplate/add");
        request.params("tid", String.valueOf(printTemplateId));
        // The name parameter is sent only when newName is non-empty, so a null or empty name
        // leaves it out of the request.
        if(!StringUtils.isEmpty(newName)) request.params("name", newName);
        // The flag is sent as a number string: true becomes "1" and false becomes "0".
        request.params("is_default", String.valueOf(isDefault? 1:0));
        addSubscribe(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.getMessage());
                // The view is notified on failure too, so its onAddToMyTemplate must not assume
                // the template was added.
                mView.onAddToMyTemplate();
            }

            @Override
            public void onSuccess(String data) {
                EventBus.getDefault().post(new MyPrintTemplateEvent(true));
                mView.dismissLoadingDialog();
                mView.showToast("已加入我的模板");
                mView.onAddToMyTemplate();
            }
        }));
    }
}
