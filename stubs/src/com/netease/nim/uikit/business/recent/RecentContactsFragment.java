// Stand-in for NetEase NimUIKit's RecentContactsFragment (not served by any registry): the recent-contacts list fragment; the app only creates it.
package com.netease.nim.uikit.business.recent;

import android.support.v4.app.Fragment;

public class RecentContactsFragment extends Fragment {
}
