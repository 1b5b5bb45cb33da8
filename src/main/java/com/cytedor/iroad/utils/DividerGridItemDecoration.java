package com.cytedor.iroad.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Grid lines (the theme's list divider) between the cells of a grid RecyclerView.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        if (mDivider == null) {
            mDivider = new ColorDrawable(0xffdddddd);
        }
    }

    private int size() {
        // A colour drawable has no size of its own: 1 px then.
        return Math.max(1, Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // horizontal line under the cell
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + size();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + size());
            mDivider.draw(c);
            // vertical line right of the cell
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + size(), vBottom);
            mDivider.draw(c);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // the last column gets no line on its right
        int right = (position + 1) % spanCount == 0 ? 0 : size();
        outRect.set(0, 0, right, size());
    }
}
