/*
 * Shows the user's saved items in a list. initData sets the title, reads userId, attaches a
 * MyCollectionAdapter over the list field, then requests page 0 from getBrowsingHistoryList with
 * "1" as third argument. On success the returned groups replace the list contents; on failure the
 * message is logged.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6536u85cf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

public class u6211u7684u6536u85cf extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv)
    MyListView lv;
    private SharedPreferences sharedPreferences;
    private String userId = "";
    private MyCollectionAdapter adapter;
    private List<BrowsingHistoryEntity.ListBeanX> list;
    private int page = 0;
    private String totalPage = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoucang);
        // initData touches the title and lv fields, so they must already be bound by the time
        // onCreate calls it.
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    private void initData() {
        title.setText("我的收藏");
        sharedPreferences = getSharedPreferences("user", 0);
        // A missing userId gives "", and that value is sent with the request.
        userId = sharedPreferences.getString("userId", "");
        initAdapter();
        getMyCollection();

    }

    private void initAdapter() {
        list = new ArrayList<>();
        // The adapter shares this list instance. getMyCollection fills it in place rather than
        // replacing it.
        adapter = new MyCollectionAdapter(u6211u7684u6536u85cf.this, list);
        lv.setAdapter(adapter);
    }

    private void getMyCollection() {
        // When the inherited isEmpty() check is true, the u767bu5f55 activity is started instead
        // of loading.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // Only the first page is fetched; page is reset to 0 on each call.
            page = 0;
            RetrofitFactory.getInstance().API()
                    .getBrowsingHistoryList(userId, String.valueOf(page), "1")
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<BrowsingHistoryEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<BrowsingHistoryEntity> t) {
                            // clear followed by addAll makes each successful load replace the rows
                            // instead of adding to them. A null list in the payload keeps the
                            // current rows.
                            if (t != null && t.getData().getList() != null) {
                                list.clear();
                                list.addAll(t.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Log.e("onFailure", "onFailure: " + errorMsg);
                        }
                    });
        }
    }
}
