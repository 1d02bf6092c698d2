/*
 * Builds the rows of a ListView from a caller-owned list of browsing-history items. Each row shows
 * an image loaded with Glide, the title, price and unit, a view count, the address and a relative
 * time from DateUtils. Tapping a row opens WebViewActivity with a detail URL chosen by the item's
 * type. The stored userId is added to that URL when it is non-empty.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6536u85cf;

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

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;

import java.util.List;

public class MyCollectionChildAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<BrowsingHistoryEntity.ListBeanX.ListBean> list;
    private Context context;
    private Intent intent;
    private String userId;

    public MyCollectionChildAdapter(Context con, List<BrowsingHistoryEntity.ListBeanX.ListBean> list) {
        this.context = con;
        // The caller's list reference is stored, so the rows reflect whatever the caller puts in
        // it once notifyDataSetChanged is called.
        this.list = list;
        // userId is read once, at construction. A later change to the stored value is not seen by
        // this adapter.
        userId = con.getSharedPreferences("user", 0).getString("userId", "");
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder as a tag. Only a fresh inflate creates and
        // attaches a new holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_my_collection_child, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item = (LinearLayout) convertView.findViewById(R.id.item);
        holder.img = (ImageView) convertView.findViewById(R.id.img);

        holder.title = (TextView) convertView.findViewById(R.id.title);
        holder.weight = (TextView) convertView.findViewById(R.id.weight);
        holder.count = (TextView) convertView.findViewById(R.id.count);
        holder.address = (TextView) convertView.findViewById(R.id.address);
        holder.date = (TextView) convertView.findViewById(R.id.date);

        Glide.with(context).load(list.get(position).getProductImage()).into(holder.img);
        holder.title.setText(list.get(position).getTitle() == null ? "" : list.get(position).getTitle());
        // The weight text joins univalence and unit, leaving out whichever is null. For example,
        // "12" and "/kg" give "12/kg", "12" with a null unit gives "12", and both null give "".
        if (list.get(position).getUnivalence() == null && list.get(position).getUnit() == null) {
            holder.weight.setText("");
        } else {
            holder.weight.setText((list.get(position).getUnivalence() == null ? "" : "" + list.get(position).getUnivalence()) + (list.get(position).getUnit() == null ? "" : "" + list.get(position).getUnit()));
        }
        // A null browse count shows nothing. Otherwise the count is followed by the fixed suffix
        // literal.
        holder.count.setText(list.get(position).getBrowse() == null ? "" : list.get(position).getBrowse() + "人看过");
        holder.address.setText(list.get(position).getAddress() == null ? "" : list.get(position).getAddress());
        holder.date.setText(DateUtils.friendly_time(list.get(position).getTime()));

        // A new listener is set on every bind, which replaces the recycled row's old one. A click
        // therefore uses the position this row was last bound to.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String webUrl = "";
                intent = new Intent(context, WebViewActivity.class);
                // The switch runs on the item's type string. A type outside the five cases leaves
                // webUrl as "", and that value is still put into the intent.
                switch (list.get(position).getType()) {
                    case "goods":
                        // Each case uses the same pattern: the detail page for the type with Id
                        // set to the item id. For example, id 7 with an empty userId gives
                        // "...?Id=7", and with userId "u1" it gives "...?Id=7&userId=u1".
                        webUrl = "".equals(userId) ? "http://app.farmmarket.example/index.php/web/goods/goodsinfo?Id=" +
                                list.get(position).getId() : "http://app.farmmarket.example/index.php/web/goods/goodsinfo?Id=" +
                                list.get(position).getId() + "&userId=" + userId;
                        break;
                    case "daiyang":
                        webUrl = "".equals(userId) ? "http://app.farmmarket.example/index.php/web/daiyang/daiyanginfo?Id=" +
                                list.get(position).getId() : "http://app.farmmarket.example/index.php/web/daiyang/daiyanginfo?Id=" +
                                list.get(position).getId() + "&userId=" + userId;
                        break;
                    case "pick":
                        webUrl = "".equals(userId) ? "http://app.farmmarket.example/index.php/web/pick/pickInfo?Id=" +
                                list.get(position).getId() : "http://app.farmmarket.example/index.php/web/pick/pickInfo?Id=" +
                                list.get(position).getId() + "&userId=" + userId;
                        break;
                    case "farmyard":
                        webUrl = "".equals(userId) ? "http://app.farmmarket.example/index.php/web/farmyard/farmyardInfo?Id="
                                + list.get(position).getId() : "http://app.farmmarket.example/index.php/web/farmyard/farmyardInfo?Id="
                                + list.get(position).getId() + "&userId=" + userId;
                        break;
                    case "land":
                        webUrl = "".equals(userId) ? "http://app.farmmarket.example/index.php/web/land/landInfo?Id=" +
                                list.get(position).getId() : "http://app.farmmarket.example/index.php/web/land/landInfo?Id=" +
                                list.get(position).getId() + "&userId=" + userId;
                        break;
                }
                // The intent field is rebuilt on each click, so it only ever holds the most recent
                // request.
                intent.putExtra("webUrl", webUrl);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout item;
        ImageView img;
        TextView title, weight, count, address, date;

    }
}
