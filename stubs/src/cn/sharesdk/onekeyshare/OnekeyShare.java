// Stand-in for ShareSDK's OnekeyShare (not served by any registry): hands the share on to Android's ACTION_SEND chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Shares as plain text: the text, then the link on its own line. A network image cannot be
 * attached to ACTION_SEND without downloading it, so its address is shared only when there is no
 * link.
 */
public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private String imageUrl;

    /** Single sign-on belongs to the platform clients; the system chooser has none to disable. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        appendLine(body, text);
        if (!isEmpty(url)) {
            appendLine(body, url);
        } else {
            appendLine(body, imageUrl);
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());

        Intent chooser = Intent.createChooser(send, isEmpty(title) ? "分享" : title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static void appendLine(StringBuilder body, String line) {
        if (isEmpty(line)) {
            return;
        }
        if (body.length() > 0) {
            body.append('\n');
        }
        body.append(line);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
