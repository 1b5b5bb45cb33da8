/*
 * Binds the fields of InspectLogBeforeActivity to views looked up by id in a source object, and
 * sends clicks on seven of those views to the activity's single onClick(View). inject must run
 * after the activity's layout exists, because each lookup goes through ButterKnife's
 * findRequiredView, which throws when the id is absent. reset sets every field that inject
 * assigned back to null.
 */
package com.cytedor.iroad.activity.disease;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Exposes two static helpers, inject and reset. They hold no state of their own and act only on
 * the target instance passed in.
 */
public class InspectLogBeforeActivity$$ViewInjector {
    /**
     * The Finder abstracts how an id is looked up in source, whether source is an Activity or a
     * View. Each view is found once, cast to the field's declared type and stored on target. A
     * wrong widget type in the layout fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final InspectLogBeforeActivity target, Object source) {
        View view;
        // The third argument only names the field and method being bound, for the error message
        // raised when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.iv_show_year, "field 'ivShowYear' and method 'onClick'");
        target.ivShowYear = (ImageView) view;
        // Each listener captures the final target and passes the clicked view on. The activity's
        // onClick then switches on view.getId() to decide what to do.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_selector_year, "field 'tvSelectorYear' and method 'onClick'");
        target.tvSelectorYear = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
        target.ivNext = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Views bound as fields only, with no click method, are just assigned with no listener
        // attached.
        view = finder.findRequiredView(source, R.id.ll_popup1, "field 'llPopup1'");
        target.llPopup1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lu_rlv, "field 'luRlv'");
        target.luRlv = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.ll_back_bus, "field 'llBackBus' and method 'onClick'");
        target.llBackBus = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
        target.tvToolcontent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.fl_tool_right, "field 'flToolRight' and method 'onClick'");
        target.flToolRight = (FrameLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_sh, "field 'llSh'");
        target.llSh = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This field keeps its underscore name, so the binding and the activity must use
        // local_choose exactly.
        view = finder.findRequiredView(source, R.id.local_choose, "field 'local_choose'");
        target.local_choose = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
        target.llShow = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
        target.lineProgress = (CircleProgressBar) view;
        view = finder.findRequiredView(source, R.id.ll_popu, "field 'llPopu'");
        target.llPopu = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = (ImageView) view;
    }

    /**
     * Clears all seventeen references that inject set. The click listeners stay attached to the
     * views, so they would still call target.onClick afterwards.
     */
    public static void reset(InspectLogBeforeActivity target) {
        target.ivShowYear = null;
        target.tvSelectorYear = null;
        target.ivNext = null;
        target.llPopup1 = null;
        target.luRlv = null;
        target.llBackBus = null;
        target.tvToolcontent = null;
        target.tvNumber = null;
        target.flToolRight = null;
        target.llSh = null;
        target.btOk = null;
        target.btSave = null;
        target.local_choose = null;
        target.llShow = null;
        target.lineProgress = null;
        target.llPopu = null;
        target.iv = null;
    }
}
