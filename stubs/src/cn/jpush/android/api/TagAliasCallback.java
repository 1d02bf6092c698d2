// Stand-in for JPush's TagAliasCallback (not served by any registry): the answer to setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means the alias was set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
