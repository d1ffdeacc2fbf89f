/*
 * Decides whether a newer build exists by comparing the installed versionCode with the server's,
 * and fetches that build to a local file before handing it to the system installer. checkUpdate
 * reads the installed code first, then compares it inside the JSON callback. downloadAndInstallApp
 * makes a blocking OkHttp call on an IO thread, emits whole-percent progress to the main thread
 * and, on completion, passes the same file to installApk. Both methods return the Disposable of
 * their request or download to the caller.
 */
package com.brimeno.qrcode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.brimeno.qrcode.callback.AppDownloadCallBack;
import com.brimeno.qrcode.callback.VersionUpdateCallBack;
import com.brimeno.qrcode.http.EasyHttp;
import com.brimeno.qrcode.http.callback.JSONObjectCallBack;
import com.brimeno.qrcode.http.exception.ApiException;
import com.brimeno.qrcode.model.Version;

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
 * Checks the server for a newer version, downloads the APK and opens the installer.
 */
public class VersionUpdateHelper {

    /**
     * hasNewVersion(true, ..) when the server's version_code is above the installed versionCode.
     */
    public static Disposable checkUpdate(Context context, VersionUpdateCallBack callBack) {
        // Read once, before the request, so the comparison uses the code at call time; a failed
        // package lookup gives 0, which makes any positive server code count as newer.
        final int currentCode = getVersionCode(context);
        return EasyHttp.get("api/version")
                .execute(new JSONObjectCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, JSONObject data, JSONObject raw) {
                        Version version = Version.parse(data);
                        // A null parse result goes to versionError, so hasNewVersion is never
                        // called with a null version from this path.
                        if (version == null) {
                            callBack.versionError(new Exception("版本信息为空"));
                        } else {
                            // Example: server 12 and installed 11 gives true; equal codes give
                            // false, but the version is still passed on.
                            callBack.hasNewVersion(version.versionCode > currentCode, version);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network and API failures use the same error callback as an empty
                        // version.
                        callBack.versionError(e);
                    }
                });
    }

    /**
     * Reports onDownloading(percent, false) while loading and onDownloading(100, true) when the
     * file is complete, then opens the installer. All callbacks run on the main thread.
     */
    public static Disposable downloadAndInstallApp(Activity activity, String apkUrl, AppDownloadCallBack callBack) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the cache
        // directory is the fallback; the fixed name means each download overwrites the last one.
        File dir = activity.getExternalFilesDir(null);
        final File apk = new File(dir != null ? dir : activity.getCacheDir(), "update.apk");
        // Because of subscribeOn, this body runs on an IO thread; any exception thrown here
        // reaches the error consumer instead of crashing.
        return Observable.<Integer>create(emitter -> {
            Request request = new Request.Builder().url(apkUrl).build();
            // try-with-resources closes the response on every exit, including the non-success
            // throw below.
            try (Response response = EasyHttp.getOkHttpClient().newCall(request).execute()) {
                // A non-2xx status becomes an IOException carrying the code, which reaches
                // onDownloadFailed through DownloadHelper.toException.
                if (!response.isSuccessful()) {
                    throw new IOException("下载失败 (" + response.code() + ")");
                }
                long total = response.body().contentLength();
                long done = 0;
                // Starting at -1 ensures the first computed value, 0, is emitted.
                int last = -1;
                byte[] buffer = new byte[8192];
                int read;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Unknown length (-1) stays at 0 until the end.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only whole-percent changes are emitted. Example: total 1,000,000 bytes
                        // and done 10,000 gives 10000 * 100 / 1000000 = 1; smaller steps in
                        // between produce no event.
                        if (progress != last) {
                            last = progress;
                            emitter.onNext(progress);
                        }
                    }
                }
            }
            // Completion is signalled only after both streams are closed, so the installer
            // receives the finished file.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> callBack.onDownloading(progress, false),
                        e -> callBack.onDownloadFailed(DownloadHelper.toException(e)),
                        () -> {
                            // Sent even when the length was unknown and progress stayed at 0.
                            callBack.onDownloading(100, true);
                            try {
                                installApk(activity, apk);
                            } catch (RuntimeException e) {
                                callBack.onDownloadFailed(e);
                            }
                        });
    }

    /**
     * API 24+ refuses file:// URIs in intents, so there the file goes out through the
     * FileProvider "<package>.fileprovider" (manifest provider, res/xml/file_paths).
     */
    private static void installApk(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI that this app owns.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Returns 0 when the package lookup throws NameNotFoundException.
     */
    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
