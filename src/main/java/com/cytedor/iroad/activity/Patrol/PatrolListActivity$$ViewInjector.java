/*
 * Binds the views of PatrolListActivity's layout to its fields by resource id, and routes clicks
 * on the back image and the five buttons to the activity's single onClick method. inject must run
 * after the layout is set, because it looks every view up in source, and reset nulls the same
 * eleven fields so the views are no longer held.
 */
package com.cytedor.iroad.activity.Patrol;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PatrolListActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails when the id is absent from source;
     * the description string names the field and method so that failure points at the binding.
     */
    public static void inject(ButterKnife.Finder finder, final PatrolListActivity target, Object source) {
        View view;
        // The cast that follows fails if the layout uses a different widget type for this id.
        view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
        target.ivBlack = (ImageView) view;
        // target is declared final so this anonymous listener can capture it; the listener only
        // forwards the clicked view, and onClick tells the buttons apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Fields without a click handler are cast and assigned straight from the lookup, without
        // keeping the view in the local variable.
        target.tvToolcontent = (TextView) finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
        view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
        target.ivList = (ImageView) view;
        view = finder.findRequiredView(source, R.id.gather_listview, "field 'gatherRecyclerView'");
        target.gatherRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.gather_ll_2, "field 'gather_ll_2'");
        target.gather_ll_2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onClick'");
        target.btUp = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onClick'");
        target.btCancle = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onClick'");
        target.btAll = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This layout only gets a field; its buttons bt_up1 and bt_cancle1 are bound separately
        // below.
        target.gather_ll_1 = (LinearLayout) finder.findRequiredView(source, R.id.gather_ll_1, "field 'gather_ll_1'");
        view = finder.findRequiredView(source, R.id.bt_up1, "field 'btUp1' and method 'onClick'");
        target.btUp1 = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_cancle1, "field 'btCancle1' and method 'onClick'");
        target.btCancle1 = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears exactly the fields inject set; the click listeners stay on the views, but the views
     * are no longer referenced from the activity.
     */
    public static void reset(PatrolListActivity target) {
        target.ivBlack = null;
        target.tvToolcontent = null;
        target.ivList = null;
        target.gatherRecyclerView = null;
        target.gather_ll_2 = null;
        target.btUp = null;
        target.btCancle = null;
        target.btAll = null;
        target.gather_ll_1 = null;
        target.btUp1 = null;
        target.btCancle1 = null;
    }
}
