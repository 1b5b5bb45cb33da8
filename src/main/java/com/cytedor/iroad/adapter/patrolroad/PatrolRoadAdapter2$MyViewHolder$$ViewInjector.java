/*
 * Fills the seven view fields of PatrolRoadAdapter2.MyViewHolder from the inflated
 * item_patrolroad2 row and clears them again. ButterKnife finds this class by its name when the
 * holder calls ButterKnife.inject, and each lookup goes through the finder by resource id.
 */
package com.cytedor.iroad.adapter.patrolroad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PatrolRoadAdapter2$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView fails if an id is absent from the row, and the quoted field name is used in
   * that failure message. Each cast must match the widget type declared in the layout, or it
   * throws ClassCastException.
   */
  public static void inject(final ButterKnife.Finder finder, final PatrolRoadAdapter2.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_patrolroad_path, "field 'tvPatrolroadPath'");
    target.tvPatrolroadPath = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_patrolroad_or, "field 'tvPatrolroadOr'");
    target.tvPatrolroadOr = (TextView) view;

    view = finder.findRequiredView(source, R.id.patrolroad_ll_or, "field 'patrolroadLlOr'");
    target.patrolroadLlOr = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.iv_patrolroad_currentposition, "field 'ivPatrolroadCurrentposition'");
    target.ivPatrolroadCurrentposition = (ImageView) view;

    view = finder.findRequiredView(source, R.id.iv_patrolroad_tag, "field 'ivPatrolroadTag'");
    target.ivPatrolroadTag = (ImageView) view;

    view = finder.findRequiredView(source, R.id.iv_patrolroad_line, "field 'ivPatrolroadLine'");
    target.ivPatrolroadLine = (ImageView) view;

    view = finder.findRequiredView(source, R.id.patrolroad2_item_rlv, "field 'patrolroad2ItemRlv'");
    target.patrolroad2ItemRlv = (RecyclerView) view;
  }

  /**
   * Nulls the same seven fields that inject sets, so the holder stops referencing its views.
   */
  public static void reset(PatrolRoadAdapter2.MyViewHolder target) {
    target.tvPatrolroadPath = null;
    target.tvPatrolroadOr = null;
    target.patrolroadLlOr = null;
    target.ivPatrolroadCurrentposition = null;
    target.ivPatrolroadTag = null;
    target.ivPatrolroadLine = null;
    target.patrolroad2ItemRlv = null;
  }
}
