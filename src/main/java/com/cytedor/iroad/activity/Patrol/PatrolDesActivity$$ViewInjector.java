/*
 * Binds PatrolDesActivity's layout views to its fields and routes their clicks. inject looks up
 * each id through the finder, casts the view to the field's type and stores it on the target; for
 * five of the views it also installs a listener that forwards the click to target.onClick. reset
 * clears the same twelve fields. inject has to run after the layout is in place, since every
 * lookup is a required one.
 */
package com.cytedor.iroad.activity.Patrol;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PatrolDesActivity$$ViewInjector {
  /**
   * source is where the views are searched; for an activity that is its content view.
   * findRequiredView throws instead of returning null when an id is missing, and the quoted text
   * names the field or method in that error. A layout lacking any of these ids therefore fails
   * here rather than later at first use.
   */
  public static void inject(ButterKnife.Finder finder, final PatrolDesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.des_et_harmnumber, "field 'desEtHarmnumber'");
    // The cast must match the view type declared in the layout; a mismatch throws
    // ClassCastException here, during binding.
    target.desEtHarmnumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.des_et_instruction, "field 'desEtInstruction'");
    target.desEtInstruction = (EditText) view;
    view = finder.findRequiredView(source, R.id.des_et_harmmoney, "field 'desEtHarmmoney'");
    target.desEtHarmmoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.des_tv_tricyes, "field 'desTvTricyes' and method 'onClick'");
    target.desTvTricyes = (TextView) view;
    // Each listener captures the final target and passes the clicked view on, so the activity's
    // single onClick tells the views apart by their id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.des_tv_tricno, "field 'desTvTricno' and method 'onClick'");
    target.desTvTricno = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.des_et_string, "field 'desEtString'");
    target.desEtString = (EditText) view;
    view = finder.findRequiredView(source, R.id.des_tv_etnumber, "field 'desTvEtnumber'");
    target.desTvEtnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.des_bt_ok, "field 'desBtOk' and method 'onClick'");
    target.desBtOk = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    // The root layout is bound to a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_patrol_des, "field 'activityPatrolDes'");
    target.activityPatrolDes = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_tooltext_black, "field 'iv_tooltext_black' and method 'onClick'");
    target.iv_tooltext_black = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tooltext_content, "field 'tv_tooltext_content' and method 'onClick'");
    target.tv_tooltext_content = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
          
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tv_tooltext_list'");
    target.tv_tooltext_list = (TextView) view;
  }

  /**
   * Drops every reference set by inject so the target no longer holds its views; after this, any
   * use of those fields meets null.
   */
  public static void reset(PatrolDesActivity target) {
    target.desEtHarmnumber = null;
    target.desEtInstruction = null;
    target.desEtHarmmoney = null;
    target.desTvTricyes = null;
    target.desTvTricno = null;
    target.desEtString = null;
    target.desTvEtnumber = null;
    target.desBtOk = null;
    target.activityPatrolDes = null;
    target.iv_tooltext_black = null;
    target.tv_tooltext_content = null;
    target.tv_tooltext_list = null;
  }
}
