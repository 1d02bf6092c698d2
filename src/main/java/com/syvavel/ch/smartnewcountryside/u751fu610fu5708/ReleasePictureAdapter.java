/*
 * Shows up to nine base64-encoded images in a grid, followed by an add tile while fewer than nine
 * are present. The view type comes from the list size alone, so every position in one pass shares
 * it: 0 for an empty or null list (only the add tile), 1 for one to eight images (images plus the
 * add tile at index size), and 2 for nine or more (images only). Tapping the add tile opens a
 * bottom popup that launches the picture selector for one video or up to nine images. The results
 * go back to the hosting Activity by request code, and this adapter never appends them to the list
 * itself. Deleting removes the item from the shared list and rebinds all rows.
 */
package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;
import com.syvavel.ch.smartnewcountryside.utils.MyPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

public class ReleasePictureAdapter extends RecyclerView.Adapter<ReleasePictureAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held in a field so each option's click handler can close the popup it belongs to.
     */
    private MyPopupWindow popupWindow;

    public ReleasePictureAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Example: with 3 images every position gets 1 and getItemCount returns 4, so positions 0 to 2
     * show images and position 3 is the add tile.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList == null || mList.size() == 0) {
            return 0;
        } else if (mList.size() < 9) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All view types use the same layout; the type only decides what onBindViewHolder puts
        // into it.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_img, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReleasePictureAdapter.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                // This is the only tile for an empty list, which is why getItemCount returns 1 in
                // that case.
                viewHolder.img.setImageResource(R.mipmap.power);
                viewHolder.del.setVisibility(View.GONE);
                viewHolder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPop(viewHolder);
                    }
                });
                break;
            case 1:
                // A position equal to the list size is the extra slot that getItemCount adds after
                // the images.
                if (position == mList.size()) {
                    viewHolder.img.setImageResource(R.mipmap.power);
                    viewHolder.del.setVisibility(View.GONE);
                    viewHolder.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPop(viewHolder);
                        }
                    });
                } else {
                    Glide.with(mContext).load(ImageUtils.base64ToBitmap(mList.get(position))).into(viewHolder.img);
                    // Clearing the listener matters because holders are recycled: a holder that
                    // last showed the add tile would otherwise still open the popup from an image.
                    viewHolder.img.setOnClickListener(null);
                    viewHolder.del.setVisibility(View.VISIBLE);
                    viewHolder.del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position captured at bind time is the right index only because
                            // notifyDataSetChanged rebinds every row with fresh positions right
                            // after the removal.
                            mList.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
                break;
            // Nine or more images hide the add tile; deleting one drops the size to eight, the
            // type becomes 1 and the tile reappears at index 8.
            case 2:
                Glide.with(mContext).load(ImageUtils.base64ToBitmap(mList.get(position))).into(viewHolder.img);
                viewHolder.img.setOnClickListener(null);
                viewHolder.del.setVisibility(View.VISIBLE);
                viewHolder.del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                break;

        }
    }

    @Override
    public int getItemCount() {
        if (mList == null || mList.size() == 0) {
            return 1;
        } else if (mList.size() < 9) {
            return mList.size() + 1;
        }
        // Lists longer than nine still show only their first nine items.
        return 9;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            del = itemView.findViewById(R.id.del);
        }
    }

    /**
     * A new popup is built on every tap and shown at the bottom of the screen, anchored on the
     * tapped tile; the selector calls cast the context, so it must be an Activity.
     */
    private void showPop(final ViewHolder viewHolder) {
        popupWindow = new MyPopupWindow.Builder(mContext)
                .setView(R.layout.pop_syq)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.7f)
                .setFindViewListener(new MyPopupWindow.FindViewListener() {
                    @Override
                    public void itemView(View view) {
                        TextView video = view.findViewById(R.id.video);
                        TextView picture = view.findViewById(R.id.picture);
                        TextView cancel = view.findViewById(R.id.cancel);
                        video.setOnClickListener(new View.OnClickListener() {
                            @SuppressLint("IntentReset")
                            @Override
                            public void onClick(View v) {
                                popupWindow.disappear();
                                // Picks a single video of 1 to 15 seconds, with recording also
                                // capped at 15 seconds; the result comes back under request code
                                // 10001.
                                PictureSelector.create((Activity) mContext)
                                        .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .maxSelectNum(1)// 最大选择数量
                                        .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                        .previewVideo(true)
                                        .isCamera(true)// 是否显示拍照按钮
                                        .sizeMultiplier(1.0f)
                                        .synOrAsy(true)
                                        .videoMaxSecond(15)
                                        .videoMinSecond(1)
                                        .recordVideoSecond(15)//视频秒数录制
                                        .forResult(10001);
                            }
                        });
                        picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.disappear();
                                // Picks up to nine images with compression turned on; the results
                                // come back under request code 10002.
                                PictureSelector.create((Activity) mContext)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(9)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .sizeMultiplier(1.0f)
                                        .compress(true)// 是否压缩
                                        .cropCompressQuality(70)// 图片压缩后输出质量 0~ 100
                                        .minimumCompressSize(400)// 小于400kb的图片不压缩
                                        .synOrAsy(true)//同步true或异步false 压缩
                                        .forResult(10002);
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only closes the popup; nothing is selected.
                                popupWindow.disappear();
                            }
                        });
                    }
                })
                .build();
        popupWindow.showAtScreenBottom(viewHolder.img);
    }
}
