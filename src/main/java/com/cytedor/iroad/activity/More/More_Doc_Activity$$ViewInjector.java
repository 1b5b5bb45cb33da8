/*
 * Binds the views of More_Doc_Activity's layout to its fields and wires four of them to its single
 * onClick handler. inject looks each view up by id in source, casts it to the field's type and
 * stores it on target. reset sets the same eight fields back to null. inject has to run once the
 * layout is in place and before the activity touches any of these fields.
 */
package com.cytedor.iroad.activity.More;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class More_Doc_Activity$$ViewInjector {
    /**
     * Each findRequiredView call passes a description naming the field, and the method where one
     * is bound, which ButterKnife uses in its error when the id is absent from source. A view
     * whose class differs from the field's type fails at the cast with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final More_Doc_Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.more_edit, "field 'moreEdit'");
        target.moreEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onClick'");
        target.moreTv = (TextView) view;
        // target is final so these anonymous listeners can capture it. Every click reaches the
        // same target.onClick, which tells the views apart by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tooltext_black, "field 'iv_tooltext_black' and method 'onClick'");
        target.iv_tooltext_black = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tooltext_content, "field 'tv_tooltext_content' and method 'onClick'");
        target.tv_tooltext_content = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tv_tooltext_list' and method 'onClick'");
        target.tv_tooltext_list = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more_recyclerview, "field 'moreRecyclerview'");
        target.moreRecyclerview = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.more_swipe, "field 'moreSwipe'");
        target.moreSwipe = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.activity_more_, "field 'activityMore'");
        target.activityMore = (LinearLayout) view;
    }

    /**
     * Only the fields are cleared; the click listeners set by inject stay on the views.
     */
    public static void reset(More_Doc_Activity target) {
        target.moreEdit = null;
        target.moreTv = null;
        target.iv_tooltext_black = null;
        target.tv_tooltext_content = null;
        target.tv_tooltext_list = null;
        target.moreRecyclerview = null;
        target.moreSwipe = null;
        target.activityMore = null;
    }
}
