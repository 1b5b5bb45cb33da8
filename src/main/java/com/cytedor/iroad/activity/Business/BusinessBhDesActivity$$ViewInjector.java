/*
 * Binds the back row of BusinessBhDesActivity to its field and forwards taps on it to the
 * no-argument onClick, which closes the screen; reset drops the reference again.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class BusinessBhDesActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final BusinessBhDesActivity target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.ll_back_busbhdes, "field 'llBackBusbhdes' and method 'onClick'");
        target.llBackBusbhdes = ((LinearLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                target.onClick();
            }
        });
    }

    public static void reset(BusinessBhDesActivity target)
    {
        target.llBackBusbhdes = null;
    }
}
