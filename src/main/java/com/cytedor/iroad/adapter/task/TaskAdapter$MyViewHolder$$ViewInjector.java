/*
 * Wires a TaskAdapter.MyViewHolder to its row layout. inject looks up eight views by id and stores
 * each in the matching holder field, and reset clears those same eight fields. ButterKnife.inject,
 * called from the holder's constructor, is what runs inject.
 */
package com.cytedor.iroad.adapter.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class TaskAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TaskAdapter.MyViewHolder target, Object source) {
        View view;
        // findRequiredView fails on a missing id, and the quoted text names the field in that
        // error; each cast fails if the layout holds a different view type.
        view = finder.findRequiredView(source, R.id.task_tv_state, "field 'taskTvState'");
        target.taskTvState = (TextView) view;
        view = finder.findRequiredView(source, R.id.task_tv_item_time, "field 'taskTvItemTime'");
        target.taskTvItemTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_checkbox, "field 'll_checkbox'");
        target.ll_checkbox = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.task_tv_item_path, "field 'taskTvItemPath'");
        target.taskTvItemPath = (TextView) view;
        view = finder.findRequiredView(source, R.id.task_tv_item_type, "field 'taskTvItemType'");
        target.taskTvItemType = (TextView) view;
        view = finder.findRequiredView(source, R.id.task_tv_item_xcry, "field 'taskTvItemxcry'");
        target.taskTvItemxcry = (TextView) view;
        view = finder.findRequiredView(source, R.id.task_checkbox, "field 'checkBox'");
        target.checkBox = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.task_ll_item, "field 'task_ll_item'");
        target.task_ll_item = (LinearLayout) view;

    }

    /**
     * Nulls every field that inject set, so the holder stops referencing the row's views.
     */
    public static void reset(TaskAdapter.MyViewHolder target) {
        target.taskTvState = null;
        target.taskTvItemTime = null;
        target.ll_checkbox = null;
        target.taskTvItemPath = null;
        target.taskTvItemType = null;
        target.taskTvItemxcry = null;
        target.checkBox = null;
        target.task_ll_item = null;

    }
}
