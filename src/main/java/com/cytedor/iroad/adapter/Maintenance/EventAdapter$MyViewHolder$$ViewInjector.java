/*
 * Fills the ten view fields of EventAdapter.MyViewHolder from the item_scheduling row and clears
 * them in reset. inject looks up each id in source through the finder and casts the result. The
 * lookups are required, so a layout without any one of the ten ids fails when the holder is built.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class EventAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EventAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_event, "field 'ivEvent'");
    target.ivEvent = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_roadNumber, "field 'tvRoadNumber'");
    target.tvRoadNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eventPoint, "field 'tvEventPoint'");
    target.tvEventPoint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eventName, "field 'tvEventName'");
    target.tvEventName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eventTime, "field 'tvEventTime'");
    target.tvEventTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eventState, "field 'tvEventState'");
    target.tvEventState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_event, "field 'tvEvent'");
    target.tvEvent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_responsibility, "field 'tvResponsibility'");
    target.tvResponsibility = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_eventDeal, "field 'tvEventDeal'");
    target.tvEventDeal = (TextView) view;
    // view_item is typed as a plain View, so it is assigned without a cast and the id may belong
    // to any widget. EventAdapter only toggles its visibility.
    view = finder.findRequiredView(source, R.id.view_item, "field 'view_item'");
    target.view_item = view;
  }

  /**
   * Nulls every field that inject set, in the same order, so the holder keeps no view references
   * afterwards.
   */
  public static void reset(EventAdapter.MyViewHolder target) {
    target.ivEvent = null;
    target.tvRoadNumber = null;
    target.tvEventPoint = null;
    target.tvEventName = null;
    target.tvEventTime = null;
    target.tvEventState = null;
    target.tvEvent = null;
    target.tvResponsibility = null;
    target.tvEventDeal = null;
    target.view_item = null;
  }
}
