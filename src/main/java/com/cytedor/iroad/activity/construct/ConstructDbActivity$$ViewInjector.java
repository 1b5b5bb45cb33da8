/*
 * Binds the seven views of ConstructDbActivity and wires five of them to its onClick. inject finds
 * each required view by id and casts it into the activity field. For the clickable views it also
 * installs a listener that passes the clicked view to target.onClick, which branches on the view
 * id. reset nulls the seven fields but leaves the listeners attached to the views.
 */
package com.cytedor.iroad.activity.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ConstructDbActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConstructDbActivity target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing id shows
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.ll_back_constructinfo, "field 'llBackConstructinfo' and method 'onClick'");
    target.llBackConstructinfo = (TextView) view;
    // target is final so the anonymous listener can capture it. The view p0 is passed on unchanged
    // so onClick can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.construct_rlv, "field 'constructRlv'");
    target.constructRlv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_construct_up, "field 'btConstructUp' and method 'onClick'");
    target.btConstructUp = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_construct_cancle, "field 'btConstructCancle' and method 'onClick'");
    target.btConstructCancle = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_construct_all, "field 'btConstructAll' and method 'onClick'");
    target.btConstructAll = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // This layout gets a field but no listener, because the activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.construct_ll_button, "field 'constructLlButton'");
    target.constructLlButton = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_construct_ok, "field 'btConstructOk' and method 'onClick'");
    target.btConstructOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ConstructDbActivity target) {
    target.llBackConstructinfo = null;
    target.constructRlv = null;
    target.btConstructUp = null;
    target.btConstructCancle = null;
    target.btConstructAll = null;
    target.constructLlButton = null;
    target.btConstructOk = null;
  }
}
