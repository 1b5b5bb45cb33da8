/*
 * Binds the GatherListActivity layout's views into the activity's fields by resource id using the
 * ButterKnife Finder, and routes clicks on six of them (iv_black, bt_up1, bt_cancle1, bt_up,
 * bt_cancle, bt_all) to the activity's single onClick method. inject has to run after the
 * activity's content view is set, because findRequiredView looks the ids up in source. reset nulls
 * the same eleven fields that inject assigns, so the activity keeps no view references afterwards.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class GatherListActivity$$ViewInjector  {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.Business.GatherListActivity target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is not found in source, and the description
    // string is what that error reports, naming the field and method being bound.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (ImageView) view;
    // Each listener captures the final target and forwards the clicked view, so the activity tells
    // the buttons apart by view id in one switch rather than having separate handlers.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
      // The title text, the list icon, the RecyclerView and the first button row are bound as
      // fields only, with no click listener attached.
      target.tvToolcontent = (TextView) finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
      view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
      target.ivList = (ImageView) view;
      view = finder.findRequiredView(source, R.id.gather_listview, "field 'gatherRecyclerView'");
      target.gatherRecyclerView = (RecyclerView) view;
      view = finder.findRequiredView(source, R.id.gather_ll_1, "field 'gather_ll_1'");
      target.gather_ll_1 = (LinearLayout) view;
      view = finder.findRequiredView(source, R.id.bt_up1, "field 'btUp1' and method 'onClick'");
      target.btUp1 = (Button) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.bt_cancle1, "field 'btCancle1' and method 'onClick'");
      target.btCancle1 = (Button) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        });
      target.gather_ll_2 = (LinearLayout) finder.findRequiredView(source, R.id.gather_ll_2, "field 'gather_ll_2'");
      view = finder.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onClick'");
      target.btUp = (Button) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onClick'");
      target.btCancle = (Button) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onClick'");
      target.btAll = (Button) view;
      view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Only the fields are cleared here; the listeners set in inject stay on the views and still hold
   * a reference to target.
   */
  public static void reset(com.cytedor.iroad.activity.Business.GatherListActivity target) {
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.ivList = null;
    target.gatherRecyclerView = null;
    target.gather_ll_1 = null;
    target.btUp1 = null;
    target.btCancle1 = null;
    target.gather_ll_2 = null;
    target.btUp = null;
    target.btCancle = null;
    target.btAll = null;
  }
}
