/*
 * Binds the views of the business-last layout onto a Bussiness_Last_Activity. inject looks up each
 * id in source through the Finder, casts the result into the matching field, and for four ids
 * attaches a listener that forwards the click to the activity's single onClick(View), which
 * branches on the view id. Every lookup uses findRequiredView, so a missing id fails while binding
 * rather than leaving a null field. reset clears the five view fields.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Bussiness_Last_Activity$$ViewInjector {
    /**
     * source is the object searched for each id; the description string names the bound field or
     * method and is used to describe the binding if the lookup fails.
     */
    public static void inject(ButterKnife.Finder finder, final Bussiness_Last_Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.business_lastRecyc, "field 'businessLastRecyc'");
        target.businessLastRecyc = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.bt_business_last_delete, "field 'btBusinessLastDelete' and method 'onClick'");
        target.btBusinessLastDelete = (Button) view;
        // The delete and edit buttons both forward to the same handler; target is final so the
        // listener can still reach it when the click happens.
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.bt_business_last_gai, "field 'btBusinessLastGai' and method 'onClick'");
        target.btBusinessLastGai = (Button) view;
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tvToolbar'");
        target.tvToolbar = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_business_last_, "field 'activityBusinessLast'");
        target.activityBusinessLast = (LinearLayout) view;
        // The back icon and the toolbar text have no field, so their listeners are the only link
        // to the activity.
        view = finder.findRequiredView(source, R.id.iv_tooltext_black, "method 'onClick'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_tooltext_content, "method 'onClick'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Only the five view fields are nulled; the listeners set in inject stay attached to their
     * views.
     */
    public static void reset(Bussiness_Last_Activity target) {
        target.businessLastRecyc = null;
        target.btBusinessLastDelete = null;
        target.btBusinessLastGai = null;
        target.tvToolbar = null;
        target.activityBusinessLast = null;
    }
}
