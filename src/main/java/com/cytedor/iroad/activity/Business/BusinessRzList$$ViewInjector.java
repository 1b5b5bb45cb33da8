/*
 * Binds BusinessRzList's annotated views. inject looks up each required view by id in the source
 * and casts it into the matching target field, and it wires the back text view's click to
 * target.onClick(); reset sets those same six fields back to null.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BusinessRzList$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessRzList target, Object source) {
    View view;
    // The description string is what ButterKnife reports if the required view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_rz_back, "field 'tvRzBack' and method 'onClick'");
    target.tvRzBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gps, "field 'tvGps'");
    target.tvGps = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gps_rz, "field 'tvGpsRz'");
    target.tvGpsRz = (TextView) view;
    view = finder.findRequiredView(source, R.id.rz_lu_rlv, "field 'rzLuRlv'");
    target.rzLuRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.rz_qiao_rlv, "field 'rzQiaoRlv'");
    target.rzQiaoRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.rz_han_rlv, "field 'rzHanRlv'");
    target.rzHanRlv = (SwipeMenuRecyclerView) view;
  }

  public static void reset(BusinessRzList target) {
    target.tvRzBack = null;
    target.tvGps = null;
    target.tvGpsRz = null;
    target.rzLuRlv = null;
    target.rzQiaoRlv = null;
    target.rzHanRlv = null;
  }
}
