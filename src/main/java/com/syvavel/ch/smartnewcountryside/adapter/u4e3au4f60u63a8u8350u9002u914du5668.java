/*
 * Feeds a RecyclerView from a list of GoodsEntity items and mixes two row kinds: a goods row when
 * the item's image is null and an ad row when it is set. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row and wires a
 * tap that opens WebViewActivity with a "webUrl" extra. Goods rows build that address from the
 * item id, plus the stored user id if there is one. Ad rows take the address straight from the
 * item. The list is held by reference, so the item count and binding follow its current contents.
 */
package com.syvavel.ch.smartnewcountryside.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.entity.GoodsEntity;

import java.util.List;

public class u4e3au4f60u63a8u8350u9002u914du5668 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<GoodsEntity> list;
    Context mContext;
    LayoutInflater mInflater;
    /**
     * Scratch values that every tap rewrites before the activity starts, so no tap relies on what
     * an earlier one left here.
     */
    String webUrl = "";
    Intent mIntent;
    String userId = "";

    public u4e3au4f60u63a8u8350u9002u914du5668(Context context, List<GoodsEntity> list) {
        this.mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
        // The user id is read once, at construction, so an id stored later is not seen until a new
        // adapter is built. An empty string means no id is stored.
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = sp.getString("userId","");
    }

    @Override
    public int getItemViewType(int position) {
        // A null image marks an ordinary goods item (type 0). Any non-null value, even an empty
        // string, makes the row an ad (type 1).
        if (list.get(position).getImage() == null) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new GoodsViewHolder(mInflater.inflate(R.layout.adapter_home_goods, parent, false));
            case 1:
                return new AdViewHolder(mInflater.inflate(R.layout.adapter_goods_ad, parent, false));
        }
        // Reached only for a type other than 0 or 1, which getItemViewType never returns, and it
        // falls back to the goods layout.
        return new GoodsViewHolder(mInflater.inflate(R.layout.adapter_home_goods, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
            // A null or empty product image is replaced with a plain color, so a recycled view
            // does not keep a previous row's picture.
            if (list.get(position).getProductImage() != null && !"".equals(list.get(position).getProductImage())) {
                Glide.with(mContext).load(list.get(position).getProductImage()).into(viewHolder.img);
            } else {
                viewHolder.img.setImageResource(R.color.bg_color);
            }
            viewHolder.title.setText(list.get(position).getTitle());
            // The unit price is joined directly to the unit with no separator, so "12" and "/kg"
            // give "12/kg".
            viewHolder.price.setText(list.get(position).getUnivalence() + list.get(position).getUnit());
            viewHolder.address.setText(list.get(position).getAddress());
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no stored user id the address carries only the goods id. With one, for
                    // example id 7 and user 42, it ends in "?Id=7&userId=42".
                    if("".equals(userId)) {
                        webUrl = "http://app.farmgoods.example/index.php/web/goods/goodsinfo?Id=" + list.get(position).getId();
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        mIntent.putExtra("webUrl", webUrl);
                        mContext.startActivity(mIntent);
                    }else{
                        webUrl = "http://app.farmgoods.example/index.php/web/goods/goodsinfo?Id=" + list.get(position).getId()+"&userId="+userId;
                        mIntent = new Intent(mContext, WebViewActivity.class);
                        mIntent.putExtra("webUrl", webUrl);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            // Ad rows have no fallback image here, because a non-null image is what chose this row
            // type.
            Glide.with(mContext).load(list.get(position).getImage()).into(viewHolder.img);
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ad's own web address is passed to the activity unchanged.
                    webUrl = list.get(position).getWebUrl();
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("webUrl", webUrl);
                    mContext.startActivity(mIntent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per list item, and goods and ads share the same index space.
        return list.size();
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            this.img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Caches the goods layout's views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        ImageView img,bw;
        TextView title, price, address;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            img = itemView.findViewById(R.id.img);
            bw = itemView.findViewById(R.id.bw);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            address = itemView.findViewById(R.id.address);
        }
    }
}
