/*
 * Handles profile edits for a fragment view: picking an avatar, compressing and uploading it, and
 * saving single text fields. uploadAvatar compresses the chosen image with Luban on an IO thread.
 * Back on the main thread it hands the compressed path to uploadAvatarFile, which posts the file
 * and gives the returned URL to the view. saveProfile sends the name to its own endpoint and the
 * other fields as key/value pairs to a shared one. Each subscription is registered through
 * addSubscribe, and the network callbacks close the loading dialog and show a toast.
 */
package com.brimeno.qrcode.presenter;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.contract.ProfileContract;
import com.brimeno.qrcode.fragment.ProfileEditFragment;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.body.ProgressResponseCallBack;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.PostRequest;
import com.brimeno.qrcode.utils.PicturePickerHelper;
import com.brimeno.qrcode.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class ProfilePresenter extends RxFragmentPresenter<ProfileContract.View> implements ProfileContract.Presenter {
    @Inject
    public ProfilePresenter(){}

    @Override
    public void pickAvatar() {
        PicturePickerHelper.pickLogoOrAvatar(mView.getFragment());
    }

    @Override
    public void uploadAvatar(String filePath) {
        mView.showLoadingDialog("正在上传图片 ...");
        // Wrapping compression in Observable.create lets the blocking Luban get call run on
        // Schedulers.io instead of the main thread.
        Observable.<String>create(emitter -> {
            File file = Luban.with(mView.getContextOfView())
                    .load(filePath)
                    .get(filePath);
            // A null file or an empty path ends the stream with an error, which the observer
            // reports as a toast after closing the dialog.
            if(file==null || StringUtils.isEmpty(file.getAbsolutePath())) emitter.onError(new Exception("图片为空"));
            else {
                emitter.onNext(file.getAbsolutePath());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable puts the compression step under the same
                        // subscription bookkeeping as the network requests.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(String filePath) {
                        // The loading dialog stays open here; the callbacks in uploadAvatarFile
                        // are the ones that close it.
                        uploadAvatarFile(filePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void uploadAvatarFile(String filePath){
        addSubscribe(EasyHttp.post("api/avatar")
                .params("img", new File(filePath), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String message, JSONObject data, JSONObject extra) {
                        mView.dismissLoadingDialog();
                        mView.showToast(message);
                        // The new avatar address is read from the url field of the response data
                        // object and passed to the view.
                        mView.onAvatarUpload(data.getString("url"));
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void saveProfile(int type, String content) {
        mView.showLoadingDialog("正在保存信息 ...");
        // Only TYPE_NAME uses the modifyname endpoint; the other types go to modify with a key
        // naming the field.
        PostRequest request = EasyHttp.post(type==ProfileEditFragment.TYPE_NAME? "api/profile/modifyname":"api/profile/modify");
        // A type that matches no case adds no parameters, but the request to modify is still sent.
        switch (type){
            case ProfileEditFragment.TYPE_NAME:
                request.params("name", content);
                break;
            case ProfileEditFragment.TYPE_INTRO:
                request.params("key", "intro");
                request.params("value", content);
                break;
            case ProfileEditFragment.TYPE_DETAIL:
                request.params("key", "detail");
                request.params("value", content);
                break;
            case ProfileEditFragment.TYPE_MOBILE:
                // For example, TYPE_MOBILE with content "123" posts key=tel and value=123.
                request.params("key", "tel");
                request.params("value", content);
                break;
            case ProfileEditFragment.TYPE_ADDRESS:
                request.params("key", "address");
                request.params("value", content);
                break;
        }
        addSubscribe(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                mView.dismissLoadingDialog();
                mView.showToast("已保存");
                // Type and content are handed back so the view can update the matching field with
                // the saved value.
                mView.onProfileSave(type, content);
            }
        }));
    }
}
