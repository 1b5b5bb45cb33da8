/*
 * Binds the view fields of EventFragment0 to views in an inflated layout, attaches click
 * listeners, and later clears those fields again. ButterKnife.inject in the fragment's
 * onCreateView runs inject, and ButterKnife.reset in onDestroyView runs reset, so the fields are
 * non-null only between those two calls. Every lookup goes through finder.findRequiredView, so a
 * layout that lacks any listed id fails the whole injection instead of leaving one field null.
 * Every attached listener forwards to the single target.onClick, which picks its action from the
 * clicked view's id.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * A static helper for one fragment class that keeps no state of its own, so the same two methods
 * serve every EventFragment0 instance.
 */
public class EventFragment0$$ViewInjector {
  /**
   * Walks the ids in a fixed order and casts each found view to the declared type of the field it
   * fills, so a type mismatch throws ClassCastException here at inject time. source is the root
   * view handed in from onCreateView, and finder decides how ids are looked up in it. target is
   * final because the anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final EventFragment0 target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing id says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_framentpath, "field 'tv_framentpath' and method 'onClick'");
    target.tv_framentpath = (TextView) view;
    // Each listener holds the target and passes the clicked view on unchanged, so target.onClick
    // must switch on view.getId() to tell apart the fifteen views bound this way. These are
    // exactly the ids listed in the fragment's @OnClick annotation.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views with no click binding are cast and assigned in one statement. Going through the shared
    // view local, as the neighbouring lines do, gives the same result.
    target.tvFragment0Point = (TextView) finder.findRequiredView(source, R.id.tv_fragment0_point, "field 'tvFragment0Point'");
    view = finder.findRequiredView(source, R.id.et_start1, "field 'etStart1'");
    target.etStart1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_start2, "field 'etStart2'");
    target.etStart2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_showpoint, "field 'llShowpoint'");
    target.llShowpoint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment0_all, "field 'tvFragment0All'");
    target.tvFragment0All = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fragment0_type, "field 'tvFragment0Type' and method 'onClick'");
    target.tvFragment0Type = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llEventType = (LinearLayout) finder.findRequiredView(source, R.id.ll_eventType, "field 'llEventType'");
    view = finder.findRequiredView(source, R.id.tv_fragment0_name, "field 'tvFragment0Name' and method 'onClick'");
    target.tvFragment0Name = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fragment0_time, "field 'tvFragment0Time' and method 'onClick'");
    target.tvFragment0Time = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fragment0_weather, "field 'tvFragment0Weather' and method 'onClick'");
    target.tvFragment0Weather = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvFragment0CarNumber = (TextView) finder.findRequiredView(source, R.id.tv_fragment0_carNumber, "field 'tvFragment0CarNumber'");
    view = finder.findRequiredView(source, R.id.et_fragment0_carNumber, "field 'etFragment0CarNumber'");
    target.etFragment0CarNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_fragment0_carType, "field 'etFragment0CarType' and method 'onClick'");
    // The cast is to TextView because the field is declared as TextView. It succeeds for any
    // TextView subclass the layout places at this id, EditText included.
    target.etFragment0CarType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvEventDeath = (TextView) finder.findRequiredView(source, R.id.tv_event_death, "field 'tvEventDeath'");
    view = finder.findRequiredView(source, R.id.et_event_death, "field 'etEventDeath'");
    target.etEventDeath = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_event_serious, "field 'tvEventSerious'");
    target.tvEventSerious = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_event_serious, "field 'etEventSerious'");
    target.etEventSerious = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_event_minor, "field 'tvEventMinor'");
    target.tvEventMinor = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_event_minor, "field 'etEventMinor'");
    target.etEventMinor = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_event_facilities, "field 'tvEventFacilities'");
    target.tvEventFacilities = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_event_facilities, "field 'etEventFacilities'");
    target.etEventFacilities = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_event_traffic, "field 'tvEventTraffic' and method 'onClick'");
    target.tvEventTraffic = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.etEventDes = (EditText) finder.findRequiredView(source, R.id.et_event_des, "field 'etEventDes'");
    view = finder.findRequiredView(source, R.id.iv_event_speech, "field 'ivEventSpeech'");
    target.ivEventSpeech = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_event_number, "field 'tvEventNumber'");
    target.tvEventNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_showordiss, "field 'llShowordiss'");
    target.llShowordiss = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlv_left, "field 'rlvLeft'");
    target.rlvLeft = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rlv_min, "field 'rlvMin'");
    target.rlvMin = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rlv_right, "field 'rlvRight'");
    target.rlvRight = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (NestedScrollView) view;
    // bt_ok and bt_update share the same onClick. In the fragment, bt_ok calls activity.setNext(1)
    // without any check, while bt_update starts subdata.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onClick'");
    target.btUpdate = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_upordown_all, "field 'tvUpordownAll' and method 'onClick'");
    target.tvUpordownAll = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_upordown_up, "field 'tvUpordownUp' and method 'onClick'");
    target.tvUpordownUp = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_upordown_down, "field 'tvUpordownDown' and method 'onClick'");
    target.tvUpordownDown = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llUpordown = (LinearLayout) finder.findRequiredView(source, R.id.ll_upordown, "field 'llUpordown'");
    view = finder.findRequiredView(source, R.id.ll_fragment0_name, "field 'llFragment0Name'");
    target.llFragment0Name = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_fragment0_weather, "field 'llFragment0Weather'");
    target.llFragment0Weather = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_fragment0Car, "field 'llFragment0Car'");
    target.llFragment0Car = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_event_traffic, "field 'llEventTraffic'");
    target.llEventTraffic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_framentpath, "field 'llFramentpath'");
    target.llFramentpath = (LinearLayout) view;
    // These three image slots are always clickable, but onClick opens the photo picker for them
    // only while the fragment's isMe flag is set.
    view = finder.findRequiredView(source, R.id.iv_fragment1, "field 'ivFragment1' and method 'onClick'");
    target.ivFragment1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fragment2, "field 'ivFragment2' and method 'onClick'");
    target.ivFragment2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_fragment3, "field 'ivFragment3' and method 'onClick'");
    target.ivFragment3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the fragment no longer
   * references the views of a destroyed layout. The listeners set by inject stay on the old views,
   * which the fragment no longer reaches. EventFragment0's query callback checks tv_framentpath
   * for null and returns early, and that check depends on this method clearing the field.
   */
  public static void reset(EventFragment0 target) {
    // If a field is added to inject, it must also be cleared here. Otherwise it keeps pointing at
    // the old layout after onDestroyView.
    target.tv_framentpath = null;
    target.tvFragment0Point = null;
    target.etStart1 = null;
    target.etStart2 = null;
    target.llShowpoint = null;
    target.tvFragment0All = null;
    target.tvFragment0Type = null;
    target.llEventType = null;
    target.tvFragment0Name = null;
    target.tvFragment0Time = null;
    target.tvFragment0Weather = null;
    target.tvFragment0CarNumber = null;
    target.etFragment0CarNumber = null;
    target.etFragment0CarType = null;
    target.tvEventDeath = null;
    target.etEventDeath = null;
    target.tvEventSerious = null;
    target.etEventSerious = null;
    target.tvEventMinor = null;
    target.etEventMinor = null;
    target.tvEventFacilities = null;
    target.etEventFacilities = null;
    target.tvEventTraffic = null;
    target.etEventDes = null;
    target.ivEventSpeech = null;
    target.tvEventNumber = null;
    target.llShowordiss = null;
    target.rlvLeft = null;
    target.rlvMin = null;
    target.rlvRight = null;
    target.scrollview = null;
    target.btOk = null;
    target.btUpdate = null;
    target.tvUpordownAll = null;
    target.tvUpordownUp = null;
    target.tvUpordownDown = null;
    target.llUpordown = null;
    target.llFragment0Name = null;
    target.llFragment0Weather = null;
    target.llFragment0Car = null;
    target.llEventTraffic = null;
    target.llFramentpath = null;
    target.ivFragment1 = null;
    target.ivFragment2 = null;
    target.ivFragment3 = null;
  }
}
