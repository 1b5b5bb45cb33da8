/*
 * Fills and clears the six view fields of SeasonalAdapter.MyViewHolder. inject looks up each id in
 * source with findRequiredView, which throws and names the quoted field if the view is absent,
 * then casts the view to the field's type. reset sets all six fields back to null.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class SeasonalAdapter$MyViewHolder$$ViewInjector {
  /**
   * source is the row's item view, which MyViewHolder's constructor passes to ButterKnife.inject.
   */
  public static void inject(ButterKnife.Finder finder, final SeasonalAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seasonal_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.seasonal_item_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_item_zh, "field 'zh'");
    target.zh = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_item_gydwmc, "field 'dwmc'");
    target.dwmc = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_item_lx, "field 'lx'");
    target.lx = (TextView) view;
    view = finder.findRequiredView(source, R.id.seasonal_item_time, "field 'time'");
    target.time = (TextView) view;
  }

  public static void reset(SeasonalAdapter.MyViewHolder target) {
    target.img = null;
    target.name = null;
    target.zh = null;
    target.dwmc = null;
    target.lx = null;
    target.time = null;
  }
}
