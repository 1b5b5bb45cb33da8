/*
 * Binds nine views of ConserveAty's layout to its fields and clears them again, using the same ids
 * and field names as ConserveActivity's injector. inject resolves each id through the ButterKnife
 * Finder and casts it to the field's declared type. reset sets those fields back to null.
 */
package com.cytedor.iroad.activity.Conserve;

import android.view.View;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ConserveAty$$ViewInjector {
  /**
   * Lookups run in a fixed order. A missing id throws at its own line, so later fields are left
   * unassigned. The quoted text is the field description used in that error.
   */
  public static void inject(ButterKnife.Finder finder, final ConserveAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tooltext_black, "field 'ivTooltextBlack'");
    // Each cast must agree with the field type in ConserveAty; a different view class in the
    // layout raises ClassCastException here.
    target.ivTooltextBlack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_tooltext_content, "field 'tvTooltextContent'");
    target.tvTooltextContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.conserve_share, "field 'conserveShare'");
    target.conserveShare = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.conserve_map, "field 'conserveMap'");
    target.conserveMap = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = (android.support.v4.widget.SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.conserve_rv, "field 'conserveRv'");
    target.conserveRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.conserve_rv2, "field 'conserveRv2'");
    target.conserveRv2 = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_conserve, "field 'activityConserve'");
    target.activityConserve = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.toolbar_back = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls all nine injected fields, matching inject one for one, so the activity keeps no view
   * references after reset.
   */
  public static void reset(ConserveAty target) {
    target.ivTooltextBlack = null;
    target.tvTooltextContent = null;
    target.conserveShare = null;
    target.conserveMap = null;
    target.mSwipeRefreshWidget = null;
    target.conserveRv = null;
    target.conserveRv2 = null;
    target.activityConserve = null;
    target.toolbar_back = null;
  }
}
