/*
 * Binds NewEventActivity's layout to its fields. inject looks up each view by id in source through
 * the ButterKnife finder, casts it to the field's declared type and stores it on the target. For
 * nine of those views it also attaches a click listener that passes the clicked view to
 * target.onClick. reset sets every one of the same thirty fields back to null and leaves the views
 * and their listeners alone. inject needs the layout to be in place already, since each lookup
 * expects its view to exist.
 */
package com.cytedor.iroad.activity.highways.event;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class NewEventActivity$$ViewInjector {
    /**
     * Runs once per target, and target is final so each anonymous listener below can capture it.
     * source is what the finder searches; the activity passes itself through
     * ButterKnife.inject(this) after setContentView. The lookups do not depend on one another, but
     * a required id that is absent stops the run at that point.
     */
    public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.highways.event.NewEventActivity target, Object source) {
        View view;
        // The description string is only used in the error raised when the id cannot be found. It
        // names the field and, where one is bound, the handler on the same view.
        view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
        target.ivBlack = (ImageView) view;
        // Each listener hands the tapped view to target.onClick, which switches on view.getId(),
        // so one handler method serves all nine clickable views.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // Whether a lookup goes through the local view variable or is assigned directly makes no
        // difference; the local is only read again where a listener is attached right after.
        target.tvToolrigth = (TextView) finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth'");
        view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
        target.ivList = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onClick'");
        target.tvPath = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.busNewLinear1 = (LinearLayout) finder.findRequiredView(source, R.id.bus_new_linear1, "field 'busNewLinear1'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.etPoint1 = (EditText) finder.findRequiredView(source, R.id.et_point1, "field 'etPoint1'");
        view = finder.findRequiredView(source, R.id.et_point2, "field 'etPoint2'");
        target.etPoint2 = (EditText) view;
        // ll_location is the one container that gets a click binding; in the activity, tapping it
        // runs the location lookup again without failure toasts.
        view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
        target.llLocation = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
        target.tvUp = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onClick'");
        target.tvDown = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.llUpDown = (LinearLayout) finder.findRequiredView(source, R.id.ll_up_down, "field 'llUpDown'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        // tv_type must be an AutoCompleteTextView in the layout, or this cast throws
        // ClassCastException; the activity later sets a dropdown adapter on this field.
        target.tvType = (AutoCompleteTextView) view;
        view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
        target.llType = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit'");
        target.llUnit = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_ll_time, "field 'tvLlTime'");
        target.tvLlTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.llTime = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_ms, "field 'tvMs'");
        target.tvMs = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
        target.etDes = (EditText) view;
        view = finder.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onClick'");
        target.ivSpeech = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.tvDesNumber = (TextView) finder.findRequiredView(source, R.id.tv_des_number, "field 'tvDesNumber'");
        view = finder.findRequiredView(source, R.id.ll_number, "field 'llNumber'");
        target.llNumber = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rlv_photo, "field 'rlvPhoto'");
        target.rlvPhoto = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.rlv_pic, "field 'rlvPic'");
        target.rlvPic = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.bus_new_scrollview, "field 'busNewScrollview'");
        target.busNewScrollview = (NestedScrollView) view;
        // bt_ok1 and bt_ok both route to onClick, where they submit with tag 1 and tag 0, and only
        // tag 1 clears the form after a successful upload.
        view = finder.findRequiredView(source, R.id.bt_ok1, "field 'btOk1' and method 'onClick'");
        target.btOk1 = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        target.llShow = (LinearLayout) finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
        view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
        target.tvToolcontent = (TextView) view;
    }

    /**
     * Clears the same thirty fields that inject sets, so the target stops holding view references;
     * it does not detach the click listeners or change the views.
     */
    public static void reset(com.cytedor.iroad.activity.highways.event.NewEventActivity target) {
        target.ivBlack = null;
        target.tvToolrigth = null;
        target.ivList = null;
        target.tvPath = null;
        target.busNewLinear1 = null;
        target.tvTime = null;
        target.etPoint1 = null;
        target.etPoint2 = null;
        target.llLocation = null;
        target.tvUp = null;
        target.tvDown = null;
        target.llUpDown = null;
        target.tvType = null;
        target.llType = null;
        target.tvUnit = null;
        target.llUnit = null;
        target.tvLlTime = null;
        target.llTime = null;
        target.tvMs = null;
        target.etDes = null;
        target.ivSpeech = null;
        target.tvDesNumber = null;
        target.llNumber = null;
        target.rlvPhoto = null;
        target.rlvPic = null;
        target.busNewScrollview = null;
        target.btOk1 = null;
        target.btOk = null;
        target.llShow = null;
        target.tvToolcontent = null;
    }
}
