/*
 * Binds the five views of Map_last1_Activity's layout to that activity's package-visible fields
 * and later clears them. inject looks up each id through the ButterKnife finder, casts the view to
 * the field's type and assigns it. reset sets the same five fields to null, so any use of them
 * after reset sees null.
 */
package com.cytedor.iroad.activity.Map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Map_last1_Activity$$ViewInjector {
  /**
   * Each description string names the target field, and the finder reports it when no view has
   * that id; a view of another type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final Map_last1_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_lastRecyc, "field 'businessLastRecyc'");
    target.businessLastRecyc = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_map_last1_, "field 'activityMapLast1'");
    target.activityMapLast1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tvToolbar'");
    target.tvToolbar = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_tooltext_black, "field 'iv_tooltext_black'");
    target.iv_tooltext_black = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tooltext_content, "field 'tv_tooltext_content'");
    target.tv_tooltext_content = (TextView) view;
  }

  public static void reset(Map_last1_Activity target) {
    target.businessLastRecyc = null;
    target.activityMapLast1 = null;
    target.tvToolbar = null;
    target.iv_tooltext_black = null;
    target.tv_tooltext_content = null;
  }
}
