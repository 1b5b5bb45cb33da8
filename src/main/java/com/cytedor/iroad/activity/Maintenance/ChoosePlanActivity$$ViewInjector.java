/*
 * Binds the twelve annotated view fields of ChoosePlanActivity to views in its inflated layout and
 * unbinds them again. inject looks each view up by id, casts it to the field's type and stores it.
 * The back button and the two filter rows also get click listeners that forward to the activity's
 * single onClick, which then switches on the view id. reset nulls every field so the views can be
 * released.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChoosePlanActivity$$ViewInjector {
  /**
   * source is the root the finder searches; findRequiredView fails with the given description if
   * an id is absent, so a layout missing any of these views stops injection instead of leaving a
   * null field.
   */
  public static void inject(ButterKnife.Finder finder, final ChoosePlanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    // The anonymous listener captures target, so all three clickable views end up in the same
    // activity onClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_event1, "field 'ivEvent1'");
    target.ivEvent1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_event_level, "field 'llEventLevel' and method 'onClick'");
    target.llEventLevel = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_event2, "field 'ivEvent2'");
    target.ivEvent2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_event_type, "field 'llEventType' and method 'onClick'");
    target.llEventType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_selector, "field 'llSelector'");
    target.llSelector = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.xre_choosePlan, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_choose_plan_title, "field 'llChoosePlanTitle'");
    target.llChoosePlanTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_plan_level, "field 'tvPlanLevel'");
    target.tvPlanLevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'tvPlanType'");
    target.tvPlanType = (TextView) view;
  }

  /**
   * Clears exactly the fields inject assigned; the click listeners set during inject are not
   * removed here.
   */
  public static void reset(ChoosePlanActivity target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivEvent1 = null;
    target.llEventLevel = null;
    target.ivEvent2 = null;
    target.llEventType = null;
    target.llSelector = null;
    target.mRecyclerView = null;
    target.llChoosePlanTitle = null;
    target.tvPlanLevel = null;
    target.tvPlanType = null;
  }
}
