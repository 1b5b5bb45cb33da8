// Stand-in for the ScrollLayout library's ScrollLayout (not served by Maven Central): a FrameLayout whose
// content is shifted down to one of three stops, OPENED (top at the min offset), CLOSED (top at the max
// offset) and EXIT (only the exit offset left showing at the bottom). setTo* jumps there, scrollTo* animates
// there; the listener gets the progress (0 when opened, 1 at the max offset and below), the content's top and
// the status reached. Dragging the panel by hand is not supported.
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private Status status = Status.CLOSED;
    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean supportExit;
    private OnScrollChangedListener listener;
    private ValueAnimator animator;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackground(new ColorDrawable(Color.WHITE));
        }
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    /** Not kept: horizontal moves always go to the content. */
    public void setAllowHorizontalScroll(boolean allow) {
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setToOpen() {
        jumpTo(Status.OPENED);
    }

    public void setToExit() {
        if (supportExit) {
            jumpTo(Status.EXIT);
        }
    }

    public void scrollToOpen() {
        animateTo(Status.OPENED);
    }

    public void scrollToExit() {
        if (supportExit) {
            animateTo(Status.EXIT);
        }
    }

    private int topFor(Status target) {
        switch (target) {
            case OPENED:
                return minOffset;
            case CLOSED:
                return maxOffset;
            default:
                return Math.max(0, getHeight() - exitOffset);
        }
    }

    private void jumpTo(Status target) {
        if (animator != null) {
            animator.cancel();
        }
        status = target;
        applyTop(topFor(target));
        if (listener != null) {
            listener.onScrollFinished(target);
        }
    }

    private void animateTo(final Status target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(-getScrollY(), topFor(target));
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyTop((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled) {
                    status = target;
                    if (listener != null) {
                        listener.onScrollFinished(target);
                    }
                }
            }
        });
        animator.start();
    }

    /** Shifts the content so that its top is {@code top} pixels below this layout's top. */
    private void applyTop(int top) {
        scrollTo(0, -top);
        if (listener != null) {
            int range = maxOffset - minOffset;
            float progress = range > 0 ? (top - minOffset) / (float) range : (top > minOffset ? 1f : 0f);
            listener.onScrollProgressChanged(Math.max(0f, Math.min(1f, progress)));
            listener.onChildScroll(top);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && animator == null) {
            scrollTo(0, -topFor(status));
        }
    }
}
