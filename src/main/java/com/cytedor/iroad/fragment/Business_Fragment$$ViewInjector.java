/*
 * Binds the Business_Fragment layout's views to the fragment's fields by resource id, and forwards
 * clicks on the tv_out view to the fragment's onClick. inject fills the fields after the view is
 * inflated; reset later sets the same ten fields back to null so the fragment stops holding views.
 */
package com.cytedor.iroad.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Business_Fragment$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, which in ButterKnife fails with the quoted description if
     * the id is missing from source. target is final so the anonymous listener below can capture
     * it.
     */
    public static void inject(ButterKnife.Finder finder, final Business_Fragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bus_title, "field 'tvBusTitle'");
        target.tvBusTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_me, "field 'ivMe'");
        target.ivMe = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
        target.tvUser = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_where, "field 'tvWhere'");
        target.tvWhere = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_unnit, "field 'tvUnnit'");
        target.tvUnnit = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_message_number, "field 'tvMessageNumber'");
        target.tvMessageNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
        target.tvOut = (TextView) view;
        // The listener is the only wiring for tv_out's clicks, so Business_Fragment.onClick must
        // stay reachable from this class.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // listview is assigned straight from the lookup; the temporary view variable is not needed
        // here.
        target.listview = (ListView) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.bus_hide, "field 'busHide'");
        target.busHide = (LinearLayout) view;
    }

    /**
     * Clears exactly the fields inject set. Business_Fragment calls ButterKnife.reset(this) from
     * onDestroyView to reach this.
     */
    public static void reset(Business_Fragment target) {
        target.tvBusTitle = null;
        target.ivMe = null;
        target.tvUser = null;
        target.tvWhere = null;
        target.tvUnnit = null;
        target.tvMessage = null;
        target.tvMessageNumber = null;
        target.tvOut = null;
        target.listview = null;
        target.busHide = null;
    }
}
