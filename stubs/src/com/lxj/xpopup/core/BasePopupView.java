// Stand-in for XPopup's BasePopupView (not served by any registry): a popup laid over its Activity's content view.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A full-screen layer added over the Activity's content view. On the first show() it inflates
 * the subclass's getImplLayoutId() into itself and runs onCreate(), then the callback's
 * onCreated(). While shown it takes every touch: a touch outside the popup's layout dismisses
 * it (unless turned off), and so does Back. dismiss() removes the layer; a later show() puts the
 * same views back without creating them again.
 */
public abstract class BasePopupView extends FrameLayout {

    /** The options from XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private View implView;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    protected abstract int getImplLayoutId();

    /** The popup's layout is inflated and attached: look up and wire its views here. */
    protected void onCreate() {
    }

    /** Largest width of the popup's layout in px; 0 means the screen's. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the popup's layout in px; 0 means the screen's. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Fixed width of the popup's layout in px; 0 lets the layout decide. */
    protected int getPopupWidth() {
        return 0;
    }

    /** Fixed height of the popup's layout in px; 0 lets the layout decide. */
    protected int getPopupHeight() {
        return 0;
    }

    /** The popup's own animation; null means none (shown and removed at once). */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    /** Where the popup's layout sits in the screen: Gravity.CENTER, or Gravity.BOTTOM. */
    int popupGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup must be made with an Activity context");
        }
        if (activity.isFinishing()) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (!created) {
            created = true;
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
            onCreate();
            if (popupInfo.callback != null) {
                popupInfo.callback.onCreated();
            }
        }
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (implView == null || implView.getVisibility() == GONE) {
            return;
        }
        int maxWidth = limit(getMaxWidth(), width);
        int maxHeight = limit(getMaxHeight(), height);
        ViewGroup.LayoutParams lp = implView.getLayoutParams();
        implView.measure(
                childSpec(getPopupWidth(), lp.width, maxWidth, popupGravity() == Gravity.BOTTOM),
                childSpec(getPopupHeight(), lp.height, maxHeight, false));
    }

    private static int limit(int max, int available) {
        return max > 0 ? Math.min(max, available) : available;
    }

    private static int childSpec(int fixed, int layoutSize, int max, boolean fill) {
        if (fixed > 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(fixed, max), MeasureSpec.EXACTLY);
        }
        if (fill || layoutSize == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
        }
        if (layoutSize > 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(layoutSize, max), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (implView == null || implView.getVisibility() == GONE) {
            return;
        }
        int w = implView.getMeasuredWidth();
        int h = implView.getMeasuredHeight();
        int left = (getWidth() - w) / 2;
        int top = popupGravity() == Gravity.BOTTOM ? getHeight() - h : (getHeight() - h) / 2;
        implView.layout(left, top, left + w, top + h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect inside = new Rect();
            if (implView != null) {
                implView.getHitRect(inside);
            }
            if (!inside.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        // The screen behind the popup gets no touches while it is shown.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
