/*
 * Binds the views of BusinessRzNewActivity to its fields through ButterKnife's Finder, and routes
 * clicks on four of them to the activity's single onClick(View) handler. inject must run after the
 * activity's layout is set, because each findRequiredView looks its id up in source. reset clears
 * the same seven fields so the activity no longer holds the views.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class BusinessRzNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessRzNewActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // the layout, so every bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (ImageView) view;
    // The listener passes the clicked view through, so target.onClick tells the four buttons apart
    // by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Fields without a method binding are only cast and stored; no listener is attached to them.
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
    view = finder.findRequiredView(source, R.id.tv_busrz_1, "field 'tvBusrz1' and method 'onClick'");
    target.tvBusrz1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_busrz_2, "field 'tvBusrz2' and method 'onClick'");
    target.tvBusrz2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.busBusrzVp = (ViewPager) finder.findRequiredView(source, R.id.bus_busrz_vp, "field 'busBusrzVp'");
  }

  /**
   * Nulls exactly the seven fields that inject assigned, leaving click listeners on the views
   * themselves.
   */
  public static void reset(BusinessRzNewActivity target) {
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.tvToolrigth = null;
    target.ivList = null;
    target.tvBusrz1 = null;
    target.tvBusrz2 = null;
    target.busBusrzVp = null;
  }
}
