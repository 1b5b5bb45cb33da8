/*
 * Binds PatrolLastActivity's views and clicks. inject finds each required id in source, stores six
 * of the views on the target's fields, and gives four a listener that forwards to target.onClick.
 * iv_tooltext_black and tv_tooltext_content are wired only for clicks and never stored, so reset
 * clears just the six stored fields.
 */
package com.cytedor.iroad.activity.Patrol;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PatrolLastActivity$$ViewInjector {
  /**
   * A missing id, or a view of another type, fails inside this method, because every lookup is
   * required and every stored view is cast.
   */
  public static void inject(ButterKnife.Finder finder, final PatrolLastActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_lastRecyc, "field 'businessLastRecyc'");
    target.businessLastRecyc = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_business_last_delete, "field 'btBusinessLastDelete' and method 'onClick'");
    target.btBusinessLastDelete = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.bt_business_last_gai, "field 'btBusinessLastGai' and method 'onClick'");
    target.btBusinessLastGai = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.activity_business_last_, "field 'activityBusinessLast'");
    target.activityBusinessLast = (LinearLayout) view;
    // The shared toolbar id tv_tooltext_list is stored under the field name tvToolbar, so any
    // error message names tvToolbar, not the id.
    view = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tvToolbar'");
    target.tvToolbar = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_patrol_last, "field 'activityPatrolLast'");
    target.activityPatrolLast = (RelativeLayout) view;
    // No field keeps this view; it is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.iv_tooltext_black, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tooltext_content, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
  }

  /**
   * The two click-only views are not touched here, since no field refers to them.
   */
  public static void reset(PatrolLastActivity target) {
    target.businessLastRecyc = null;
    target.btBusinessLastDelete = null;
    target.btBusinessLastGai = null;
    target.activityBusinessLast = null;
    target.tvToolbar = null;
    target.activityPatrolLast = null;
  }
}
