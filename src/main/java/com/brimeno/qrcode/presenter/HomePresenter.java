/*
 * Checks for a newer app version, shows an update dialog when there is one, and on request
 * downloads and installs the package while relaying progress to the view. Both helper calls return
 * a Disposable that is handed to addSubscribe.
 */
package com.brimeno.qrcode.presenter;

import com.orhanobut.logger.Logger;
import com.brimeno.qrcode.callback.AppDownloadCallBack;
import com.brimeno.qrcode.callback.VersionUpdateCallBack;
import com.brimeno.qrcode.contract.HomeContract;
import com.brimeno.qrcode.model.Version;
import com.brimeno.qrcode.utils.DialogUtils;
import com.brimeno.qrcode.utils.VersionUpdateHelper;

import javax.inject.Inject;

public class HomePresenter extends RxFragmentPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter(){
    }

    @Override
    public void checkUpdate() {
        addSubscribe(VersionUpdateHelper.checkUpdate(mView.getContextOfView(), new VersionUpdateCallBack() {
            @Override
            public void hasNewVersion(boolean hasNew, Version version) {
                if (hasNew) {
                    showUpdateDialog(version);
                }
            }

            // A failed check is ignored, so the screen stays unchanged.
            @Override
            public void versionError(Exception e) {
                //获取版本信息失败
            }
        }));
    }

    /**
     * 提示更新信息
     */
    private void showUpdateDialog(final Version version) {
        Logger.d("有新版本. " + version.versionName);
        // Confirming only passes version.url to the view's hasUpdate; the download itself starts
        // when downloadApp is called. forceUpdate is handed to the dialog unchanged.
        DialogUtils.showUpdateDialog(
                mView.getContextOfView(),
                version.versionName,
                version.content,
                confirm -> {
                    // 开始下载
                    mView.hasUpdate(version.url);
                },
                version.forceUpdate);
    }

    @Override
    public void downloadApp(String url) {

        addSubscribe(VersionUpdateHelper.downloadAndInstallApp(mView.getActivityOfView(), url, new AppDownloadCallBack() {
            @Override
            public void onDownloading(int progress, boolean finish) {
                // Every progress step reaches the view, and the toast appears once finish is true.
                mView.updateProgressDialog(progress, finish);

                if (finish) {
                    mView.showToast("下载完毕");
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // A failure forces the progress to 100 and finished, so the view leaves its
                // download state, and then the error message is shown.
                mView.updateProgressDialog(100, true);
                mView.showToast(e.getMessage());
            }
        }));

    }
}
