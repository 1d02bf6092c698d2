/*
 * Mirrors the sibling record fragment, but requests getCTJILUList with "1" as second argument and
 * prefixes amounts with "-". Order of work: bind the views in onCreateView, read userId, build the
 * adapter over the list field, then fetch page 0. The callback then refills that same list and
 * notifies the adapter.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class u63d0u73b0 extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    private List<RecordBean.ListBean> list;
    private BaseRecyclerAdapter<RecordBean.ListBean> adapter;
    private String userId = "";
    private int page = 0;
    private String totalPage = "";
    private Intent intent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chognzhi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // init depends on the recycler field being bound, so binding has to happen first.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {

        // Uses the private "user" preferences (mode 0). A missing userId becomes "".
        userId = getActivity().getSharedPreferences("user", 0).getString("userId", "");
        initAdapter();
        initData();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // The adapter renders directly from the list created on the previous line. Later rows
        // reach the screen only through clear/addAll on that instance followed by
        // notifyDataSetChanged.
        adapter = new BaseRecyclerAdapter<>(getActivity(), list, R.layout.adapter_record, new BaseRecyclerAdapter.OnBindViewListener<RecordBean.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, RecordBean.ListBean Bean) {
                TextView date = holder.getView(R.id.date);
                TextView money = holder.getView(R.id.money);
                date.setText(Bean.getTime());
                // A stored money of "20" shows as "-20".
                money.setText("-" + Bean.getMoney());
            }
        });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(getActivity(), recycler);
        recyclerViewHelper.setListViewForVertical(adapter);
        recyclerViewHelper.setSpaceList(0, 0, 1, 1);
    }

    private void initData() {
        // When isEmpty() reports true, the u767bu5f55 activity opens instead and nothing is
        // fetched.
        if (isEmpty()) {
            intent = new Intent(getActivity(), u767bu5f55.class);
            startActivity(intent);
            return;
        }
        // Each call asks only for page 0.
        page = 0;
        // bindToLifecycle is composed after the shared transformer, so the subscription follows
        // the fragment's lifecycle.
        RetrofitFactory.getInstance().API()
                .getCTJILUList(userId, "1", String.valueOf(page))
                .compose(BaseFragment.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<RecordBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<RecordBean> t) {
                        // All four null checks must pass before anything changes. Then clear plus
                        // addAll swaps in the response rows without duplicating earlier ones.
                        if (list != null && adapter != null && t.getData() != null && t.getData().getList() != null) {
                            list.clear();
                            list.addAll(t.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bindings made in onCreateView.
        unbinder.unbind();
    }
}
