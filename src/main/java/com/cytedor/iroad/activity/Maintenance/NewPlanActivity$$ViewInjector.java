/*
 * Binds NewPlanActivity's views: inject looks up each view by id through the finder, casts it into
 * the matching field of the target and gives the back text view a click listener that calls
 * target.onClick(). reset nulls the same five fields.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class NewPlanActivity$$ViewInjector {
  /**
   * Each lookup is a required one, so a source lacking any of these ids fails injection; the casts
   * assume the layout declares matching view types.
   */
  public static void inject(ButterKnife.Finder finder, final NewPlanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
  }

  /**
   * Only the field references are cleared here; the click listener stays attached to the back view
   * itself.
   */
  public static void reset(NewPlanActivity target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
