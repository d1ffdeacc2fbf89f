// Stand-in for Luban 1.1.x (top.zibin:Luban, not served): compresses a picture file into a smaller
// JPEG in the app's cache dir (sides halved until below 1280 px, quality 60).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;

        Builder(Context context) {
            mContext = context;
        }

        /** The path to compress is the one given to get(String). */
        public Builder load(String path) {
            return this;
        }

        /** Compresses the file at path synchronously and returns the new file. */
        public File get(String path) throws IOException {
            if (path == null || !new File(path).isFile()) throw new IOException("图片不存在: " + path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("无法读取图片: " + path);
            File file = File.createTempFile("luban_", ".jpg", mContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) throw new IOException("压缩图片失败: " + path);
            } finally {
                bitmap.recycle();
            }
            return file;
        }
    }
}
