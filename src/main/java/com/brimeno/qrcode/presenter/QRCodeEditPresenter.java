/*
 * Drives the QR code edit screen: it loads the plant, party and location choices and an existing
 * record, validates and saves a record, and deletes one after a confirm dialog and a password
 * prompt. Saving runs in stages: saveQRCode checks fields, uploadImageIfNeed compresses and
 * uploads each local image on an io thread and collects the returned URLs in imageUrls, its
 * onComplete swaps those URLs into the model, and postQRCodeData sends the form. Deletion runs
 * deleteQRCode, requirePassword, then postDelete. Requests and Rx pipelines are registered through
 * addSubscribe, so detaching the view cancels them.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.brimeno.qrcode.callback.ConfirmDialogCallBack;
import com.brimeno.qrcode.contract.QRCodeEditContract;
import com.brimeno.qrcode.helper.PasswordConfirmHelper;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.PostRequest;
import com.brimeno.qrcode.model.Location;
import com.brimeno.qrcode.model.PartyA;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.model.QRCode;
import com.brimeno.qrcode.utils.CookieUtils;
import com.brimeno.qrcode.utils.ImageUploadHelper;
import com.brimeno.qrcode.utils.URLUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class QRCodeEditPresenter extends RxFragmentPresenter<QRCodeEditContract.View>
        implements QRCodeEditContract.Presenter {

    /**
     * Password dialog helper from the latest delete attempt, kept so that postDelete's success
     * callback can close it.
     */
    private PasswordConfirmHelper helper;
    /**
     * Remote URLs returned by the uploads of one save, in the order the local images were emitted;
     * onComplete maps them back by position.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Inject
    public QRCodeEditPresenter() {

    }

    @Override
    public void requestQRCodeConfig() {
        // A null payload still counts as success, so the view receives three null lists rather
        // than an error.
        addSubscribe(EasyHttp.get("api/qrcode/config")
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String data, JSONObject json, JSONObject extras) {
                        if (json != null) {
                            // Each list is parsed from its own key of the payload: plant, partya
                            // and location.
                            List<Plant> plants = Plant.parseQRCodeConfigPlant(json.getJSONArray("plant"));
                            List<PartyA> partyAs = PartyA.parseQRCodeListPartyA(json.getJSONArray("partya"));
                            List<Location> locations = Location.parseQRCodeListLocation(json.getJSONArray("location"));

                            mView.onConfigLoadSuccess(plants, partyAs, locations);
                        } else {
                            mView.onConfigLoadSuccess(null, null, null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The ApiException is rewrapped as a plain Exception that carries only its
                        // message.
                        mView.onLoadInfoFailed(new Exception(e.getMessage()));
                    }
                }));
    }

    @Override
    public void requestQRCode(int qrcodeId) {
        // The id is sent as a string parameter, and the parsed record goes straight to the view.
        addSubscribe(EasyHttp.get("api/qrcode/detail")
                .params("id", String.valueOf(qrcodeId))
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String data, JSONObject json, JSONObject extras) {
                        QRCode qrCode = QRCode.parseDetail(json, true);
                        mView.onQRCodeSuccess(qrCode);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.onLoadInfoFailed(new Exception(e.getMessage()));
                    }
                }));
    }

    @Override
    public void saveQRCode(final QRCode qrCode) {
        // Validation stops at the first failing rule with a toast and sends nothing: plantId must
        // be non-zero and quantity must be within 1 to 100, so 100 passes while 0 or 101 is
        // rejected.
        if (qrCode.plantId == 0) {
            mView.showToast("请选择植物");
            return;
        }
        if (qrCode.quantity <= 0) {
            mView.showToast("请输入二维码数量");
            return;
        }
        if (qrCode.quantity > 100) {
            mView.showToast("每次最多能生成 100 枚二维码");
            return;
        }

        uploadImageIfNeed(qrCode);
    }

    private void uploadImageIfNeed(final QRCode qrCode) {
        mView.showLoadingDialog("正在保存 ...");

        // Cleared on each save because the list is a field; leftover URLs from an earlier save
        // would shift every index used in onComplete.
        imageUrls.clear();

        // Emits the cover first and then each photo in list order, but only paths that URLUtils
        // reports as local; remote URLs are left as they are and emit nothing.
        Observable.create((ObservableOnSubscribe<String>) observableEmitter -> {
            if (URLUtils.isLocalURL(qrCode.coverImg)) {
                observableEmitter.onNext(qrCode.coverImg);
            }

            if (qrCode.photos != null) {
                for (int i = 0; i < qrCode.photos.size(); i++) {
                    if (URLUtils.isLocalURL(qrCode.photos.get(i).url)) {
                        observableEmitter.onNext(qrCode.photos.get(i).url);
                    }
                }
            }

            // With no local images the stream completes at once, and onComplete posts the form
            // without any upload.
            observableEmitter.onComplete();
        }).map(path -> {
            // Runs on the io thread: it compresses the image, then uploads it with a blocking OkGo
            // call and turns the response into a URL, so URLs come out in the same order as the
            // paths.
            File compressFile = Luban.with(mView.getContextOfView()).load(path).get(path);
            if (compressFile == null) {
                // Throwing here ends the stream through onError, so the form is never posted.
                throw new Exception("压缩图片失败");
            } else {
                CookieUtils.setOKGoCookie();

                return ImageUploadHelper.parseURL(OkGo.<String>post(EasyHttp.getBaseUrl() + "api/upload/image")
                        .tag(this)//
                        .params("file", compressFile)//
                        .converter(new StringConvert())//
                        .adapt()//
                        .execute());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that detaching the view disposes the pipeline even midway
                        // through the uploads.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(String url) {
                        imageUrls.add(url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Walks the model with the same isLocalURL test and order as the emitter,
                        // so the n-th local path gets the n-th URL. Example: a local cover and
                        // photos [remote, local] give imageUrls [c, p]; the cover takes c, index
                        // becomes 1, and the second photo takes p.
                        int index = 0;
                        if (URLUtils.isLocalURL(qrCode.coverImg)) {
                            qrCode.coverImg = imageUrls.get(0);
                            index = 1;
                        }
                        if (qrCode.photos != null) {
                            for (int i = 0; i < qrCode.photos.size(); i++) {
                                if (URLUtils.isLocalURL(qrCode.photos.get(i).url)) {
                                    qrCode.photos.get(i).url = imageUrls.get(index);
                                    index++;
                                }
                            }
                        }

                        // The form is posted only after every upload has succeeded.
                        postQRCodeData(qrCode);
                    }
                });
    }

    private void postQRCodeData(final QRCode qrCode) {
        // Id, plant, quantity, location and party ids are always sent, with 0 sent when location
        // or partyA is null.
        PostRequest request = EasyHttp.post("api/qrcode/new")
                .params("id", String.valueOf(qrCode.id))
                .params("plant_id", String.valueOf(qrCode.plantId))
                .params("quantity", String.valueOf(qrCode.quantity))
                .params("location_id", String.valueOf(qrCode.location != null ? qrCode.location.id : 0))
                .params("partya_id", String.valueOf(qrCode.partyA != null ? qrCode.partyA.id : 0));
        // Optional fields go through addParams, which drops null values; the numeric fields are
        // turned into strings first, so they are never null and always sent.
        addParams(request, "cover_img", qrCode.coverImg);
        addParams(request, "cover_width", String.valueOf(qrCode.coverWidth));
        addParams(request, "cover_height", String.valueOf(qrCode.coverHeight));
        addParams(request, "born_in", qrCode.bornIn);
        addParams(request, "spec", qrCode.spec);
        addParams(request, "come_from", qrCode.comeFrom);
        addParams(request, "sole_story", qrCode.soleStory);
        addParams(request, "male_female_parent", qrCode.maleFemaleParent);
        addParams(request, "is_show_plant_photo", String.valueOf(qrCode.showPlantPhotos ? 1 : 0));
        addParams(request, "remarks", qrCode.remarks);
        // Extras and photos are sent as JSON strings, and by now the photos hold the uploaded
        // URLs.
        addParams(request, "extra", JSON.toJSONString(qrCode.extras));
        addParams(request, "photos", JSON.toJSONString(qrCode.photos));
        addSubscribe(request
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String str) {
                        mView.dismissLoadingDialog();
                        // QRCode.isValidId on the id picks which of two confirmation toasts is
                        // shown before the view is notified.
                        mView.showToast(QRCode.isValidId(qrCode.id) ? "已保存" : "二维码已生成");
                        mView.onQRCodeSaveSuccess();
                    }
                }));
    }

    /**
     * Adds the parameter only when its value is non-null; an empty string is still sent.
     */
    private void addParams(PostRequest request, String key, String value) {
        if (value != null) {
            request.params(key, value);
        }
    }

    @Override
    public void deleteQRCode(final QRCode qrCode) {
        // A null record is ignored. The confirm text includes the record's quantity, only OK moves
        // on to the password prompt, and cancel does nothing.
        if (qrCode != null) {
            mView.showConfirmDialog("此二维码有 " + qrCode.quantity + " 枚二维码相关联, 如果删除, " +
                    "这些二维码将失效, 确定删除吗 ?", "删除", new ConfirmDialogCallBack() {
                @Override
                public void onOK() {
                    requirePassword(qrCode);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    private void requirePassword(final QRCode qrCode) {
        // Each attempt replaces any earlier helper, so postDelete's success callback closes the
        // most recent dialog.
        helper = new PasswordConfirmHelper();
        // The entered password goes to postDelete together with the record id.
        helper.showPasswordInput(mView.getContextOfView(), password -> postDelete(qrCode.id, password));
    }

    private void postDelete(int qrcodeId, String password) {
        mView.showLoadingDialog("正在删除");

        addSubscribe(EasyHttp.post("api/qrcode/delete")
                .params("id", String.valueOf(qrcodeId))
                .params("password", password)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the password dialog stays open, because only the success path
                        // hides it.
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        mView.dismissLoadingDialog();

                        if (helper != null) {
                            helper.hideDialog();
                        }

                        mView.showToast("已删除");
                        mView.onDeleteSuccess();
                    }
                }));
    }
}
