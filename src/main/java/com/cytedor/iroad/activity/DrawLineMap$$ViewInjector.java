/*
 * Binds DrawLineMap's nine view fields: inject finds each id in source through the finder and
 * casts the view to the field's type, and reset sets all nine back to null.
 */
package com.cytedor.iroad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class DrawLineMap$$ViewInjector {
  /**
   * Runs from ButterKnife.inject(this) in DrawLineMap.onCreate, after setContentView, so source is
   * the activity with its layout in place; any id absent from that layout makes findRequiredView
   * throw with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.DrawLineMap target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawlinePopup, "field 'drawlinePopup'");
    target.drawlinePopup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_drawlinemap_22, "field 'tv_drawlinemap_22'");
    target.tv_drawlinemap_22 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drawlinemap_2, "field 'tv_drawlinemap_2'");
    target.tv_drawlinemap_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drawlinemap_11, "field 'tv_drawlinemap_11'");
    target.tv_drawlinemap_11 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drawlinemap_3, "field 'tv_drawlinemap_3'");
    target.tv_drawlinemap_3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drawlinemap_32, "field 'tv_drawlinemap_32'");
    target.tv_drawlinemap_32 = (TextView) view;
  }

  /**
   * Mirrors inject field for field; a field bound in one must be cleared in the other, or a stale
   * view stays referenced.
   */
  public static void reset(com.cytedor.iroad.activity.DrawLineMap target) {
    target.drawlinePopup = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_clear = null;
    target.tv_drawlinemap_22 = null;
    target.tv_drawlinemap_2 = null;
    target.tv_drawlinemap_11 = null;
    target.tv_drawlinemap_3 = null;
    target.tv_drawlinemap_32 = null;
  }
}
