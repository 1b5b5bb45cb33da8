/*
 * Binds the views of a ConstructInfoActivity layout to the activity's fields and wires their click
 * handlers, using ButterKnife's Finder to look up each view by resource id inside source. inject
 * must run after the layout is present in source, because every lookup is a required one. reset
 * later nulls each field that inject assigned, so the activity stops holding the views. Six of the
 * views send their clicks to the same target.onClick, so that method has to tell them apart by the
 * view it receives.
 */
package com.cytedor.iroad.activity.construct;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ConstructInfoActivity$$ViewInjector {
  /**
   * source is whatever the Finder searches, for example the activity itself or a root view. target
   * is final so the anonymous listeners below can reach it. The one local view is reused for each
   * lookup, and each assignment casts it to the field's type. A layout whose view under an id has
   * another class therefore throws ClassCastException at that line.
   */
  public static void inject(ButterKnife.Finder finder, final ConstructInfoActivity target, Object source) {
    View view;
    // The third argument only names the field, and method where present, for the error that
    // findRequiredView raises when the id is not found in source.
    view = finder.findRequiredView(source, R.id.et_constructinfo_point1, "field 'etConstructinfoPoint1'");
    target.etConstructinfoPoint1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_constructinfo_point2, "field 'etConstructinfoPoint2'");
    target.etConstructinfoPoint2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_constructinfo_location, "field 'llConstructinfoLocation' and method 'onClick'");
    target.llConstructinfoLocation = (LinearLayout) view;
    // The listener passes the clicked view p0 on unchanged, so target.onClick can branch on the id
    // of the view bound here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_constructinfo_upordown, "field 'tvConstructinfoUpordown'");
    target.tvConstructinfoUpordown = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_constructinfo_type, "field 'tvConstructinfoType'");
    target.tvConstructinfoType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_constructinfo_name, "field 'tv_constructinfo_name'");
    target.tv_constructinfo_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.constructinfo_show, "field 'constructinfoShow'");
    target.constructinfoShow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.constructinfo_des, "field 'constructinfoDes'");
    target.constructinfoDes = (EditText) view;
    view = finder.findRequiredView(source, R.id.constructinfo_speech, "field 'constructinfoSpeech' and method 'onClick'");
    target.constructinfoSpeech = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.constructinfo_tv_number, "field 'constructinfoTvNumber'");
    target.constructinfoTvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.construct_rlv_left, "field 'constructRlvLeft'");
    target.constructRlvLeft = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.construct_rlv_min, "field 'constructRlvMin'");
    target.constructRlvMin = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.construct_rlv_right, "field 'constructRlvRight'");
    target.constructRlvRight = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.construct_cjtp, "field 'construct_cjtp'");
    target.construct_cjtp = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.constructinfo_scrollview, "field 'constructinfoScrollview'");
    target.constructinfoScrollview = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_constructinfo, "field 'llConstructinfo'");
    target.llConstructinfo = (LinearLayout) view;
    // The view under ll_back_constructinfo is cast to TextView, so the layout must declare a
    // TextView or a subclass for that id.
    view = finder.findRequiredView(source, R.id.ll_back_constructinfo, "field 'llBackConstructinfo' and method 'onClick'");
    target.llBackConstructinfo = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_item_method, "field 'tvItemMethod'");
    target.tvItemMethod = (TextView) view;
    // Unlike the four RecyclerView fields above, this id is bound as a ListView, so its layout
    // element must be one.
    view = finder.findRequiredView(source, R.id.construct_rlv, "field 'constructRlv'");
    target.constructRlv = (ListView) view;
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_uporbright, "field 'tvUporbright'");
    target.tvUporbright = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_path, "field 'tvPath' and method 'onClick'");
    target.tvPath = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_Investigationtype, "field 'tvInvestigationtype'");
    target.tvInvestigationtype = (TextView) view;
  }

  /**
   * Nulls all 27 fields in the order inject set them, so the activity no longer references the
   * views after teardown. The listeners attached in inject stay on the views themselves and are
   * not cleared here.
   */
  public static void reset(ConstructInfoActivity target) {
    target.etConstructinfoPoint1 = null;
    target.etConstructinfoPoint2 = null;
    target.llConstructinfoLocation = null;
    target.tvConstructinfoUpordown = null;
    target.tvConstructinfoType = null;
    target.tv_constructinfo_name = null;
    target.constructinfoShow = null;
    target.constructinfoDes = null;
    target.constructinfoSpeech = null;
    target.constructinfoTvNumber = null;
    target.constructRlvLeft = null;
    target.constructRlvMin = null;
    target.constructRlvRight = null;
    target.construct_cjtp = null;
    target.constructinfoScrollview = null;
    target.btOk = null;
    target.llConstructinfo = null;
    target.llBackConstructinfo = null;
    target.tvItemMethod = null;
    target.constructRlv = null;
    target.btSave = null;
    target.llShow = null;
    target.tvUporbright = null;
    target.tvName = null;
    target.tvPath = null;
    target.tvTime = null;
    target.tvInvestigationtype = null;
  }
}
