package com.cytedor.iroad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling: every change of position, reaching the bottom, and the
 * start (touch) and end (release) of a drag.
 */
public class ListenedScrollView extends ScrollView {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    private OnScrollListener onScrollListener;

    public ListenedScrollView(Context context) {
        super(context);
    }

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollListener {
        void onScrollStateChanged(ListenedScrollView view, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onBottomArrived();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        onScrollListener.onScrollChanged(l, t, oldl, oldt);
        if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollListener.onBottomArrived();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onScrollListener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                onScrollListener.onScrollStateChanged(this, SCROLL_STATE_TOUCH_SCROLL);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                onScrollListener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
            }
        }
        return super.onTouchEvent(ev);
    }
}
