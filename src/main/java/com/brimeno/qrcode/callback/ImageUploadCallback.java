/*
 * Reports an image upload's result string or exception, each with a Bundle of extras.
 */
package com.brimeno.qrcode.callback;

import android.os.Bundle;

/**
 * upload
 */
public interface ImageUploadCallback {

    void onUploadSuccess(String result, Bundle extras);

    void onUploadFailed(Exception ex, Bundle extras);
}
