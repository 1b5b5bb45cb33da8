/*
 * Binds the five warning-row views, found by id in source, to the TextView fields of
 * EmwarningAdapter.MyViewHolder, and reset nulls them all. Every lookup is required, so both
 * layouts the adapter inflates, item_emwarning and item_emwarning2, must hold all five ids.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class EmwarningAdapter$MyViewHolder$$ViewInjector {
  /**
   * Views are fetched and cast in declaration order. A view that is not a TextView at one of these
   * ids fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final EmwarningAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_emwarningName, "field 'tvEmwarningName'");
    target.tvEmwarningName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emwarningTime, "field 'tvEmwarningTime'");
    target.tvEmwarningTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emwarningLevle, "field 'tvEmwarningLevle'");
    target.tvEmwarningLevle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emwarningDuties, "field 'tvEmwarningDuties'");
    target.tvEmwarningDuties = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_emwarningLook, "field 'tvEmwarningLook'");
    target.tvEmwarningLook = (TextView) view;
  }

  public static void reset(EmwarningAdapter.MyViewHolder target) {
    target.tvEmwarningName = null;
    target.tvEmwarningTime = null;
    target.tvEmwarningLevle = null;
    target.tvEmwarningDuties = null;
    target.tvEmwarningLook = null;
  }
}
