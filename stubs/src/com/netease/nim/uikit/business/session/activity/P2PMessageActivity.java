// Stand-in for NetEase NimUIKit's P2P session screen (not served by any registry): a plain screen naming the account the session is with.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);

        TextView accountView = new TextView(this);
        accountView.setGravity(Gravity.CENTER);
        accountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        accountView.setText(account);
        setContentView(accountView);
    }
}
