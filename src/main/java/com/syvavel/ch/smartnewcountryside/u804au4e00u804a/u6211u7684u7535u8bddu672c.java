/*
 * Fragment that shows the signed-in user's contact list from the server, filtered by the text in
 * the search box. onCreateView binds the views, reads userId from the "user" shared preferences,
 * builds the adapter over the list field, and then loads the unfiltered list. Each text change
 * reloads page 0 with the full current text. Each row shows a name and an avatar loaded by Glide,
 * and offers a chat button and a call button. When userId is empty, every load opens u767bu5f55
 * instead of requesting data.
 */
package com.syvavel.ch.smartnewcountryside.u804au4e00u804a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 我的电话本
 */
public class u6211u7684u7535u8bddu672c extends BaseFragment {
    @BindView(R.id.contact_count)
    TextView mContactCount;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BaseRecyclerAdapter<PhoneBookBean.ListBean> adapter;
    /**
     * Backing list shared with the adapter: responses clear and refill this same instance so the
     * adapter sees the change after notifyDataSetChanged.
     */
    private List<PhoneBookBean.ListBean> list;
    private String userId = "";
    /**
     * Only ever set to 0 here, so only the first page of results is requested.
     */
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Read once per view creation; a login that happens while this view exists is not picked
        // up here, so every keystroke would still open u767bu5f55.
        userId = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        // Must run before initData, because the response callback writes into list and adapter.
        initAdapter();
        initData("");
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each character change sends its own request with the whole current text, not
                // only the typed characters.
                initData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_phone;
    }


    /**
     * Builds the row binder and attaches the adapter to the RecyclerView as a vertical list.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<PhoneBookBean.ListBean>(getActivity(), list, R.layout.adapter_phone_book,
                new BaseRecyclerAdapter.OnBindViewListener<PhoneBookBean.ListBean>() {
                    @Override
                    public void bindView(final BaseRecyclerAdapter.ViewHolder holder, final int position,
                                         final PhoneBookBean.ListBean entity) {
                        TextView name = holder.getView(R.id.name);
                        ImageView head = holder.getView(R.id.head);
                        ImageView chat = holder.getView(R.id.chat);
                        ImageView call = holder.getView(R.id.call);
                        name.setText(entity.getName());
                        Glide.with(u6211u7684u7535u8bddu672c.this.getActivity()).load(entity.getVia()).into(head);
                        chat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a one-to-one chat addressed by the contact's member id,
                                // not by the mobile number.
                                NimUIKit.startP2PSession(u6211u7684u7535u8bddu672c.this.getActivity(), entity.getMemberId());
                            }
                        });
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(entity.getMobile());
                            }
                        });
                    }
                });

        RecyclerViewHelper helper = new RecyclerViewHelper(getActivity(), recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }


    /**
     * Replaces the shown contacts with page 0 of the results for search, where an empty string
     * requests the unfiltered list.
     */
    private void initData(String search) {
        if ("".equals(userId)) {
            startActivity(new Intent(getActivity(), u767bu5f55.class));
        } else {
            page = 0;
            RetrofitFactory.getInstance().API()
                    .getMyPhoneBook(userId, String.valueOf(page), search)
                    .compose(BaseFragment.transformer()).compose(bindToLifecycle())
                    .subscribe(new ObserverService<PhoneBookBean>(getActivity()) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(BaseEntity<PhoneBookBean> value) {
                            // If the response lacks data or a list, the previous rows and count
                            // stay as they were.
                            if (list != null && value.getData() != null && value.getData().getList() != null) {
                                list.clear();
                                list.addAll(value.getData().getList());
                                adapter.notifyDataSetChanged();
                                // The count is the size of the list just received; for example, 5
                                // entries show "共有5位联系人".
                                mContactCount.setText("共有" + list.size() + "位联系人");
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex, String message) {
                            // Failures are only logged, so the previous results stay on screen.
                            Log.e("111", "onFailure: " + message);
                        }
                    });
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call and no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        callIntent.setData(data);
        startActivity(callIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
