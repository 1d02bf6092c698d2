// Stand-in for qssq666 giftmodule's GiftAnimLayout (not served by any registry): a column of gift bars, one row per sender and gift, each hidden after the show duration.
package cn.qssq666.giftmodule.periscope;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.ui.StrokeTextView;

/**
 * Each row is the view the callback's getGiftLayout gives. In it, the first ImageView (depth
 * first) is the sender's face, the second the gift's image, and the first StrokeTextView shows
 * "x" plus the count the callback asks for. A gift whose key is already on screen updates that row
 * and shows it for the full duration again; when maxShowCount rows are showing, new keys wait in
 * order and show as rows go.
 */
public class GiftAnimLayout extends LinearLayout {

    public interface OnGiftBarFaceClick {
        void onClick(UserInfoI userInfo);
    }

    public interface KeyGenerationRuleHolder {
        String onRequestGenerationRule(GiftModelI giftModel, UserInfoI userInfo);
    }

    public interface GiftCallBack {
        /** The gift's row has gone. */
        void onGiftAnimOver(GiftModelI giftModel);

        /** A gift arrived whose key is already showing. */
        void onFindExistGiftAnim(GiftModelI existGiftModel);

        /** A gift gets a new row. */
        void onAddNewGift(GiftModelI newGiftModel);

        /** A gift with a new key has to wait for a free row. */
        void onAddWaitUnique(GiftModelI giftModel);

        /** The count the row shows. */
        int onRequestShowGiftCount(GiftModelI giftModel, StrokeTextView tvGiftNum);

        /** A new, unattached row view. */
        ViewGroup getGiftLayout(GiftAnimLayout parent);

        /** Loads the images into the holder's views; false leaves them empty. */
        boolean onBindPic(UserInfoI userModel, GiftModelI giftModel, GiftHolder giftHolder);
    }

    /** The views of one row. */
    public static class GiftHolder {
        public ImageView ivFace;
        public ImageView ivGift;
        StrokeTextView tvGiftNum;
        ViewGroup root;
        String key;
        UserInfoI user;
        GiftModelI gift;
        Runnable hide;
    }

    private static class Waiting {
        final UserInfoI user;
        final GiftModelI gift;

        Waiting(UserInfoI user, GiftModelI gift) {
            this.user = user;
            this.gift = gift;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, GiftHolder> showing = new LinkedHashMap<>();
    private final Map<String, Waiting> waiting = new LinkedHashMap<>();

    private GiftCallBack callBack;
    private OnGiftBarFaceClick faceClick;
    private KeyGenerationRuleHolder keyRule;
    private int maxShowCount = 2;
    private boolean mustAnimHide;
    private int hideAnimRes;
    private int showDuration = 3000;
    private boolean clearWhenFull;

    public GiftAnimLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapterAndCallBack(GiftCallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnGiftBarFaceClick(OnGiftBarFaceClick faceClick) {
        this.faceClick = faceClick;
    }

    public void setKeyGenerationRuleHolder(KeyGenerationRuleHolder keyRule) {
        this.keyRule = keyRule;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    /** true plays the hide animation before a row goes. */
    public void setMustAnimHide(boolean mustAnimHide) {
        this.mustAnimHide = mustAnimHide;
    }

    public void setHidenAnim(int animRes) {
        this.hideAnimRes = animRes;
    }

    /** How long, in ms, a row stays after its last gift. */
    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    /** true: when all rows are taken, clear them and show the new gift instead of queueing it. */
    public void setThanQueueClearFirstAndNotAddQueue(boolean clearWhenFull) {
        this.clearWhenFull = clearWhenFull;
    }

    /** Combo counting is left to the callback's count here, so this has nothing to tune. */
    public void setAllowAcrossAnimBug(boolean allow) {
    }

    /** Combo counting is left to the callback's count here, so this has nothing to tune. */
    public void setAcrossDValue(int value) {
    }

    /** Combo counting is left to the callback's count here, so this has nothing to tune. */
    public void setThanMaxShowClearZero(boolean clearZero) {
    }

    /** Shows gift from user, by the rules in the class comment. */
    public void showNewGift(Context context, UserInfoI user, GiftModelI gift) {
        String key = keyOf(gift, user);
        GiftHolder row = showing.get(key);
        if (row != null) {
            callBack.onFindExistGiftAnim(gift);
            row.user = user;
            row.gift = gift;
            callBack.onBindPic(user, gift, row);
            showCount(row);
            scheduleHide(row);
            return;
        }
        if (showing.size() >= maxShowCount) {
            if (!clearWhenFull) {
                Waiting before = waiting.put(key, new Waiting(user, gift));
                if (before == null) {
                    callBack.onAddWaitUnique(gift);
                }
                return;
            }
            for (GiftHolder shown : new ArrayList<>(showing.values())) {
                hide(shown, false);
            }
        }
        addRow(key, user, gift);
    }

    private String keyOf(GiftModelI gift, UserInfoI user) {
        if (keyRule != null) {
            return keyRule.onRequestGenerationRule(gift, user);
        }
        return gift.getGiftImage() + "|" + user.getUserId();
    }

    private void addRow(String key, UserInfoI user, GiftModelI gift) {
        callBack.onAddNewGift(gift);
        final GiftHolder row = new GiftHolder();
        row.key = key;
        row.user = user;
        row.gift = gift;
        row.root = callBack.getGiftLayout(this);
        List<ImageView> images = new ArrayList<>();
        collectViews(row.root, images, row);
        if (images.size() > 0) {
            row.ivFace = images.get(0);
        }
        if (images.size() > 1) {
            row.ivGift = images.get(1);
        }
        if (row.ivFace != null) {
            row.ivFace.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (faceClick != null) {
                        faceClick.onClick(row.user);
                    }
                }
            });
        }
        callBack.onBindPic(user, gift, row);
        showCount(row);
        addView(row.root);
        showing.put(key, row);
        scheduleHide(row);
    }

    private static void collectViews(View view, List<ImageView> images, GiftHolder row) {
        if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof StrokeTextView) {
            if (row.tvGiftNum == null) {
                row.tvGiftNum = (StrokeTextView) view;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), images, row);
            }
        }
    }

    private void showCount(GiftHolder row) {
        int count = callBack.onRequestShowGiftCount(row.gift, row.tvGiftNum);
        if (row.tvGiftNum != null) {
            row.tvGiftNum.setText("x" + count);
        }
    }

    private void scheduleHide(final GiftHolder row) {
        if (row.hide != null) {
            handler.removeCallbacks(row.hide);
        }
        row.hide = new Runnable() {
            @Override
            public void run() {
                hide(row, true);
            }
        };
        handler.postDelayed(row.hide, showDuration);
    }

    private void hide(final GiftHolder row, boolean animate) {
        handler.removeCallbacks(row.hide);
        showing.remove(row.key);
        if (animate && mustAnimHide && hideAnimRes != 0) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), hideAnimRes);
            animation.setFillAfter(true);
            row.root.startAnimation(animation);
            // Removal follows the animation's length, not its end callback, which only comes
            // when the row is drawn.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    remove(row);
                }
            }, animation.getDuration());
        } else {
            remove(row);
        }
    }

    private void remove(GiftHolder row) {
        row.root.clearAnimation();
        removeView(row.root);
        callBack.onGiftAnimOver(row.gift);
        Iterator<Map.Entry<String, Waiting>> next = waiting.entrySet().iterator();
        if (next.hasNext() && showing.size() < maxShowCount) {
            Map.Entry<String, Waiting> entry = next.next();
            next.remove();
            addRow(entry.getKey(), entry.getValue().user, entry.getValue().gift);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
