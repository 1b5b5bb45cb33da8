/*
 * Shows a step indicator with a label centred under each step circle. The inner stepview draws the
 * circles and lines and calls ondrawIndicator after drawing, and that callback rebuilds all labels
 * from the circle x positions the indicator reports. Callers must pass the step list through
 * setStepViewTexts before calling setComplectingPosition, which rewrites each step's state and
 * hands the list back to the indicator. The chainable setters only store the colours and size used
 * at the next label rebuild, except the line colours, which go straight to the indicator.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;
import com.cytedor.iroad.R;
import com.cytedor.iroad.view.stepview;

import java.util.List;

public class MyStepView extends LinearLayout implements stepview.OnDrawIndicatorListener {

    private RelativeLayout mTextContainer;
    private TextView mTextView;
    private List<StepBean> mStepBeanList;
    private stepview mStepsViewIndicator;

    /**
     * text color of completed steps
     */
    private int mComplectedTextColor;

    // text color of steps not yet completed
    private int mUnComplectedTextColor ;
    private int mComplectingPosition;

    //text size of the step labels
    private int mTextSize ;

    public MyStepView(Context context) {
        this(context, null);
    }

    public MyStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Defaults of gray, the selector colour and 14 sp are set before init, so a label rebuild
        // triggered by the first draw already has values.
        super(context, attrs, defStyleAttr);
        mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.cp_theme_gray);
        mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.text_selector);
        mTextSize=14;
        init();
    }

    private void init() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout's children directly to it, so both
        // lookups search that tree.
        View view = inflater.inflate(R.layout.mystepview, this);
        mStepsViewIndicator = (stepview) view.findViewById(R.id.myview);
        mStepsViewIndicator.setOnDrawListener(this);
        mTextContainer = (RelativeLayout) view.findViewById(R.id.rl_text);
    }

    /**
     * 设置正在进行第几个步骤
     */
    public void setComplectingPosition(int complectingPosition) {
        // Steps up to and including the position get state 1 and the rest get -1; for position 2
        // of five steps the states become 1, 1, 1, -1, -1.
        for (int i = 0; i < mStepBeanList.size(); i++) {
            if (i <= complectingPosition) {
                mStepBeanList.get(i).setState(1);
            }else {
                mStepBeanList.get(i).setState(-1);
            }
        }
        mStepsViewIndicator.setStepNum(mStepBeanList);
        mStepsViewIndicator.setComplectingPosition(complectingPosition);
        invalidate();
    }

    /**
     * steter最终所有的步骤
     */
    public MyStepView setStepViewTexts(List<StepBean> stepsBeanList){
        // The list is kept by reference, so setComplectingPosition later changes the caller's
        // StepBean objects.
        mStepBeanList = stepsBeanList;
        mStepsViewIndicator.setStepNum(mStepBeanList);
        return this;
    }

    /**
     *
     * 未完成步骤的字体颜色
     */
    public MyStepView setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    /**
     * 已完成步骤的字体颜色
     */
    public MyStepView setStepViewComplectedTextColor(int complectedTextColor) {
        mComplectedTextColor = complectedTextColor;
        return this;
    }

    /**
     * 设置StepsViewIndicator未完成线的颜色
     */
    public MyStepView setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }

    /**
     * 设置StepsViewIndicator完成线的颜色
     */
    public MyStepView setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(completedLineColor);
        return this;
    }


    public MyStepView setTextSize(int textSize) {
        // A zero or negative size is ignored and the previous size kept.
        if(textSize>0)
        mTextSize=textSize;
        return this;
    }

    /**
     * onDraw call back
     */
    @Override
    public void ondrawIndicator() {
        if (mTextContainer != null) {
            // Old labels are removed first so that redraws do not stack copies.
            mTextContainer.removeAllViews();
            List<Float> complectedXPosition = mStepsViewIndicator.getCircleCenterPointPositionList();
            if (mStepBeanList == null || complectedXPosition == null || complectedXPosition.size() <= 0) {
                return;
            }

            // The x list must have at least one entry per step, because it is read with the step
            // index.
            for (int i = 0; i < mStepBeanList.size(); i++) {
                mTextView = new TextView(getContext());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,mTextSize);
                mTextView.setText(mStepBeanList.get(i).getName());
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mTextView.measure(w, h);
                int measuredWidth = mTextView.getMeasuredWidth();
                // Centres the label on its circle: a circle at x 200 with a label 61 pixels wide
                // gives 200 - 30 = 170, because the half width is integer-divided.
                mTextView.setX(complectedXPosition.get(i) - measuredWidth / 2);
                mTextView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (i <= mComplectingPosition) {
                    mTextView.setTextColor(mComplectedTextColor);
                } else {
                    mTextView.setTextColor(mUnComplectedTextColor);
                }
                // This color replaces the one just set: reached steps (state >= 0) use
                // the completed color and the rest use the uncompleted color.
                if (mStepBeanList.get(i).getState() >= 0) {
                    mTextView.setTextColor(mComplectedTextColor);
                } else {
                    mTextView.setTextColor(mUnComplectedTextColor);

                }
                mTextContainer.addView(mTextView);

            }

        }
    }
}
