/*
 * Looks up ten views by id in the given source, stores each in the matching field of the activity,
 * and hooks three of them (bt_ok, iv_black, tv_toolrigth) to the activity's onClick. The reset
 * method nulls the same ten fields, so reset should come after inject.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Bussiness_NewPatrolActivity$$ViewInjector {
  /**
   * Each findRequiredView call resolves one id within source, and the description string names the
   * field and method it serves. Each cast that follows must match the widget type in the layout,
   * or a ClassCastException stops the binding part-way.
   */
  public static void inject(ButterKnife.Finder finder, final Bussiness_NewPatrolActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (android.widget.Button) view;
    // Each clickable view gets its own listener, but all of them forward to the single onClick,
    // which tells the views apart by getId.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The views bound from here on are fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    target.tvToolcontent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth' and method 'onClick'");
    target.tvToolrigth = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
    target.ivList = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_gps, "field 'tvGps'");
    target.tvGps = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gps_str, "field 'tvGpsStr'");
    target.tvGpsStr = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lu_rlv, "field 'luRlv'");
    target.luRlv = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.qiao_rlv, "field 'qiaoRlv'");
    target.qiaoRlv = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.han_rlv, "field 'hanRlv'");
    target.hanRlv = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) view;
  }
  /**
   * Clears every field that inject set, so the activity no longer holds those views.
   */
  public static void reset(Bussiness_NewPatrolActivity target) {
    target.btOk = null;
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.tvToolrigth = null;
    target.ivList = null;
    target.tvGps = null;
    target.tvGpsStr = null;
    target.luRlv = null;
    target.qiaoRlv = null;
    target.hanRlv = null;
  }
}
