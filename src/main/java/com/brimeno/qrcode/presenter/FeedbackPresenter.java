/*
 * Sends user feedback to the server, with an optional contact value, after checking that the
 * content is not empty, and reports progress and the result through the view's dialog and toasts.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.FeedbackContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.PostRequest;
import com.brimeno.qrcode.utils.StringUtils;

import javax.inject.Inject;

public class FeedbackPresenter extends RxFragmentPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    @Inject
    public FeedbackPresenter() {
    }

    @Override
    public void saveFeedback(String content, String contact) {

        // Empty content stops here with a toast, before any dialog is shown or request is built.
        if (StringUtils.isEmpty(content)) {
            mView.showToast("内容不能为空");
            return;
        }

        mView.showLoadingDialog("正在提交反馈 ...");

        PostRequest request = EasyHttp.post("api/feedback");
        request.params("content", content);
        // Contact is optional: when empty, the key is left out of the request rather than sent
        // blank.
        if (!StringUtils.isEmpty(contact)) {
            request.params("contact", contact);
        }

        addSubscribe(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                mView.showToast("感谢您的反馈, 我会及时处理.");
                // onFeedbackSave is called only on success, after the dialog has been dismissed.
                mView.onFeedbackSave();
            }
        }));
    }
}
