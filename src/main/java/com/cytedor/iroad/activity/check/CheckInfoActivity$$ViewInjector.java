/*
 * Binds CheckInfoActivity's layout views to its fields and connects three of them to its single
 * onClick handler. inject runs one lookup per field against the view source, casts the result to
 * the field's widget type and stores it on the target. For the back view and the bt_save and bt_ok
 * buttons it also installs a listener that forwards the click to target.onClick(View). reset is
 * the counterpart: it clears every field inject filled, so the target stops holding references to
 * the views.
 */
package com.cytedor.iroad.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class CheckInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an exception naming the quoted field when the id is
   * missing from the source, so every listed id must exist in the inflated layout. Each cast must
   * also match the view's real class, or a ClassCastException is thrown at bind time. Fields are
   * assigned in lookup order, and nothing is left half-bound unless one of these failures aborts
   * the method.
   */
  public static void inject(ButterKnife.Finder finder, final CheckInfoActivity target, Object source) {
    View view;
    // The quoted description names both the field and onClick because this one view serves as an
    // injection target and as a click source.
    view = finder.findRequiredView(source, R.id.ll_back_checkinfo, "field 'llBackCheckinfo' and method 'onClick'");
    target.llBackCheckinfo = (TextView) view;
    // The anonymous listener only forwards to target.onClick, so the switch on view ids there
    // decides what each click does. target is final so that this inner class can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // Views that need no listener are cast and assigned straight from the lookup, without going
    // through the shared view variable.
    target.etCheckinfoPoint1 = (TextView) finder.findRequiredView(source, R.id.et_checkinfo_point1, "field 'etCheckinfoPoint1'");
    view = finder.findRequiredView(source, R.id.et_checkinfo_point2, "field 'etCheckinfoPoint2'");
    target.etCheckinfoPoint2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_check_construct, "field 'tvCheckConstruct'");
    target.tvCheckConstruct = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_check_construct_unit, "field 'tvCheckConstructUnit'");
    target.tvCheckConstructUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_check_construct, "field 'llCheckConstruct'");
    target.llCheckConstruct = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_check_task, "field 'tvCheckTask'");
    target.tvCheckTask = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_check_task_unit, "field 'tvCheckTaskUnit'");
    target.tvCheckTaskUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_check_task, "field 'llCheckTask'");
    target.llCheckTask = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_check_collect, "field 'tvCheckCollect'");
    target.tvCheckCollect = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_check_collect_unit, "field 'tvCheckCollectUnit'");
    target.tvCheckCollectUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_check_collect, "field 'llCheckCollect'");
    target.llCheckCollect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_checkinfo_upordown, "field 'tvCheckinfoUpordown'");
    target.tvCheckinfoUpordown = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_checktinfo_type, "field 'tvChecktinfoType'");
    target.tvChecktinfoType = (TextView) view;
    view = finder.findRequiredView(source, R.id.last_method_show, "field 'lastMethodShow'");
    target.lastMethodShow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_chechinfo_1, "field 'ivChechinfo1'");
    target.ivChechinfo1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chechinfo_2, "field 'ivChechinfo2'");
    target.ivChechinfo2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chechinfo_3, "field 'ivChechinfo3'");
    target.ivChechinfo3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.checkinfo_scrollview, "field 'checkinfoScrollview'");
    target.checkinfoScrollview = (ScrollView) view;
    // The bt_save id is stored in the field named bNoOk, and in the activity's onClick it opens
    // the opinion dialog.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'bNoOk' and method 'onClick'");
    target.bNoOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // bt_ok gets the same forwarding listener, so back, save and ok all share one handler.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tvConUnit1 = (TextView) finder.findRequiredView(source, R.id.tv_con_unit1, "field 'tvConUnit1'");
    view = finder.findRequiredView(source, R.id.ll_spec_construct, "field 'llSpecConstruct'");
    target.llSpecConstruct = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_con_unit2, "field 'tvConUnit2'");
    target.tvConUnit2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_construct_bz, "field 'tv_construct_bz'");
    target.tv_construct_bz = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cj_bz, "field 'tv_cj_bz'");
    target.tv_cj_bz = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_spec_collect, "field 'llSpecCollect'");
    target.llSpecCollect = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_sg, "field 'llSg'");
    target.llSg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_pf, "field 'llPf'");
    target.llPf = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_cj, "field 'llCj'");
    target.llCj = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_checkinfo_isshow, "field 'llCheckinfoIsshow'");
    target.llCheckinfoIsshow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_checkinfo_isDes, "field 'll_checkinfo_isDes'");
    target.ll_checkinfo_isDes = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.check_et_bus_des, "field 'check_et_bus_des'");
    target.check_et_bus_des = (EditText) view;
    view = finder.findRequiredView(source, R.id.check_thelast_luruyijian, "field 'check_thelast_luruyijian'");
    target.check_thelast_luruyijian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.checkinfotitle, "field 'checkinfotitle'");
    target.checkinfotitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.construct_cjtp, "field 'constructCjtp'");
    // The RecyclerView must be bound here before the activity's initView gives it a layout manager
    // and an adapter.
    target.constructCjtp = (RecyclerView) view;
  }

  /**
   * Sets each injected field back to null. It removes no listeners, so the views still call into
   * the target if they outlive it.
   */
  public static void reset(CheckInfoActivity target) {
    target.llBackCheckinfo = null;
    target.etCheckinfoPoint1 = null;
    target.etCheckinfoPoint2 = null;
    target.tvCheckConstruct = null;
    target.tvCheckConstructUnit = null;
    target.llCheckConstruct = null;
    target.tvCheckTask = null;
    target.tvCheckTaskUnit = null;
    target.llCheckTask = null;
    target.tvCheckCollect = null;
    target.tvCheckCollectUnit = null;
    target.llCheckCollect = null;
    target.tvCheckinfoUpordown = null;
    target.tvChecktinfoType = null;
    target.lastMethodShow = null;
    target.ivChechinfo1 = null;
    target.ivChechinfo2 = null;
    target.ivChechinfo3 = null;
    target.checkinfoScrollview = null;
    target.bNoOk = null;
    target.btOk = null;
    target.tvConUnit1 = null;
    target.llSpecConstruct = null;
    target.tvConUnit2 = null;
    target.tv_construct_bz = null;
    target.tv_cj_bz = null;
    target.llSpecCollect = null;
    target.llSg = null;
    target.llPf = null;
    target.llCj = null;
    target.llCheckinfoIsshow = null;
    target.ll_checkinfo_isDes = null;
    target.check_et_bus_des = null;
    target.check_thelast_luruyijian = null;
    target.ll_show = null;
    target.checkinfotitle = null;
    target.constructCjtp = null;
  }
}
