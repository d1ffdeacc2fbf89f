/*
 * Downloads a URL on an io thread with the shared OkHttp client and writes the body to a
 * timestamp-named JPEG in the public pictures directory. The saved path, or the failure, then goes
 * to the listener on the main thread. copy is package-visible and is also used for picked
 * pictures.
 */
package com.brimeno.qrcode.utils;

import android.os.Environment;

import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.listener.PictureDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files with EasyHttp's OkHttp client (same session cookies).
 */
public class DownloadHelper {

    /**
     * Saves the picture into the public pictures dir. The listener is called on the main thread
     * with the saved file's path or the error.
     */
    public static Disposable downloadPicture(String url, PictureDownloadListener listener) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
                // A non-2xx status fails with its code instead of saving an error page as a
                // picture.
                if (!response.isSuccessful()) {
                    throw new IOException("下载失败 (" + response.code() + ")");
                }
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The result of mkdirs is ignored; if the directory still doesn't exist,
                // FileOutputStream throws and onDownloadFailed receives that error.
                dir.mkdirs();
                // The millisecond timestamp gives each download its own file name.
                File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                return file.getAbsolutePath();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onDownloadSuccess, e -> listener.onDownloadFailed(toException(e)));
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    static Exception toException(Throwable e) {
        // RxJava can deliver Errors as well as Exceptions; wrapping them means the listener always
        // receives an Exception.
        return e instanceof Exception ? (Exception) e : new Exception(e);
    }
}
