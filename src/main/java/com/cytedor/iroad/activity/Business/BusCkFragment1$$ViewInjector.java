/*
 * Binds each view field of BusCkFragment1 by looking up its resource id in the given source
 * through the finder and casting the result to the field's type, and reset clears those same
 * fields back to null. BusCkFragment1 calls inject right after inflating its layout in
 * onCreateView and calls reset from onDestroyView, so the fields are usable only between those two
 * calls.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BusCkFragment1$$ViewInjector {
  /**
   * Each lookup is required, so the quoted field name is what gets reported if the layout lacks
   * that id; the casts are unchecked, and a view of a different class under the same id would
   * throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Business.BusCkFragment1 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gps, "field 'tvGps'");
    target.tvGps = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gps_str, "field 'tvGpsStr'");
    target.tvGpsStr = (TextView) view;
    view = finder.findRequiredView(source, R.id.lu_rlv, "field 'luRlv'");
    target.luRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.qiao_rlv, "field 'qiaoRlv'");
    target.qiaoRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.han_rlv, "field 'hanRlv'");
    target.hanRlv = (SwipeMenuRecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk'");
    target.btOk = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_addGl, "field 'tvAddGl'");
    target.tvAddGl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_addQl, "field 'tvAddQl'");
    target.tvAddQl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_addSd, "field 'tvAddSd'");
    target.tvAddSd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    target.btSave = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = (LinearLayout) view;
  }

  /**
   * Nulls the same eleven fields that inject sets, so the fragment keeps no references into a view
   * hierarchy that has been torn down.
   */
  public static void reset(com.cytedor.iroad.activity.Business.BusCkFragment1 target) {
    target.tvGps = null;
    target.tvGpsStr = null;
    target.luRlv = null;
    target.qiaoRlv = null;
    target.hanRlv = null;
    target.btOk = null;
    target.tvAddGl = null;
    target.tvAddQl = null;
    target.tvAddSd = null;
    target.btSave = null;
    target.llShow = null;
  }
}
