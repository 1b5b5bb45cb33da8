/*
 * Wires TaskPopuAdapter2.MyViewHolder's single TextView from the row layout by id, and reset
 * clears that field again.
 */
package com.cytedor.iroad.adapter.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class TaskPopuAdapter2$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TaskPopuAdapter2.MyViewHolder target, Object source) {
        View view;
        // Fails with an error naming itemTaskPopuTv if the id is missing; the cast fails if the
        // view is not a TextView.
        view = finder.findRequiredView(source, R.id.item_task_popu_tv, "field 'itemTaskPopuTv'");
        target.itemTaskPopuTv = (TextView) view;

    }

    public static void reset(TaskPopuAdapter2.MyViewHolder target) {
        target.itemTaskPopuTv = null;

    }
}
