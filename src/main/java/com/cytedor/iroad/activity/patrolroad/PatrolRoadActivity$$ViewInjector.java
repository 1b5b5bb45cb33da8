/*
 * Binds the patrol-road screen's views into the fields of a PatrolRoadActivity and routes clicks
 * from three of them to that activity's single onClick method, while reset clears the same fields.
 * inject has to run after the activity's content view is set, since every lookup goes through the
 * finder on the given source. findRequiredView fails when an id is absent, and the description
 * string names the field and method in that failure. reset only drops the field references and
 * leaves the click listeners on the views.
 */
package com.cytedor.iroad.activity.patrolroad;

import android.view.View;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PatrolRoadActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatrolRoadActivity target, Object source) {
    View view;
    // One local view is reused for each lookup, so a listener can be attached right after the cast
    // without a second lookup.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Each listener forwards the clicked view, so PatrolRoadActivity.onClick can tell the
          // source apart by id.
          target.onClick(p0);
        }
      });
    // This field gets no listener, so it is cast straight from the lookup.
    target.tvToolcontent = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    view = finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth'");
    target.tvToolrigth = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
    target.ivList = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.patrolroad_rlv1, "field 'patrolroadRlv1'");
    target.patrolroadRlv1 = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.patrolroad_rlv2, "field 'patrolroadRlv2'");
    target.patrolroadRlv2 = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.patrolroad_swipe, "field 'patrolroadSwipe'");
    target.patrolroadSwipe = (android.support.v4.widget.SwipeRefreshLayout) view;
    // bt_up, bt_all and iv_black are the only views given click listeners, matching the ids in the
    // activity's @OnClick.
    view = finder.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onClick'");
    target.btUp = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onClick'");
    target.btAll = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.task_ll_button, "field 'taskLlButton'");
    target.taskLlButton = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls every field that inject assigned, in the same set, so the activity no longer holds the
   * views; no listener is removed.
   */
  public static void reset(PatrolRoadActivity target) {
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.tvToolrigth = null;
    target.ivList = null;
    target.patrolroadRlv1 = null;
    target.patrolroadRlv2 = null;
    target.patrolroadSwipe = null;
    target.btUp = null;
    target.btAll = null;
    target.taskLlButton = null;
  }
}
