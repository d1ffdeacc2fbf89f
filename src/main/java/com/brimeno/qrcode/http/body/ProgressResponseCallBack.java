package com.brimeno.qrcode.http.body;

/**
 * Upload progress of a file part, called on the upload thread.
 */
public interface ProgressResponseCallBack {

    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
