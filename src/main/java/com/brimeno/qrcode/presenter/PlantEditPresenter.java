/*
 * Loads, edits, saves and deletes a single plant record. Saving is a two-stage pipeline: savePlant
 * shows a loading dialog and uploads every photo whose URL is still local, one after another on an
 * IO thread. It then swaps the returned remote URLs into the photo list in the same order, and
 * only then posts all plant fields. The imageUrls field carries the uploaded URLs between those
 * stages. Cover images take a separate path through the picture picker and the inherited
 * uploadImage, and they report the new URL without saving the plant.
 */
package com.brimeno.qrcode.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.brimeno.qrcode.callback.ImageUploadCallback;
import com.brimeno.qrcode.contract.PlantEditContract;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.callback.SimpleCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.http.request.PostRequest;
import com.brimeno.qrcode.model.Plant;
import com.brimeno.qrcode.utils.CookieUtils;
import com.brimeno.qrcode.utils.ImageUploadHelper;
import com.brimeno.qrcode.utils.PicturePickerHelper;
import com.brimeno.qrcode.utils.StringUtils;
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

public class PlantEditPresenter extends RxFragmentPresenter<PlantEditContract.View>
        implements PlantEditContract.Presenter {

    /**
     * Holds the remote URLs collected during one save, in the order their local photos were
     * emitted. It is cleared at the start of every save and read by index when the stream
     * completes.
     */
    private List<String> imageUrls;

    @Inject
    public PlantEditPresenter() {
        imageUrls = new ArrayList<>();
    }

    @Override
    public void requestPlant(int plantID) {
        mView.showLoadingDialog("正在获取植物 ...");
        addSubscribe(EasyHttp.get("api/plant/detail")
                .params("id", String.valueOf(plantID))
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, JSONObject data, JSONObject raw) {
                        mView.dismissLoadingDialog();
                        // Plant.parseDetail builds the model from the response data object. The
                        // message and raw objects are not used.
                        Plant plant = Plant.parseDetail(data);
                        mView.onPlantLoaded(plant);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.onPlantFailed(new Exception(e.getMessage()));
                    }
                }));
    }

    @Override
    public void pickCover() {
        PicturePickerHelper.pickSinglePicture(mView.getFragment());
    }

    @Override
    public void parseCover(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored without a message.
        if (requestCode == PicturePickerHelper.REQUEST_CODE) {
            String picturePath = PicturePickerHelper.onSinglePictureActivityResult(requestCode, resultCode, data);
            // A null or empty path ends with a toast and no upload.
            if (!StringUtils.isEmpty(picturePath)) {
                uploadCover(picturePath);
            } else {
                mView.showToast("未选择照片");
            }
        }
    }

    /**
     * Uploads the cover through the inherited uploadImage. On success the view receives the remote
     * URL, but the plant itself is not saved until savePlant runs. The bundle argument is not
     * used.
     */
    private void uploadCover(String imagePath) {
        uploadImage(imagePath, new ImageUploadCallback() {
            @Override
            public void onUploadSuccess(String url, Bundle bundle) {
                mView.onCoverFinished(url);
                mView.showToast("封面已上传");
            }

            @Override
            public void onUploadFailed(Exception e, Bundle bundle) {
                mView.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void savePlant(Plant plant) {
        uploadImageIfNeed(plant);
    }

    /**
     * The loading dialog shown here stays up across all uploads and the final post. It is closed
     * either by onError below or by the callbacks in postPlantData. A null photo list, or one with
     * no local URLs, gives an empty stream that completes at once and goes straight to the post.
     */
    private void uploadImageIfNeed(Plant plant) {
        mView.showLoadingDialog("正在保存 ...");
        imageUrls.clear();
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (plant.plantPhotos != null) {
                for (int i = 0; i < plant.plantPhotos.size(); i++) {
                    // Only local URLs are emitted, and remote ones stay as they are. onComplete
                    // repeats the same isLocalURL test and walks the list in the same order. That
                    // shared order is what lets the nth uploaded URL replace the nth local photo.
                    if (URLUtils.isLocalURL(plant.plantPhotos.get(i).url)) {
                        emitter.onNext(plant.plantPhotos.get(i).url);
                    }
                }
            }
            emitter.onComplete();
        })
                .map(s -> {
                    // Runs on the IO thread chosen by subscribeOn. Each photo is compressed and
                    // then uploaded with a blocking execute, so uploads happen one at a time and
                    // their results keep the emission order.
                    File file = Luban.with(mView.getContextOfView()).load(s).get(s);
                    if (file == null) {
                        // Throwing here ends the whole stream through onError. The plant is not
                        // posted, and URLs already collected are not applied.
                        throw new Exception("压缩图片失败");
                    } else {
                        // This upload goes through OkGo directly rather than EasyHttp, and the
                        // cookie helper is called before each such request.
                        CookieUtils.setOKGoCookie();
                        // Inside the lambda, this still refers to the presenter, so the request is
                        // tagged with the presenter instance.
                        Response<String> response = OkGo.<String>post(EasyHttp.getBaseUrl() + "api/upload/image")
                                .tag(this)
                                .params("file", file)
                                .converter(new StringConvert())
                                .adapt()
                                .execute();
                        return ImageUploadHelper.parseURL(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(String s) {
                        imageUrls.add(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Example: photos [remote A, local B, local C] emit B then C. imageUrls
                        // becomes [uB, uC], and this loop rewrites the list to [A, uB, uC] before
                        // posting.
                        if (plant.plantPhotos != null) {
                            int index = 0;
                            for (int i = 0; i < plant.plantPhotos.size(); i++) {
                                if (URLUtils.isLocalURL(plant.plantPhotos.get(i).url)) {
                                    plant.plantPhotos.get(i).url = imageUrls.get(index++);
                                }
                            }
                        }
                        postPlantData(plant);
                    }
                });
    }

    /**
     * The id is always sent. Other fields go through addParams, which skips nulls. String.valueOf
     * never returns null, so every field built with it is always sent, and hasFlower goes as 1 or
     * 0.
     */
    private void postPlantData(Plant plant) {
        PostRequest request = EasyHttp.post("api/plant/modify");
        request.params("id", String.valueOf(plant.id));
        addParams(request, "baike_id", String.valueOf(plant.baikeID));
        addParams(request, "name", plant.name);
        addParams(request, "latin_name", plant.latinName);
        addParams(request, "alias_name", plant.aliasName);
        addParams(request, "phylum", plant.phylum);
        addParams(request, "phylum_latin", plant.phylumLatin);
        addParams(request, "class_ch", plant.classCH);
        addParams(request, "class_latin", plant.classLatin);
        addParams(request, "order_ch", plant.orderCH);
        addParams(request, "order_latin", plant.orderLatin);
        addParams(request, "family", plant.family);
        addParams(request, "family_latin", plant.familyLatin);
        addParams(request, "genus", plant.genus);
        addParams(request, "genus_latin", plant.genusLatin);
        addParams(request, "species", plant.species);
        addParams(request, "species_latin", plant.speciesLatin);
        addParams(request, "origin", plant.origin);
        addParams(request, "in_a_word", plant.inAWord);
        addParams(request, "summary", plant.summary);
        addParams(request, "cover_img", plant.coverImg);
        addParams(request, "cover_width", String.valueOf(plant.coverWidth));
        addParams(request, "cover_height", String.valueOf(plant.coverHeight));
        addParams(request, "light", String.valueOf(plant.light));
        addParams(request, "water", String.valueOf(plant.water));
        addParams(request, "temperature", String.valueOf(plant.temperature));
        addParams(request, "has_flower", String.valueOf((plant.hasFlower) ? 1 : 0));
        addParams(request, "florescence_start", String.valueOf(plant.florescenceStart));
        addParams(request, "florescence_end", String.valueOf(plant.florescenceEnd));
        addParams(request, "description", plant.description);
        addParams(request, "morphology", plant.morphology);
        addParams(request, "growth_habit", plant.growthHabit);
        addParams(request, "geo_distribution", plant.geoDistribution);
        addParams(request, "plant_value", plant.plantValue);
        addParams(request, "cultivation", plant.cultivation);
        addParams(request, "fertilizer", plant.fertilizer);
        addParams(request, "soil", plant.soil);
        addParams(request, "maintenance", plant.maintenance);
        addParams(request, "story", plant.story);
        // Extras and photos are sent as JSON text. By now the photos already carry the remote URLs
        // swapped in by onComplete.
        addParams(request, "extra", JSON.toJSONString(plant.plantExtras));
        addParams(request, "photos", JSON.toJSONString(plant.plantPhotos));

        addSubscribe(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mView.dismissLoadingDialog();
                mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                mView.dismissLoadingDialog();
                mView.showToast("保存完成");
                mView.onSavePlantSuccess();
            }
        }));
    }

    /**
     * A null value leaves the key out of the request entirely, rather than sending an empty value.
     */
    private void addParams(PostRequest request, String key, String value) {
        if (value != null) {
            request.params(key, value);
        }
    }

    @Override
    public void deletePlant(int plantID, String password) {
        mView.showLoadingDialog("正在删除植物");
        // The password travels in the same request as the id. The view learns of the deletion only
        // through onPlantDelete after success.
        addSubscribe(EasyHttp.post("api/plant/delete")
                .params("password", password)
                .params("id", String.valueOf(plantID))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        mView.dismissLoadingDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        mView.dismissLoadingDialog();
                        mView.showToast("删除成功");
                        mView.onPlantDelete();
                    }
                }));

    }
}
