/*
 * Binds the views of the task activity's layout to its fields and connects its clickable views to
 * its onClick method, in the form ButterKnife generates for an activity that uses @InjectView and
 * @OnClick. ButterKnife.inject in the activity leads to inject. For each id, inject resolves the
 * view against the source through the finder and casts it to the field's declared type. For the
 * fourteen ids that carry 'onClick', it also installs a listener that hands the clicked view to
 * target.onClick. reset sets the same twenty-one view fields back to null.
 */
package com.cytedor.iroad.activity.highways.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class WaysTaskActivity$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, so a layout lacking any of these ids stops
     * injection with an error instead of leaving a field null; the quoted description only names
     * the field or method in that error. The target parameter is final because each anonymous
     * listener below captures it.
     */
    public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.highways.task.WaysTaskActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // The cast must match the declared field type; a layout view of another class makes it
        // throw ClassCastException.
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth'");
        target.tvToolrigth = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_task, "field 'ivTask'");
        target.ivTask = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_cut, "field 'ivCut'");
        target.ivCut = (ImageView) view;
        view = finder.findRequiredView(source, R.id.task_tv_taskunit, "field 'taskTvTaskunit' and method 'onClick'");
        target.taskTvTaskunit = (TextView) view;
        // Each listener forwards the clicked view unchanged, so all these views share one handler
        // and target.onClick tells them apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Bound without a listener; the activity uses this layout as the anchor under which the
        // unit popup drops down.
        view = finder.findRequiredView(source, R.id.ll_unit_textview, "field 'llUnitTextview'");
        target.llUnitTextview = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.task_tv_path, "field 'taskTvPath'");
        target.taskTvPath = (TextView) view;
        // A tap on this row reaches onClick, which the activity answers by showing its date
        // picker.
        view = finder.findRequiredView(source, R.id.task_ll_tab_time, "field 'taskLlTabTime' and method 'onClick'");
        target.taskLlTabTime = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_iv_unit, "field 'taskIvUnit' and method 'onClick'");
        target.taskIvUnit = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_ll_unit, "field 'taskLlUnit' and method 'onClick'");
        target.taskLlUnit = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_iv_state, "field 'taskIvState' and method 'onClick'");
        target.taskIvState = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_ll_state, "field 'taskLlState' and method 'onClick'");
        target.taskLlState = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_iv_time, "field 'taskIvTime' and method 'onClick'");
        target.taskIvTime = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_ll_time, "field 'taskLlTime' and method 'onClick'");
        target.taskLlTime = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_iv_path, "field 'taskIvPath' and method 'onClick'");
        target.taskIvPath = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_ll_path, "field 'taskLlPath' and method 'onClick'");
        target.taskLlPath = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_iv_type, "field 'taskIvType' and method 'onClick'");
        target.taskIvType = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.task_ll_type, "field 'taskLlType' and method 'onClick'");
        target.taskLlType = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Assigned straight from the lookup without going through the shared view variable; the
        // result is the same as for the other bindings.
        target.taskLl = (LinearLayout) finder.findRequiredView(source, R.id.task_ll, "field 'taskLl'");
        // Plain field binding; the activity attaches the layout manager and adapter to this list
        // itself.
        view = finder.findRequiredView(source, R.id.task_recyclerview, "field 'taskRecyclerview'");
        target.taskRecyclerview = (RecyclerView) view;
        // The confirm button both fills btOk and sends its clicks to onClick, where its id starts
        // the submission step.
        view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The back image has no field; it is looked up only so that its click can reach
        // target.onClick, which is why reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_black, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears exactly the fields that inject assigned, dropping the activity's references to the
     * views; the click listeners stay set on the views themselves.
     */
    public static void reset(com.cytedor.iroad.activity.highways.task.WaysTaskActivity target) {
        target.tvTitle = null;
        target.tvToolrigth = null;
        target.ivTask = null;
        target.ivCut = null;
        target.taskTvTaskunit = null;
        target.llUnitTextview = null;
        target.taskTvPath = null;
        target.taskLlTabTime = null;
        target.taskIvUnit = null;
        target.taskLlUnit = null;
        target.taskIvState = null;
        target.taskLlState = null;
        target.taskIvTime = null;
        target.taskLlTime = null;
        target.taskIvPath = null;
        target.taskLlPath = null;
        target.taskIvType = null;
        target.taskLlType = null;
        target.taskLl = null;
        target.taskRecyclerview = null;
        target.btOk = null;
    }
}
