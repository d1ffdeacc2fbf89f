/*
 * Callback reporting an outcome either as a path string or an exception.
 */
package com.brimeno.qrcode.listener;

/**
 * <p>描述：图片下载监听</p>
 */
public interface PictureDownloadListener {

    void onDownloadSuccess(String path);

    void onDownloadFailed(Exception e);
}
