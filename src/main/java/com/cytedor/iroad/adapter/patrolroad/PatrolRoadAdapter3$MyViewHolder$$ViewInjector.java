/*
 * Fills the seven view fields of PatrolRoadAdapter3.MyViewHolder from the inflated
 * item_patrolroad_rlv cell and clears them again. ButterKnife finds this class by its name when
 * the holder calls ButterKnife.inject. One of the views is the custom BitmapShaderImageView.
 */
package com.cytedor.iroad.adapter.patrolroad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.cytedor.iroad.custom.BitmapShaderImageView;

public class PatrolRoadAdapter3$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView fails if an id is absent from the cell, and the quoted field name, including
   * the underscore-style item_patrolroad_relat, is used in that failure message. Each cast must
   * match the widget type in the layout.
   */
  public static void inject(final ButterKnife.Finder finder, final PatrolRoadAdapter3.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_patrolroad_point, "field 'tvItemPatrolroadPoint'");
    target.tvItemPatrolroadPoint = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_item_patrolroad_distance, "field 'tvItemPatrolroadDistance'");
    target.tvItemPatrolroadDistance = (TextView) view;

    view = finder.findRequiredView(source, R.id.ll_item_patrolroad_distance, "field 'llItemPatrolroadDistance'");
    target.llItemPatrolroadDistance = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.iv_item_patrolroad_picther, "field 'ivItemPatrolroadPicther'");
    target.ivItemPatrolroadPicther = (BitmapShaderImageView) view;

    view = finder.findRequiredView(source, R.id.tv_item_patrolroad_type, "field 'tvItemPatrolroadType'");
    target.tvItemPatrolroadType = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_item_patrolroad_time, "field 'tvItemPatrolroadTime'");
    target.tvItemPatrolroadTime = (TextView) view;

    view = finder.findRequiredView(source, R.id.item_patrolroad_relat, "field 'item_patrolroad_relat'");
    target.item_patrolroad_relat = (RelativeLayout) view;
  }

  /**
   * Nulls the same seven fields that inject sets, so the holder releases its views.
   */
  public static void reset(PatrolRoadAdapter3.MyViewHolder target) {
    target.tvItemPatrolroadPoint = null;
    target.tvItemPatrolroadDistance = null;
    target.llItemPatrolroadDistance = null;
    target.ivItemPatrolroadPicther = null;
    target.tvItemPatrolroadType = null;
    target.tvItemPatrolroadTime = null;
    target.item_patrolroad_relat = null;
  }
}
