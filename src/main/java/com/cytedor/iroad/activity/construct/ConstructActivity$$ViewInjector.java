/*
 * Binds each view of ConstructActivity's layout to the matching activity field and sends clicks on
 * most of them to the activity's one onClick handler. The activity calls inject after setting its
 * layout and before it uses any of these fields. reset sets to null every field that inject
 * filled, which drops the activity's references to the view tree.
 */
package com.cytedor.iroad.activity.construct;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConstructActivity$$ViewInjector {
  /**
   * Each lookup goes through finder.findRequiredView, which fails with the quoted description if
   * the id is not in source. The first id missing from the layout therefore stops injection at
   * that view. The cast that follows fails in the same way if the id belongs to a view of a
   * different class than the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.construct.ConstructActivity target, Object source) {
    // One local is reused for every lookup. Each listener captures only target, so assigning view
    // again later does not change what an earlier listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    target.ivBlack = (ImageView) view;
    // Every listener passes the clicked view straight to target.onClick. That method tells the
    // sources apart by view id, so one shared handler can serve all of them.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_iv_time, "field 'constructIvTime' and method 'onClick'");
    target.constructIvTime = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_ll_time, "field 'constructLlTime' and method 'onClick'");
    target.constructLlTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_iv_point, "field 'constructIvPoint' and method 'onClick'");
    target.constructIvPoint = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_ll_point, "field 'constructLlPoint' and method 'onClick'");
    target.constructLlPoint = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_iv_path, "field 'constructIvPath' and method 'onClick'");
    target.constructIvPath = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_ll_path, "field 'constructLlPath' and method 'onClick'");
    target.constructLlPath = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_iv_type, "field 'constructIvType' and method 'onClick'");
    target.constructIvType = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_ll_type, "field 'constructLlType' and method 'onClick'");
    target.constructLlType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This view gets a field but no listener, as do the recycler, the two number/toolbar text
    // views, checkLlButton and the four tab label and underline views. Clicks on these views do
    // not reach target.onClick from here.
    view = finder.findRequiredView(source, R.id.construct_ll_state, "field 'construct_ll_state'");
    target.construct_ll_state = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.construct_ll, "field 'constructLl'");
    target.constructLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.construct_recyclerview, "field 'constructRecyclerview'");
    target.constructRecyclerview = (XRecyclerView) view;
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
    view = finder.findRequiredView(source, R.id.tv_con_toolrigth, "field 'tvConToolrigth'");
    target.tvConToolrigth = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_con_number, "field 'tvConNumber'");
    target.tvConNumber = (TextView) view;
    // A click here opens another screen through target.onClick. Because of that, the flShow field
    // and its listener are both set.
    view = finder.findRequiredView(source, R.id.fl_show, "field 'flShow' and method 'onClick'");
    target.flShow = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_up, "field 'btUp' and method 'onClick'");
    target.btUp = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onClick'");
    target.btCancle = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_all, "field 'btAll' and method 'onClick'");
    target.btAll = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.check_ll_button, "field 'checkLlButton'");
    target.checkLlButton = (LinearLayout) view;
    // need_dealt and have_dealt are the two tab containers. Their clicks switch the list between
    // tab 0 and tab 1 in target.onClick.
    view = finder.findRequiredView(source, R.id.need_dealt, "field 'need_dealt' and method 'onClick'");
    target.need_dealt = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.have_dealt, "field 'have_dealt' and method 'onClick'");
    target.have_dealt = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.need_dealt_tv, "field 'need_dealt_tv'");
    target.need_dealt_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.have_dealt_tv, "field 'have_dealt_tv'");
    target.have_dealt_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.need_dealt_view, "field 'need_dealt_view'");
    // The field is a plain View, so this assignment has no cast and any view class under this id
    // is accepted.
    target.need_dealt_view = view;
    view = finder.findRequiredView(source, R.id.have_dealt_view, "field 'have_dealt_view'");
    target.have_dealt_view = view;
  }

  /**
   * This nulls every field that inject set, in the same order. It does not remove listeners, so
   * the listeners already attached to the views stay there and still hold target.
   */
  public static void reset(com.cytedor.iroad.activity.construct.ConstructActivity target) {
    target.ivBlack = null;
    target.constructIvTime = null;
    target.constructLlTime = null;
    target.constructIvPoint = null;
    target.constructLlPoint = null;
    target.constructIvPath = null;
    target.constructLlPath = null;
    target.constructIvType = null;
    target.constructLlType = null;
    target.construct_ll_state = null;
    target.constructLl = null;
    target.constructRecyclerview = null;
    target.btOk = null;
    target.tvConToolrigth = null;
    target.tvConNumber = null;
    target.flShow = null;
    target.btUp = null;
    target.btCancle = null;
    target.btAll = null;
    target.checkLlButton = null;
    target.need_dealt = null;
    target.have_dealt = null;
    target.need_dealt_tv = null;
    target.have_dealt_tv = null;
    target.need_dealt_view = null;
    target.have_dealt_view = null;
  }
}
