/*
 * Connects a MonthStaFragment to the views of its inflated layout. inject looks up five views by
 * id and stores each in the matching field of the fragment; for four of them it also routes clicks
 * to the fragment's single onClick. reset clears those same five fields. inject must run after the
 * layout exists and before any of the fields is used, and reset is its counterpart for when the
 * views are released.
 */
package com.cytedor.iroad.fragment.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class MonthStaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.fragment.business.MonthStaFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.iv_show_year, "field 'ivShowYear' and method 'onClick'");
    target.ivShowYear = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_selector_year, "field 'tvSelectorYear' and method 'onClick'");
    target.tvSelectorYear = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This container gets a field but no click listener; the fragment uses it only as the anchor
    // below which the month popup opens.
    view = finder.findRequiredView(source, R.id.ll_popup1, "field 'llPopup1'");
    target.llPopup1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.monthsta_fugai, "field 'monthsta_fugai' and method 'onClick'");
    target.monthsta_fugai = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.cytedor.iroad.fragment.business.MonthStaFragment target) {
    target.ivShowYear = null;
    target.tvSelectorYear = null;
    target.ivNext = null;
    target.llPopup1 = null;
    target.monthsta_fugai = null;
  }
}
