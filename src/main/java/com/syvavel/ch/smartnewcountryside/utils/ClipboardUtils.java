package com.syvavel.ch.smartnewcountryside.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具
 */
public class ClipboardUtils {

    /**
     * 获取剪贴板内容
     *
     * @return the text of the first clip item, or "" when the clipboard holds no text, so callers
     * can call contains() on it directly
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null && manager.hasPrimaryClip()) {
            ClipData clip = manager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(context);
                if (text != null) {
                    return text.toString();
                }
            }
        }
        return "";
    }

    /**
     * 清空剪贴板
     * <p>
     * The clip is replaced by empty text, which works on every API level; getClipboardContent
     * then returns "".
     */
    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }
}
