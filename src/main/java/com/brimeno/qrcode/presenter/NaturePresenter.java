/*
 * Asks the user to confirm a nature choice in a dialog and, once confirmed, posts it to the
 * server. The loading dialog is closed on either outcome, and the view hears of the choice through
 * onNatureSelected only on success.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.NatureContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.Profile;

import javax.inject.Inject;

public class NaturePresenter extends RxFragmentPresenter<NatureContract.View> implements NatureContract.Presenter {

    @Inject
    public NaturePresenter() {
    }

    @Override
    public void selectNature(int nature) {
        // Nothing is sent when this method runs. The request is built inside the listener handed
        // to the dialog, so it only goes out if that listener fires. The nature code is sent as
        // its decimal string, so 2 becomes "2".
        mView.showMessageDialog("确定选择" + Profile.getNatureString(nature) + "吗 ?", "取消", "确定", v -> {
            mView.showLoadingDialog(null);
            addSubscribe(EasyHttp.post("api/nature")
                    .params("nature", String.valueOf(nature))
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            mView.dismissLoadingDialog();
                            mView.showToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            mView.dismissLoadingDialog();
                            mView.showToast("已选择 " + Profile.getNatureString(nature));
                            mView.onNatureSelected();
                        }
                    }));
        });
    }
}
