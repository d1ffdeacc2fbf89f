/*
 * Downloads an image from a URL through DownloadHelper and forwards either the saved path or the
 * failure to the view; the returned Disposable goes to addSubscribe.
 */
package com.brimeno.qrcode.presenter;

import com.brimeno.qrcode.contract.DownloadContract;
import com.brimeno.qrcode.listener.PictureDownloadListener;
import com.brimeno.qrcode.utils.DownloadHelper;

import javax.inject.Inject;

public class DownloadPresenter extends RxActivityPresenter<DownloadContract.View> implements DownloadContract.Presenter {

    @Inject
    public DownloadPresenter() {
    }

    @Override
    public void saveImage(String url) {

        // The listener only relays results; no retry, toast or dialog is added here.
        addSubscribe(DownloadHelper.downloadPicture(url, new PictureDownloadListener() {
            @Override
            public void onDownloadFailed(Exception e) {
                mView.onDownloadFailed(e);
            }

            @Override
            public void onDownloadSuccess(String imagePath) {
                mView.onDownloadSuccess(imagePath);
            }
        }));

    }
}
