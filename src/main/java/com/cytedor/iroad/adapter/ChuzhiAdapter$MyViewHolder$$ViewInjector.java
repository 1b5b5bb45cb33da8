/*
 * Binds the holder's one TextView by its item id and clears it on reset; the field name differs
 * from the id, but the lookup goes by the id only.
 */
package com.cytedor.iroad.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ChuzhiAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.adapter.ChuzhiAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_chuzhi_popu_tv, "field 'itemTaskPopuTv'");
    target.itemTaskPopuTv = (TextView) view;
  }

  public static void reset(com.cytedor.iroad.adapter.ChuzhiAdapter.MyViewHolder target) {
    target.itemTaskPopuTv = null;
  }
}
