/*
 * Finds the one required text view of a SchePopuAdapter.MyViewHolder row by id and assigns it to
 * the holder's field. reset sets that field back to null.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class SchePopuAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.adapter.Maintenance.SchePopuAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_task_popu_tv, "field 'itemTaskPopuTv'");
    target.itemTaskPopuTv = (TextView) view;
  }

  public static void reset(com.cytedor.iroad.adapter.Maintenance.SchePopuAdapter.MyViewHolder target) {
    target.itemTaskPopuTv = null;
  }
}
