/*
 * Connects the views of Bus_Local_Activity's inflated layout to that activity's package-visible
 * fields, and sends clicks on the back icon, the right toolbar text and both tab labels into its
 * single onClick(View), which tells them apart by view id. inject has to run after the layout is
 * set, because each lookup is made on views that already exist. reset nulls every field that
 * inject filled, so the activity no longer holds those views.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Bus_Local_Activity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final Bus_Local_Activity target, Object source)
    {
        // The description string names the field and method so that a missing view id can be
        // reported. The same View is reused for the cast and for attaching the listener.
        View view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
        target.ivBlack = ((ImageView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        // The title text and the list icon only get fields, with no click listener.
        target.tvToolcontent = ((TextView)finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'"));
        view = finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth' and method 'onClick'");
        target.tvToolrigth = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.ivList = ((ImageView)finder.findRequiredView(source, R.id.iv_list, "field 'ivList'"));
        view = finder.findRequiredView(source, R.id.tv_bus_1, "field 'tvBus1' and method 'onClick'");
        target.tvBus1 = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bus_2, "field 'tvBus2' and method 'onClick'");
        target.tvBus2 = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.busVp = ((ViewPager)finder.findRequiredView(source, R.id.bus_vp, "field 'busVp'"));
    }

    public static void reset(Bus_Local_Activity target)
    {
        target.ivBlack = null;
        target.tvToolcontent = null;
        target.tvToolrigth = null;
        target.ivList = null;
        target.tvBus1 = null;
        target.tvBus2 = null;
        target.busVp = null;
    }
}
