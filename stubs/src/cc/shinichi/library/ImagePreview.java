// Stand-in for BigImageViewPager's ImagePreview (not served by any registry): shows images full screen in a Dialog, loaded by Glide.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One shared preview request: set the Context, the image(s) and the first index, then start().
 * The images page sideways on a black full-screen dialog with an "n/total" counter; a tap
 * closes it. The 下载 button (shown unless turned off) saves the current image to the gallery.
 * start() clears the request, so each preview sets what it needs.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<String> images = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;

    private ImagePreview() {
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        images.clear();
        images.add(image);
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public void start() {
        final Context ctx = context;
        final List<String> urls = new ArrayList<>(images);
        int first = Math.max(0, Math.min(index, urls.size() - 1));
        boolean download = showDownButton;
        reset();
        if (ctx == null || urls.isEmpty()) {
            return;
        }

        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);

        final ViewPager pager = new ViewPager(ctx);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ctx);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ctx).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        final TextView counter = new TextView(ctx);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(pad, pad, pad, pad);
        counter.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        if (download) {
            TextView down = new TextView(ctx);
            down.setText("下载");
            down.setTextColor(Color.WHITE);
            down.setBackgroundColor(0x66FFFFFF);
            down.setPadding(pad, pad / 2, pad, pad / 2);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            lp.setMargins(pad, pad, pad, pad);
            root.addView(down, lp);
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(ctx.getApplicationContext(), urls.get(pager.getCurrentItem()));
                }
            });
        }

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(first, false);
        counter.setText((first + 1) + "/" + urls.size());

        dialog.setContentView(root);
        dialog.show();
    }

    private void reset() {
        context = null;
        images.clear();
        index = 0;
        showDownButton = true;
    }

    /** Fetches the image through Glide's cache on a worker thread and adds it to the gallery. */
    private static void save(final Context app, final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    File file = Glide.with(app).asFile().load(url).submit().get();
                    saved = MediaStore.Images.Media.insertImage(app.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                } catch (Exception ignored) {
                    // reported below
                }
                final boolean ok = saved != null;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
