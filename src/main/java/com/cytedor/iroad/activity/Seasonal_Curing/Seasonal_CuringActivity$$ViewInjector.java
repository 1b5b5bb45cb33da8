/*
 * Binds the twelve view fields of Seasonal_CuringActivity and wires six of them to its
 * onViewClicked. inject finds each id in source with findRequiredView, which throws and names the
 * quoted field and method if the view is absent. It casts each view to its field's type. For the
 * clickable ones it also installs a listener that passes the clicked view to onViewClicked, where
 * the view's id picks the action. reset nulls the twelve fields but leaves the listeners on the
 * views.
 */
package com.cytedor.iroad.activity.Seasonal_Curing;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Seasonal_CuringActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it; each listener calls back into this
   * activity instance.
   */
  public static void inject(ButterKnife.Finder finder, final Seasonal_CuringActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tvJg' and method 'onViewClicked'");
    target.tvJg = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // ivLast is cast to TextView, as ivNext is below, so the views at iv_last and iv_next must be
    // TextViews or inject throws ClassCastException.
    view = finder.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // imgRili, tvTimeStart and tvTimeEnd are only bound and get no listener; among the views here,
    // rili is the clickable one.
    view = finder.findRequiredView(source, R.id.img_rili, "field 'imgRili'");
    target.imgRili = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart'");
    target.tvTimeStart = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd'");
    target.tvTimeEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.rili, "field 'rili' and method 'onViewClicked'");
    target.rili = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_recyclerview, "field 'seasonalRecyclerview'");
    // Must be an XRecyclerView, the list class whose refresh and load-more callbacks the activity
    // uses.
    target.seasonalRecyclerview = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_new, "field 'btNew' and method 'onViewClicked'");
    target.btNew = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seasonal_nv, "field 'seasonalNv'");
    target.seasonalNv = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
  }

  /**
   * Reached from the activity's onDestroy through ButterKnife.reset.
   */
  public static void reset(Seasonal_CuringActivity target) {
    target.tvBack = null;
    target.tvJg = null;
    target.ivLast = null;
    target.imgRili = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.rili = null;
    target.ivNext = null;
    target.seasonalRecyclerview = null;
    target.btNew = null;
    target.seasonalNv = null;
    target.drawerLayout = null;
  }
}
