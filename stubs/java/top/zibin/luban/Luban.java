// Stand-in for Luban (top.zibin.luban), not served by any registry.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression off the main thread: the image is decoded at a power-of-two sample size that
 * brings its longer side to at most 1280 px and written as a JPEG into the target dir. Files
 * under ignoreBy KB are passed on as they are. Results come back on the main thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreSizeKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreSizeKb = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }, "luban").start();
        }

        private File compress() throws IOException {
            if (file == null || !file.exists()) {
                throw new IOException("no image to compress: " + file);
            }
            if (file.length() <= ignoreSizeKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Doubles the sample size until the long side fits 1280 px, e.g. 5000 px gives 2500 at
            // 2 and stops at 4 with 1250; the library's Luban picks the sample size from the ratio
            // of the sides instead.
            while (longSide / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // EXIF orientation is not read, so a rotated JPEG is written as stored, while the
            // library's Luban turns it upright.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
