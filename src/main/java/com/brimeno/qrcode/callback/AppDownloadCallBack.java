package com.brimeno.qrcode.callback;

/**
 * App下载回调
 */
public interface AppDownloadCallBack {

    /**
     * current progress
     *
     * @param current current
     * @param loading loading
     */
    void onDownloading(int current, boolean loading);


    /**
     * Called when the download stops with an error. The exception carries the cause.
     */
    void onDownloadFailed(Exception e);

}
