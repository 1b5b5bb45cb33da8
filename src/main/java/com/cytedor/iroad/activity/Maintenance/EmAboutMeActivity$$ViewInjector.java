/*
 * Binds the views of EmAboutMeActivity's layout to its fields and routes clicks on three of them
 * to the activity's single onClick method. inject runs once after the layout is set, and reset
 * later clears every field it filled. The two methods must name the same fields, or references are
 * left set or not filled.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class EmAboutMeActivity$$ViewInjector {
  /**
   * Each lookup searches source, which is the activity here, and ButterKnife's findRequiredView
   * fails with the quoted description if the id is absent from the layout. For that reason the
   * layout must hold all fourteen ids before inject is called.
   */
  public static void inject(ButterKnife.Finder finder, final EmAboutMeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    // The listener hands the clicked view to target.onClick, which picks the action from the view
    // id. tv_aboutme and bt_ok are wired the same way below.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    // tvTitle and llEt are cast directly from the lookup because no listener needs the
    // intermediate view.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emName, "field 'tvEmName'");
    target.tvEmName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emLevle, "field 'tvEmLevle'");
    target.tvEmLevle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emUnint, "field 'tvEmUnint'");
    target.tvEmUnint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emTime, "field 'tvEmTime'");
    target.tvEmTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_eventType, "field 'llEventType'");
    target.llEventType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
    target.etDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_aboutme, "field 'tv_aboutme' and method 'onClick'");
    target.tv_aboutme = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.llEt = (LinearLayout) finder.findRequiredView(source, R.id.ll_et, "field 'llEt'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = (TextView) view;
  }

  /**
   * Clears each field that inject set, so the target holds no view references once its views are
   * released.
   */
  public static void reset(EmAboutMeActivity target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvEmName = null;
    target.tvEmLevle = null;
    target.tvEmUnint = null;
    target.tvEmTime = null;
    target.llEventType = null;
    target.etDes = null;
    target.tv_aboutme = null;
    target.btOk = null;
    target.llEt = null;
    target.tvName = null;
    target.tvDes = null;
  }
}
