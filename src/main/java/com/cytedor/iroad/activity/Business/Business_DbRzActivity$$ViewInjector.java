/*
 * Binds the views of Business_DbRzActivity's layout to its annotated fields and connects its click
 * handling, as a ButterKnife view injector. inject() looks up each view by resource ID in the
 * given source, casts it to the field's type and stores it on the target. The back label and the
 * OK button both forward clicks to the target's single onClick(View). reset() sets the same seven
 * fields back to null.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class Business_DbRzActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Business.Business_DbRzActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the ID is absent, so each of these IDs
    // must exist in the layout being injected.
    view = finder.findRequiredView(source, R.id.tv_dbrz_back, "field 'tvDbrzBack' and method 'onClick'");
    target.tvDbrzBack = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvGps gets no listener; only tv_dbrz_back and bt_ok route clicks to onClick.
    target.tvGps = (TextView) finder.findRequiredView(source, R.id.tv_gps, "field 'tvGps'");
    view = finder.findRequiredView(source, R.id.tv_gps_rz, "field 'tvGpsRz'");
    target.tvGpsRz = (TextView) view;
    view = finder.findRequiredView(source, R.id.dbrz_lu_rlv, "field 'dbrzLuRlv'");
    target.dbrzLuRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.dbrz_qiao_rlv, "field 'dbrzQiaoRlv'");
    target.dbrzQiaoRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.dbrz_han_rlv, "field 'dbrzHanRlv'");
    target.dbrzHanRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.cytedor.iroad.activity.Business.Business_DbRzActivity target) {
    target.tvDbrzBack = null;
    target.tvGps = null;
    target.tvGpsRz = null;
    target.dbrzLuRlv = null;
    target.dbrzQiaoRlv = null;
    target.dbrzHanRlv = null;
    target.btOk = null;
  }
}
