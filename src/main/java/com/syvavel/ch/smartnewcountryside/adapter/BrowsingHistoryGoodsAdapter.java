/*
 * Fills a ListView-style list with browsing-history records, one row per
 * BrowsingHistoryEntity.ListBeanX.ListBean. getView inflates a row the first time, keeps a
 * ButterKnife-bound ViewHolder in the view's tag and reuses it for recycled rows, then writes
 * image, title, price, view count, address, seller and relative time. Tapping a row opens
 * WebViewActivity with a detail URL picked by the record's type string, with the stored userId
 * added when there is one. The userId is read once in the constructor.
 */
package com.syvavel.ch.smartnewcountryside.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;

import java.util.List;

public class BrowsingHistoryGoodsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BrowsingHistoryEntity.ListBeanX.ListBean> list;
    private Intent intent;
    private String userId;

    public BrowsingHistoryGoodsAdapter(Context context, List<BrowsingHistoryEntity.ListBeanX.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // The userId is read once, with an empty string as the default, and the click handler uses
        // that string to decide whether to add the userId parameter. A login or logout after the
        // adapter is built is not seen until a new adapter is made.
        userId = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
    }

    @Override
    public int getCount() {
        // The row count follows the caller's list, so the caller must call notifyDataSetChanged
        // after changing that list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the boxed position, not the bean, so callers that need the record must
        // index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        BrowsingHistoryEntity.ListBeanX.ListBean bean = list.get(position);
        // A null view means there is nothing to recycle: the row is inflated with attachToRoot
        // false because the ListView attaches it, and the holder is stored in the tag so later
        // recycled passes skip the view lookups.
        if (null == view) {
            view = inflater.inflate(R.layout.adapter_browsing_history_goods, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Glide.with(context).load(bean.getProductImage()).into(holder.img);
        holder.title.setText(bean.getTitle());
        // Either part may be null and then counts as an empty string. For example, univalence "12"
        // and unit null give "12", and both null give an empty price.
        holder.price.setText((bean.getUnivalence() == null ? "" : bean.getUnivalence()) + (bean.getUnit() == null ? "" : bean.getUnit()));
        holder.browseCount.setText(bean.getBrowse() + "人看过");
        holder.address.setText(bean.getAddress());
        holder.browser.setText(bean.getSeller());
        // The raw record time is handed to DateUtils.friendly_time, and that method alone decides
        // the text shown.
        holder.date.setText(DateUtils.friendly_time(bean.getTime()));
        // Each bind sets a fresh listener that replaces the one on a recycled row, so a tap always
        // acts on the bean and position of this pass.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                intent = new Intent(context, WebViewActivity.class);
                // A null type, or a type matching no case, leaves url empty, and WebViewActivity
                // is still started with an empty webUrl extra.
                if (bean.getType() != null) {
                    switch (bean.getType()) {
                        case "farmyard":
                            // Every case builds the same shape: the record id as the Id parameter,
                            // with userId appended only when it is non-empty. For example, id 42
                            // with userId "" sends just Id=42, while userId "7" gives
                            // Id=42&userId=7.
                            url = "".equals(userId) ? (
                                    "http://app.farmportal.example/index.php/web/farmyard/farmyardInfo?Id=" + list.get(position).getId()
                            ) : (
                                    "http://app.farmportal.example/index.php/web/farmyard/farmyardInfo?Id=" + list.get(position).getId() + "&userId=" + userId);
                            break;
                        case "pick":
                            url = "".equals(userId) ? (
                                    "http://app.farmportal.example/index.php/web/pick/pickInfo?Id=" + list.get(position).getId()
                            ) : (
                                    "http://app.farmportal.example/index.php/web/pick/pickInfo?Id=" + list.get(position).getId() + "&userId=" + userId);
                            break;
                        case "land":
                            url = "".equals(userId) ? (
                                    "http://app.farmportal.example/index.php/web/land/landInfo?Id=" + list.get(position).getId()
                            ) : (
                                    "http://app.farmportal.example/index.php/web/land/landInfo?Id=" + list.get(position).getId() + "&userId=" + userId);
                            break;
                        case "daiyang":
                            url = "".equals(userId) ? (
                                    "http://app.farmportal.example/index.php/web/daiyang/daiyanginfo?Id=" + list.get(position).getId()
                            ) : (
                                    "http://app.farmportal.example/index.php/web/daiyang/daiyanginfo?Id=" + list.get(position).getId() + "&userId=" + userId);
                            break;
                        case "goods":
                            url = "".equals(userId) ? (
                                    "http://app.farmportal.example/index.php/web/goods/goodsinfo?Id=" + list.get(position).getId()
                            ) : (
                                    "http://app.farmportal.example/index.php/web/goods/goodsinfo?Id=" + list.get(position).getId() + "&userId=" + userId);
                            break;

                    }
                }
                intent.putExtra("webUrl", url);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * The fields are filled by the generated view binding on construction, one view per annotated
     * id in the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.browse_count)
        TextView browseCount;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.browser)
        TextView browser;
        @BindView(R.id.date)
        TextView date;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
