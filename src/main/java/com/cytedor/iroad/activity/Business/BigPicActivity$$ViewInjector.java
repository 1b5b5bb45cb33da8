/*
 * Generated ButterKnife binder for BigPicActivity. inject finds the required big_iv view in the
 * source, stores it on the target and forwards its clicks to the target's onClick, while reset
 * clears the stored reference.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class BigPicActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Business.BigPicActivity target, Object source) {
        View view;
        // findRequiredView fails with this description if the layout lacks big_iv, so inject must
        // run only after the content view is set.
        view = finder.findRequiredView(source, R.id.big_iv, "field 'big_iv' and method 'onClick'");
        target.big_iv = (ImageView) view;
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
     * Drops the view reference so the activity no longer points at the old layout.
     */
    public static void reset(com.cytedor.iroad.activity.Business.BigPicActivity target) {
        target.big_iv = null;
    }
}
