/*
 * Binds the views of the disease collection screen to the fields of a DiseaseCollectionAty and
 * later clears them again. inject looks up each view by resource id through the ButterKnife finder
 * and casts it into its field. For the seven views llBackBus, ivDisBefore, tvTime, ivDisNext,
 * btOk, btSave and binghaicaijibendi it also attaches a click listener that forwards to the
 * activity's one onClick. reset sets all seventeen fields back to null.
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

public class DiseaseCollectionAty$$ViewInjector {
    /**
     * source is the object the views are looked up in, which for an activity is the activity
     * itself, and target receives them. Each findRequiredView call fails with its quoted
     * description when the id is absent, so a layout that lacks any of these seventeen ids stops
     * injection at that view.
     */
    public static void inject(ButterKnife.Finder finder, final DiseaseCollectionAty target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_back_bus, "field 'llBackBus' and method 'onClick'");
        target.llBackBus = (LinearLayout) view;
        // Each listener only hands the clicked view to target.onClick, which switches on the view
        // id, so all seven clickable views share one handler.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Views without a listener are only looked up, cast and stored.
        view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
        target.tvToolcontent = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.fl_tool_right, "field 'flToolRight'");
        target.flToolRight = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.ll_sh, "field 'llSh'");
        target.llSh = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_dis_before, "field 'ivDisBefore' and method 'onClick'");
        target.ivDisBefore = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_dis_next, "field 'ivDisNext' and method 'onClick'");
        target.ivDisNext = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.llTime = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lu_rlv, "field 'luRlv'");
        // The list is cast to XRecyclerView, which the activity relies on for its pull-to-refresh
        // and load-more callbacks.
        target.luRlv = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.binghaicaijibendi, "field 'binghaicaijibendi' and method 'onClick'");
        target.binghaicaijibendi = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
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
     * Nulls every injected field, but the click listeners set in inject stay attached to the views
     * themselves.
     */
    public static void reset(DiseaseCollectionAty target) {
        target.llBackBus = null;
        target.tvToolcontent = null;
        target.tvNumber = null;
        target.flToolRight = null;
        target.llSh = null;
        target.ivDisBefore = null;
        target.tvTime = null;
        target.ivDisNext = null;
        target.llTime = null;
        target.luRlv = null;
        target.btOk = null;
        target.btSave = null;
        target.binghaicaijibendi = null;
        target.llShow = null;
        target.lineProgress = null;
        target.llPopu = null;
        target.iv = null;
    }
}
