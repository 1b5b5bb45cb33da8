/*
 * Binds the views of an inflated CheckActivity layout to the activity. inject looks up each view
 * by its R.id in the given source, casts it to the type of the matching field on the target and
 * stores it. For clickable views it also attaches a listener that hands the click to the target's
 * single onClick method. reset clears the same fields afterwards. inject must run after the layout
 * has been set on the source, because every lookup is a required one.
 */
package com.cytedor.iroad.activity.check;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CheckActivity$$ViewInjector {
    /**
     * The one local view variable is reused for every lookup. Each step finds a view, assigns it
     * to a field and registers a listener where needed, then the next lookup overwrites the
     * variable. Fields are filled in a fixed order, so a missing id stops the run partway and
     * leaves every later field unset.
     */
    public static void inject(ButterKnife.Finder finder, final CheckActivity target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source. The
        // string is the description used in that failure, naming the field and method bound to
        // this id.
        view = (View) finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
        // The cast assumes the layout declares this id as a TextView; any other widget type throws
        // ClassCastException here.
        target.tvToolcontent = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth' and method 'onClick'");
        target.tvToolrigth = (TextView) view;
        // Every listener in this method does the same thing: it passes the clicked view to
        // target.onClick, which tells the sources apart by view id. Each view gets its own
        // anonymous instance that captures the final target parameter.
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
        target.ivList = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.check_iv_time, "field 'checkIvTime'");
        target.checkIvTime = (ImageView) view;
        view = (View) finder.findRequiredView(source, R.id.check_ll_time, "field 'checkLlTime' and method 'onClick'");
        target.checkLlTime = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.check_iv_point, "field 'checkIvPoint' and method 'onClick'");
        target.checkIvPoint = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.check_ll_point, "field 'checkLlPoint' and method 'onClick'");
        target.checkLlPoint = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.check_iv_path, "field 'checkIvPath' and method 'onClick'");
        target.checkIvPath = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.check_ll_path, "field 'checkLlPath' and method 'onClick'");
        target.checkLlPath = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.check_iv_type, "field 'checkIvType' and method 'onClick'");
        target.checkIvType = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.check_ll_type, "field 'checkLlType' and method 'onClick'");
        target.checkLlType = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        // The header row and the recycler view only get fields, not listeners; the activity uses
        // checkLl as the anchor for its drop-down popups.
        view = (View) finder.findRequiredView(source, R.id.check_ll, "field 'checkLl'");
        target.checkLl = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.check_recyclerview, "field 'checkRecyclerview'");
        target.checkRecyclerview = (XRecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onClick'");
        target.btUp = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onClick'");
        target.btCancle = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onClick'");
        target.btAll = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.check_ll_button, "field 'checkLlButton'");
        target.checkLlButton = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.need_dealt, "field 'need_dealt' and method 'onClick'");
        target.need_dealt = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.have_dealt, "field 'have_dealt' and method 'onClick'");
        target.have_dealt = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.need_dealt_tv, "field 'need_dealt_tv'");
        target.need_dealt_tv = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.have_dealt_tv, "field 'have_dealt_tv'");
        target.have_dealt_tv = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.need_dealt_view, "field 'need_dealt_view'");
        // These two are kept as plain View, so no cast is needed; the activity only changes their
        // background colour.
        target.need_dealt_view = view;
        view = (View) finder.findRequiredView(source, R.id.have_dealt_view, "field 'have_dealt_view'");
        target.have_dealt_view = view;
        // The back icon gets a listener but no field, which is why reset has no matching line for
        // it.
        view = (View) finder.findRequiredView(source, R.id.iv_black, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() { // anonymous class
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                }
        );
    }

    /**
     * Sets each view field to null so the target stops holding its views; listeners attached in
     * inject stay on the views themselves. It only writes nulls, so calling it before inject has
     * no other effect.
     */
    public static void reset(CheckActivity target) {
        target.tvToolcontent = null;
        target.tvToolrigth = null;
        target.ivList = null;
        target.checkIvTime = null;
        target.checkLlTime = null;
        target.checkIvPoint = null;
        target.checkLlPoint = null;
        target.checkIvPath = null;
        target.checkLlPath = null;
        target.checkIvType = null;
        target.checkLlType = null;
        target.checkLl = null;
        target.checkRecyclerview = null;
        target.btUp = null;
        target.btCancle = null;
        target.btAll = null;
        target.checkLlButton = null;
        target.btOk = null;
        target.need_dealt = null;
        target.have_dealt = null;
        target.need_dealt_tv = null;
        target.have_dealt_tv = null;
        target.need_dealt_view = null;
        target.have_dealt_view = null;
    }
}
