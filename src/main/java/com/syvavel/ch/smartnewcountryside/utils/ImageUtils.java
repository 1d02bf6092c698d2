/*
 * Converts images between bitmaps, URIs, file paths, files, Base64 strings and compressed JPEG
 * bytes. All methods are static and keep no state. The methods that build a URI for a File switch
 * to a FileProvider content URI from API 24 on, using the authority in fileProvider. The file
 * writers put JPEGs in the root of external storage. getBytes reads an image file, scales it down,
 * then lowers JPEG quality until the bytes fit about 100 KB.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    /**
     * FileProvider authority; it must match a provider declared for the app, or getUriForFile
     * throws.
     */
    public static final String fileProvider = "com.syvavel.ch.smartnewcountryside";

    public static Bitmap getBitmapByUri(Context context, Uri uri) throws IOException {
        // A null uri returns null without querying.
        if (uri == null) {
            return null;
        }
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        return bitmap;
    }

    public static Bitmap getBitmapByFile(Context context, File file) throws IOException {
        Uri uri = null;
        if (file == null) {
            return null;
        }
        // From API 24 the file is exposed through a FileProvider content URI; older versions use a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, fileProvider, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        return bitmap;
    }

    public static Uri getUriByFile(Context context, File file) {
        if (file == null) {
            return null;
        }
        Uri uri = null;
        // Uses the same version switch as getBitmapByFile, but returns the URI without decoding
        // anything.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, fileProvider, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 获取地址
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getPathByURI(Context context, Uri uri) {
        // Asks the content provider only for the DATA column, which holds the file path of media
        // store images.
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        // Returns null when the query gives no cursor or an empty one. A cursor without the DATA
        // column makes getColumnIndexOrThrow throw.
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(column_index);
            }
        } finally {
            // Closing in finally releases the cursor even if reading the column throws.
            cursor.close();
        }
        return result;
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail but gives the largest output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();
                // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
                // after close.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the encoded output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * base64转换成bitmap
     *
     * @param base64
     * @return
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Malformed Base64 makes decode throw, while bytes that are not an image make
        // decodeByteArray return null.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }

    /**
     * 转化成file
     *
     * @param myBitmap
     * @return
     */
    public static File getFile(Bitmap myBitmap) {
        //创建临时文件
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses at quality 50 into memory, then copies those bytes to temp.jpg in the
        // external storage root, replacing whatever that file held before.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File f = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            f.createNewFile();
            //写入文件
            FileOutputStream fos = new FileOutputStream(f);
            try {
                InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
                // Copies through a 100 KB buffer until read returns -1 at the end of the bytes.
                byte[] buffer = new byte[100 * 1024];
                int len = 0;
                while ((len = (isBm.read(buffer))) != -1) {
                    fos.write(buffer, 0, len);
                }
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            // Exceptions are only printed, and the File is returned in either case.
            e.printStackTrace();
        }
        return f;
    }

    public static File bitmap2File(Bitmap bitmap, String name) {
        String fileName = Environment.getExternalStorageDirectory() + "/" + name + ".jpg";
        File file = new File(fileName);

        // Deletes any existing file of that name first, so the result holds only this bitmap.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            // A write failure returns null instead of the File.
            return null;
        }
        return file;
    }

    /**
     * 压缩到100kb左右（最低质量为5）
     *
     * @param filePath
     * @return
     */
    public static byte[] getBytes(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into options; no pixels are decoded, and the
        // returned bitmap is null.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        // 我们现在想生成一张 宽高都不超过1200分辨率的图片
        // 所以缩小的比例是
        int size = 1;
        // The longer side sets the factor. A 3000 x 2000 image gives (int)(3000 / 1200f) + 1 = 3,
        // and a 1000 x 1500 image gives (int)(1500 / 1200f) + 1 = 2. Images whose longer side is
        // at most 1200 keep factor 1.
        if (w >= h && w > 1200) {// 如果宽度大的话根据宽度固定大小缩放
            size = (int) (options.outWidth / 1200f) + 1;
        } else if (w < h && h > 1200) {// 如果高度高的话根据高度固定大小缩放
            size = (int) (options.outHeight / 1200f) + 1;
        }
        options.inSampleSize = size;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // The second pass decodes the pixels at the reduced size; a file that cannot be decoded
        // returns null.
        bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Each pass clears baos and recompresses 5 points lower, stopping once the JPEG is at most
        // 102400 bytes. Quality 5 is the floor, so the loop ends after compressing at 5 even if
        // the result is still larger; that is at most 19 extra passes, from 95 down to 5.
        while (baos.toByteArray().length > 100 * 1024) {
            baos.reset();// 重置bao为空
            quality = quality - 5;// 每次都减少5
            if (quality <= 5) {
                quality = 5;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 按当前质量压缩，把压缩后的数据存放到baos中
            if (quality == 5) {// 已达最低质量，不再继续压缩
                break;
            }
        }
        return baos.toByteArray();
    }
}
