/*
 * Binds the views of Business_Fm_Activity's layout to its fields and routes clicks on four of them
 * to the activity's one onClick method, while reset clears the same seven fields. Every lookup
 * uses findRequiredView, so inject has to run after the layout is set and fails when an id is
 * missing. The description string passed with each id names the field, and the method if there is
 * one, for that failure.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Business_Fm_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Business_Fm_Activity target, Object source) {
    View view;
    // The local variable view is reused for each clickable view, so one lookup feeds both the
    // field cast and setOnClickListener.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // Each listener forwards the clicked view unchanged, so the activity's onClick tells the
        // four sources apart by id.
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvToolcontent = (TextView) finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    view = finder.findRequiredView(source, R.id.tv_toolrigth, "field 'tvToolrigth' and method 'onClick'");
    target.tvToolrigth = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivList = (ImageView) finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
    view = finder.findRequiredView(source, R.id.tv_bus_1, "field 'tvBus1' and method 'onClick'");
    target.tvBus1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bus_2, "field 'tvBus2' and method 'onClick'");
    target.tvBus2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // busVp gets no click listener here; the activity reacts to its page changes through its own
    // listener.
    target.busVp = (ViewPager) finder.findRequiredView(source, R.id.bus_vp, "field 'busVp'");
  }

  /**
   * Nulls every field that inject set; the listeners attached in inject stay on the views
   * themselves.
   */
  public static void reset(Business_Fm_Activity target) {
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.tvToolrigth = null;
    target.ivList = null;
    target.tvBus1 = null;
    target.tvBus2 = null;
    target.busVp = null;
  }
}
