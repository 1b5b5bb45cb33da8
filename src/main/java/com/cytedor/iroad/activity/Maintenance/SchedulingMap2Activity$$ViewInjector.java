/*
 * Binds the views of SchedulingMap2Activity from a source by resource id and clears them again.
 * inject looks up five required views, casts them into the target's fields and routes clicks on
 * tvBack and tvRight to the target's onClick. reset nulls the same five fields.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.cytedor.iroad.R;

public class SchedulingMap2Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SchedulingMap2Activity target, Object source) {
        // findRequiredView uses the description string in its error when the id is absent. The
        // local view is reused, so each listener attaches to the view just found.
        View view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.schedulingMap2View = (MapView) finder.findRequiredView(source, R.id.scheduling_map2View, "field 'schedulingMap2View'");
        target.schedulingMap = (LinearLayout) finder.findRequiredView(source, R.id.scheduling_map, "field 'schedulingMap'");
    }
    
    /**
     * Touches only the fields that inject set, not the click listeners it attached.
     */
    public static void reset(SchedulingMap2Activity target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.schedulingMap2View = null;
        target.schedulingMap = null;
    }
}
