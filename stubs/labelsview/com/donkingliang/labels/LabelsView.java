// Stand-in for the LabelsView library's LabelsView (not served by Maven Central): a ViewGroup that lays out
// one TextView per label in wrapping rows. One label at a time is selected (highlighted); picking a label,
// by a click or setSelects, selects it and tells the OnLabelSelectChangeListener.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String labelText, boolean isSelect, int position);
    }

    private static final int SELECTED_COLOR = Color.rgb(0x33, 0x99, 0xff);
    private static final int NORMAL_TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);
    private static final int NORMAL_BORDER_COLOR = Color.rgb(0xcc, 0xcc, 0xcc);

    private final int spacing;
    private int selectedPosition = -1;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    /** Replaces the labels; none is selected afterwards. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        selectedPosition = -1;
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(label);
            showState(label, false);
        }
    }

    /** Selects the label at each given position in turn (so the last valid one stays selected). */
    public void setSelects(int... positions) {
        for (int position : positions) {
            select(position);
        }
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    private void select(int position) {
        if (position < 0 || position >= getChildCount() || position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0) {
            showState((TextView) getChildAt(selectedPosition), false);
        }
        selectedPosition = position;
        TextView label = (TextView) getChildAt(position);
        showState(label, true);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, label.getText().toString(), true, position);
        }
    }

    private void showState(TextView label, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setStroke(dp(1), selected ? SELECTED_COLOR : NORMAL_BORDER_COLOR);
        background.setColor(selected ? SELECTED_COLOR : Color.WHITE);
        label.setBackground(background);
        label.setTextColor(selected ? Color.WHITE : NORMAL_TEXT_COLOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            if (rowWidth > 0 && rowWidth + spacing + w > maxWidth) {
                totalHeight += rowHeight + spacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? spacing : 0) + w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        totalHeight += rowHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
