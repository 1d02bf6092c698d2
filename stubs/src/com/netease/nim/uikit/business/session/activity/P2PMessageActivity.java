// Stand-in for NetEase NimUIKit's P2P session screen (not served by any registry): a plain screen naming the account the session is with, where the UI kit's account sends it text messages.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

public class P2PMessageActivity extends Activity {

    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(account);

        final LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView accountView = new TextView(this);
        accountView.setGravity(Gravity.CENTER);
        accountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        accountView.setText(account);
        page.addView(accountView);

        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        page.addView(input);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        page.addView(send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (NimUIKit.getAccount() == null) {
                    Toast.makeText(P2PMessageActivity.this, "未登录", Toast.LENGTH_SHORT).show();
                } else if (!text.isEmpty()) {
                    RecentContactsFragment.messageSent(NimUIKit.getAccount(), account, text);
                    TextView sent = new TextView(P2PMessageActivity.this);
                    sent.setText(text);
                    page.addView(sent, page.getChildCount() - 2);
                    input.setText("");
                }
            }
        });
        setContentView(page);
    }
}
