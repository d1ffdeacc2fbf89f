package com.brimeno.qrcode.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.brimeno.qrcode.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Picks pictures with the system's own screens: a chooser over the gallery (ACTION_GET_CONTENT,
 * image/*) and the camera. The result reaches the fragment's onActivityResult with request code
 * 188, and the on...ActivityResult methods turn it into local file paths; content:// results are
 * copied into the cache dir first. Other request codes and cancelled picks give null.
 */
public class PicturePickerHelper {
    public static final int REQUEST_CODE = 188;
    /**
     * The camera writes here (through the FileProvider); a result renames the file so the next
     * photo does not overwrite it.
     */
    private static final String CAMERA_FILE = "camera.jpg";

    public static void pickSinglePicture(SupportFragment fragment) {
        pick(fragment, false);
    }

    public static void pickMultiPicture(SupportFragment fragment) {
        pick(fragment, true);
    }

    /**
     * Picked like any single picture (no crop).
     */
    public static void pickLogoOrAvatar(SupportFragment fragment) {
        pick(fragment, false);
    }

    public static String onSinglePictureActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> paths = onMultiPictureActivityResult(requestCode, resultCode, data);
        return paths == null ? null : paths.get(0);
    }

    public static String onPickLogoOrAvatarActivityResult(int requestCode, int resultCode, Intent data) {
        return onSinglePictureActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null when nothing usable was picked.
     */
    public static List<String> onMultiPictureActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return null;
        }
        Context context = App.getApplicationComponent().getContext();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        if (uris.isEmpty()) {
            // The camera wrote EXTRA_OUTPUT and returned no uri.
            File photo = new File(context.getCacheDir(), CAMERA_FILE);
            File kept = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            if (photo.length() > 0 && photo.renameTo(kept)) {
                paths.add(kept.getAbsolutePath());
            }
        }
        for (int i = 0; i < uris.size(); i++) {
            String path = toPath(context, uris.get(i), i);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths.isEmpty() ? null : paths;
    }

    private static void pick(SupportFragment fragment, boolean multiple) {
        Context context = fragment.getContext();
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);

        File photo = new File(context.getCacheDir(), CAMERA_FILE);
        photo.delete();
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // ClipData + flags let the camera app write the uri when the chooser starts it.
        camera.setClipData(ClipData.newRawUri("", output));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooser = Intent.createChooser(gallery, "选择图片");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        fragment.startActivityForResult(chooser, REQUEST_CODE);
    }

    /**
     * file:// gives its path; anything else is copied into the cache dir. Null if it can't be read.
     */
    private static String toPath(Context context, Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(context.getCacheDir(),
                "pick_" + System.currentTimeMillis() + "_" + index + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                DownloadHelper.copy(in, out);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
