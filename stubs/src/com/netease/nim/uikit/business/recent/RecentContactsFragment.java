// Stand-in for NetEase NimUIKit's RecentContactsFragment (not served by any registry): the one-to-one sessions of the UI kit's account in this process, newest first, each with its last message; a tap opens the session.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RecentContactsFragment extends Fragment {

    /** Per account: the accounts it has a session with and that session's last message, oldest first. */
    private static final Map<String, LinkedHashMap<String, String>> sessions = new HashMap<>();
    private static final Set<RecentContactsFragment> shown = new CopyOnWriteArraySet<>();

    private LinearLayout list;

    /** A text message sent from one account to another: the last message of their session on both sides. */
    public static synchronized void messageSent(String from, String to, String text) {
        put(from, to, text);
        put(to, from, text);
        for (RecentContactsFragment fragment : shown) {
            fragment.refresh();
        }
    }

    private static void put(String owner, String other, String text) {
        LinkedHashMap<String, String> own = sessions.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            sessions.put(owner, own);
        }
        own.remove(other);
        own.put(other, text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getActivity());
        list.setId(android.R.id.list);
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        shown.add(this);
        refresh();
    }

    @Override
    public void onStop() {
        shown.remove(this);
        super.onStop();
    }

    private synchronized void refresh() {
        list.removeAllViews();
        LinkedHashMap<String, String> own = sessions.get(NimUIKit.getAccount());
        List<String> accounts = own == null ? new ArrayList<String>() : new ArrayList<>(own.keySet());
        for (int i = accounts.size() - 1; i >= 0; i--) {
            final String account = accounts.get(i);
            TextView row = new TextView(getActivity());
            row.setPadding(24, 24, 24, 24);
            row.setText(account + "：" + own.get(account));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NimUIKit.startP2PSession(getActivity(), account);
                }
            });
            list.addView(row);
        }
    }
}
