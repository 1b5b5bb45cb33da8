/*
 * Binds the views of the Emwarning activity. inject looks up each required view by resource ID in
 * the given source and casts it into the matching target field. For the back button and the two
 * filter rows, it also attaches a click listener that forwards to target.onClick. reset nulls the
 * same eleven fields, so it pairs with inject to drop the view references.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Emwarning$$ViewInjector {
  /**
   * Each lookup passes a description naming the field, and the method where one is bound, so a
   * missing ID can be reported against that field. Each cast assumes the layout declares that
   * widget type for the ID.
   */
  public static void inject(ButterKnife.Finder finder, final Emwarning target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    // All three listeners call the same target.onClick, which tells the sources apart by the
    // view's ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_emwarning1, "field 'ivEmwarning1'");
    target.ivEmwarning1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_emwarning_level, "field 'llEmwarningLevel' and method 'onClick'");
    target.llEmwarningLevel = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.ivEmwarning2 = (ImageView) finder.findRequiredView(source, R.id.iv_emwarning2, "field 'ivEmwarning2'");
    view = finder.findRequiredView(source, R.id.ll_emwarning_type, "field 'llEmwarningType' and method 'onClick'");
    target.llEmwarningType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.llEmwarning = (LinearLayout) finder.findRequiredView(source, R.id.ll_emwarning, "field 'llEmwarning'");
    view = finder.findRequiredView(source, R.id.xre_emwarning, "field 'xreEmwarning'");
    target.xreEmwarning = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_emwarning_lelve, "field 'tvEmwarningLelve'");
    target.tvEmwarningLelve = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emwarning_type, "field 'tvEmwarningType'");
    target.tvEmwarningType = (TextView) view;
  }

  /**
   * Only the fields are cleared; the click listeners set by inject stay attached to the views.
   */
  public static void reset(Emwarning target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivEmwarning1 = null;
    target.llEmwarningLevel = null;
    target.ivEmwarning2 = null;
    target.llEmwarningType = null;
    target.llEmwarning = null;
    target.xreEmwarning = null;
    target.tvEmwarningLelve = null;
    target.tvEmwarningType = null;
  }
}
