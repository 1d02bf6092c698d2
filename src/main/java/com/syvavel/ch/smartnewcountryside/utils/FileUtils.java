package com.syvavel.ch.smartnewcountryside.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 将文件转换成Base64编码的字符串
     * <p>
     * The file's bytes are encoded as they are (no re-compression), with Base64.DEFAULT like
     * ImageUtils.bitmapToBase64, so ImageUtils.base64ToBitmap can read the result back.
     *
     * @param path 文件路径
     * @return the Base64 text, or null when path is null or the file cannot be read
     */
    public static String filePathToBase64(String path) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
