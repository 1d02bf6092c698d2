/*
 * Settings activity that shows the total cache size, refreshed on each resume and after a clear.
 * It handles back, logout, cache clearing, and opening address management or
 * u4feeu6539u624bu673au53f7. Logout clears the "user" preferences, from which the address screens
 * read userId, removes the JPush alias, and logs out of the NIM AuthService. It then starts
 * HomeActivity by reusing this activity's intent.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.utils.DataCleanManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class u8bbeu7f6e extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.clean_cache_size)
    TextView cleanCacheSize;


    private SharedPreferences sharedPreferences;

    @Override
    protected void onResume() {
        super.onResume();
        // Stays null if getTotalCacheSize throws; the exception is only printed, and the null is
        // passed to setText below.
        String cacheSize = null;

        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cleanCacheSize.setText(cacheSize);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
    }

    @OnClick({R.id.back, R.id.exit,R.id.clear,R.id.management_address,R.id.modify_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exit:
                // commit() writes synchronously, so the stored userId is already gone before
                // HomeActivity starts.
                sharedPreferences.edit().clear().commit();
                JPushInterface.deleteAlias(this, 1111);
                NIMClient.getService(AuthService.class).logout();
                // Reuses the incoming intent with its extras and flags and only retargets it to
                // HomeActivity; this activity is not finished here.
                Intent intent = getIntent();
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
                break;
            case R.id.management_address:
                startActivity(u6536u8d27u5730u5740.class);
                break;
            case R.id.clear:

                // Clears first and then recomputes the size, so the label shows what is actually
                // left rather than an assumed zero.
                DataCleanManager.clearAllCache(this);
                try {
                    cleanCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.modify_phone:
                startActivity(u4feeu6539u624bu673au53f7.class);
                break;
        }
    }
}
