// Stand-in for PictureSelector's PictureSelector (the served 2.7/3.x builds differ from this API): picks through Android's own ACTION_GET_CONTENT.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * create(activity).openGallery(kind)...forResult(code) opens the system picker for that kind;
 * the Activity gets the answer in onActivityResult under the same code, and
 * obtainMultipleResult(data) turns it into LocalMedia with readable file paths, applying the
 * options of the request that opened it (count, video length, image compression).
 */
public final class PictureSelector {

    /** The options of the last picker opened, read back when its answer arrives. */
    static PictureSelectionModel lastRequest;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** @param mimeType PictureMimeType.ofImage() or ofVideo() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Context context = context();
        if (data == null || context == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel request = lastRequest;
        for (Uri uri : uris) {
            if (request != null && result.size() >= request.maxCount()) {
                break;
            }
            String type = typeOf(context, uri);
            String path = toPath(context, uri, type);
            if (path == null) {
                continue;
            }
            int kind;
            if (type != null && type.startsWith("video/")) {
                kind = PictureMimeType.ofVideo();
            } else if (type != null && type.startsWith("image/")) {
                kind = PictureMimeType.ofImage();
            } else {
                kind = request != null && request.mimeType == PictureMimeType.ofVideo()
                        ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
            }
            String compressPath = null;
            if (kind == PictureMimeType.ofVideo()) {
                if (request != null && !request.lengthFits(path)) {
                    continue;
                }
            } else if (request != null && request.compress) {
                compressPath = compress(context, path, request);
            }
            result.add(new LocalMedia(path, kind, compressPath));
        }
        return result;
    }

    private static Context context() {
        if (appContext != null) {
            return appContext;
        }
        try {
            // The answer can arrive in a process that never called create().
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String typeOf(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            String type = context.getContentResolver().getType(uri);
            if (type != null) {
                return type;
            }
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return ext == null || ext.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }

    /** A file path the app can read: the file itself, the media store's file, or a cache copy. */
    private static String toPath(Context context, Uri uri, String type) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if (!"content".equals(scheme)) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                if (data != null && new File(data).canRead()) {
                    return data;
                }
            }
        } catch (Exception ignored) {
            // Not a media store item: copied below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        File copy = newCacheFile(context, "pick", ext);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            copy.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Re-encodes an image bigger than minimumCompressSize KB at the requested quality, as PNG
     * when imageFormat is ".png", else JPEG. Null when it is small enough or can't be decoded.
     */
    private static String compress(Context context, String path, PictureSelectionModel request) {
        File source = new File(path);
        if (source.length() <= request.minimumCompressSize * 1024L) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        boolean png = ".png".equalsIgnoreCase(request.imageFormat);
        File target = newCacheFile(context, "compress", png ? "png" : "jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    request.quality, out);
            return target.getAbsolutePath();
        } catch (Exception e) {
            target.delete();
            return null;
        } finally {
            close(out);
            bitmap.recycle();
        }
    }

    static long videoSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? -1 : Long.parseLong(ms) / 1000;
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private static File newCacheFile(Context context, String prefix, String ext) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        String name = prefix + "_" + System.nanoTime() + (ext != null ? "." + ext : "");
        return new File(dir, name);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // already closed
            }
        }
    }
}
