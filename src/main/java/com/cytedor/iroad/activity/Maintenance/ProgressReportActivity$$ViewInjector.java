/*
 * Binds the activity's view fields and wires its click handling. Each required view is looked up
 * in the source through the ButterKnife finder and cast to its field's type. Clicks on the back
 * text, the speech image and the OK button all go to the activity's one onClick handler. reset
 * nulls every bound field so the activity stops holding the views. inject must run before any code
 * reads those fields.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ProgressReportActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from the source, and the description string
   * names the field and method so the failure points to the binding concerned. One local view
   * variable is reused for every lookup.
   */
  public static void inject(ButterKnife.Finder finder, final ProgressReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    // Each of the three listeners passes the clicked view itself, so onClick tells them apart by
    // view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
    target.etDes = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onClick'");
    target.ivSpeech = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlv_left, "field 'rlvLeft'");
    target.rlvLeft = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rlv_min, "field 'rlvMin'");
    target.rlvMin = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rlv_right, "field 'rlvRight'");
    target.rlvRight = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ScrollView, "field 'scrollview'");
    target.scrollview = (NestedScrollView) view;
  }

  public static void reset(ProgressReportActivity target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etDes = null;
    target.ivSpeech = null;
    target.tvNumber = null;
    target.rlvLeft = null;
    target.rlvMin = null;
    target.rlvRight = null;
    target.btOk = null;
    target.scrollview = null;
  }
}
