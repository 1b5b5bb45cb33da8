/*
 * Connects a SchedulingActivity to its inflated layout. inject looks up nine views by resource id,
 * stores them in the activity's fields, and routes clicks on six of them to the activity's single
 * onClick(View), which tells them apart by view id. reset nulls the same nine fields so the
 * activity drops its view references, so it has to list exactly the fields that inject sets.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SchedulingActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field and method
   * description when the id is absent from the layout, so a layout missing any of these ids stops
   * injection at that view.
   */
  public static void inject(ButterKnife.Finder finder, final SchedulingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) view;
    // Every listener forwards to target.onClick with the clicked view, so adding a clickable view
    // here also needs a matching case in that method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvTitle, llSelector and mRecyclerView are only stored and get no listener.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_event_species, "field 'tvEventSpecies' and method 'onClick'");
    target.tvEventSpecies = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_event_classification, "field 'tvEventClassification' and method 'onClick'");
    target.tvEventClassification = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_event_state, "field 'tvEventState' and method 'onClick'");
    target.tvEventState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_event_sorting, "field 'tvEventSorting' and method 'onClick'");
    target.tvEventSorting = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llSelector = (LinearLayout) finder.findRequiredView(source, R.id.ll_selector, "field 'llSelector'");
    target.mRecyclerView = (XRecyclerView) finder.findRequiredView(source, R.id.xre, "field 'mRecyclerView'");
  }

  /**
   * Clears only the references that inject set; the listeners stay attached to the views
   * themselves.
   */
  public static void reset(SchedulingActivity target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvEventSpecies = null;
    target.tvEventClassification = null;
    target.tvEventState = null;
    target.tvEventSorting = null;
    target.llSelector = null;
    target.mRecyclerView = null;
  }
}
