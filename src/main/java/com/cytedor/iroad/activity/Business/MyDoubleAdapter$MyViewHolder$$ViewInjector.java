/*
 * Binds the row holder's one text view: inject finds it by id in the source, casts it to TextView
 * and stores it, and reset sets the field back to null.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class MyDoubleAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyDoubleAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_task_popu_tv, "field 'itemTaskPopuTv'");
    target.itemTaskPopuTv = (TextView) view;
  }

  public static void reset(MyDoubleAdapter.MyViewHolder target) {
    target.itemTaskPopuTv = null;
  }
}
