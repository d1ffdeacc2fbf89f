/*
 * Shows a loading dialog while DownloadPresenter saves an image, then dismisses it and reports
 * either the saved path or the error message in a toast.
 */
package com.brimeno.qrcode.activity;

import com.brimeno.qrcode.contract.DownloadContract;
import com.brimeno.qrcode.presenter.DownloadPresenter;

/**
 * Activity that can save a picture from the net to the phone through DownloadPresenter.
 */
public abstract class DownloadBaseActivity extends MVPBaseActivity<DownloadPresenter> implements DownloadContract.View {

    @Override
    protected void initInject() {
        // MVPBaseActivity.onViewCreated runs this before attaching the presenter, so mPresenter is
        // set by the time saveImage can be called.
        getActivityComponent().inject(this);
    }

    protected void saveImage(String url) {
        showLoadingDialog("正在保存图片 ...");
        mPresenter.saveImage(url);
    }

    @Override
    public void onDownloadFailed(Exception ex) {
        dismissLoadingDialog();
        showToast("图片保存失败: " + ex.getMessage());
    }

    @Override
    public void onDownloadSuccess(String path) {
        dismissLoadingDialog();
        showToast("图片已保存到 " + path);
    }
}
