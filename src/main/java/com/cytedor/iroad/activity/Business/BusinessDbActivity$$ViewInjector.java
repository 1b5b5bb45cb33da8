/*
 * Binds the record list and the back text of BusinessDbActivity. Only the back text gets a click
 * listener, which is forwarded to onClick(View), and reset clears both fields.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class BusinessDbActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final BusinessDbActivity target, Object source)
    {
        // Row clicks of the RecyclerView are handled through the adapter callback set in the
        // activity, not here.
        View view = finder.findRequiredView(source, R.id.bus_db_rlv, "field 'busDbRlv'");
        target.busDbRlv = ((RecyclerView)view);
        view = finder.findRequiredView(source, R.id.tv_bus__db_back, "field 'tv_bus__db_back' and method 'onClick'");
        target.tv_bus__db_back = ((TextView)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    public static void reset(BusinessDbActivity target)
    {
        target.busDbRlv = null;
        target.tv_bus__db_back = null;
    }
}
