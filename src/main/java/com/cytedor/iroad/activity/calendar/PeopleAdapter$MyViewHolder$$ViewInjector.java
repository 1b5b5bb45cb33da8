/*
 * Binds the five views of one attendance row to a PeopleAdapter.MyViewHolder and clears them
 * again. inject looks up each required view by id in source and casts it into the matching holder
 * field. reset nulls the same fields so the holder stops referring to those views.
 */
package com.cytedor.iroad.activity.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PeopleAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PeopleAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tvBz'");
    target.tvBz = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_ok, "field 'llOk'");
    target.llOk = (LinearLayout) view;
  }

  public static void reset(PeopleAdapter.MyViewHolder target) {
    target.iv = null;
    target.tvName = null;
    target.tvBz = null;
    target.tvState = null;
    target.llOk = null;
  }
}
