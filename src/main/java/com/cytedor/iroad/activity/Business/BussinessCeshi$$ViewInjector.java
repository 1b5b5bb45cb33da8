/*
 * Binds the views of BussinessCeshi's layout to its fields and routes their clicks to one handler.
 * inject looks up each id through the ButterKnife Finder, casts the result to the type of the
 * matching field and stores it on the target. For the 20 ids that also carry a click binding, it
 * attaches an anonymous listener that passes the clicked view to target.onClick, which then
 * branches on the view id. reset sets the same 33 fields back to null and leaves the listeners in
 * place. BussinessCeshi triggers inject right after setContentView, so every id must already exist
 * in the inflated layout.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class BussinessCeshi$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which gets a description naming the field, and the
   * method where there is one, so a failed lookup can say which binding it was for. The steps are
   * independent, so their order only decides which missing id is reported first.
   */
  public static void inject(ButterKnife.Finder finder, final BussinessCeshi target, Object source) {
    // A single local is reused for every lookup; the listeners capture target, which is final, and
    // never this variable, so reassigning it is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    // The cast must match the field type declared in BussinessCeshi; a view of another class under
    // this id throws ClassCastException here, before any later field is set.
    target.ivBlack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // p0 is the view that was tapped, so the shared onClick can tell the 20 click sources
          // apart by getId.
          target.onClick(p0);
        }
      });
    // Bindings described only as a field get no listener; a tap on them never reaches onClick.
    view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tvToolcontent'");
    target.tvToolcontent = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_list, "field 'ivList'");
    target.ivList = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
    // The path TextView, the path icon and the enclosing path row below all get the same
    // forwarding listener, and onClick treats the three ids alike.
    view = finder.findRequiredView(source, R.id.ceshi_tv_path, "field 'ceshiTvPath' and method 'onClick'");
    target.ceshiTvPath = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ceshi_bus_iv_path, "field 'ceshiBusIvPath' and method 'onClick'");
    target.ceshiBusIvPath = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ceshi_business_ll_path, "field 'ceshiBusinessLlPath' and method 'onClick'");
    target.ceshiBusinessLlPath = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // ceshiBus is bound only as a field; onClick passes it to the popup helper together with
    // ceshiTvPath.
    view = finder.findRequiredView(source, R.id.ceshi_bus, "field 'ceshiBus'");
    target.ceshiBus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ceshi_tv_time, "field 'ceshiTvTime' and method 'onClick'");
    target.ceshiTvTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The five ceshi_bus_bt views are cast to TextView, not Button, because the fields are
    // declared that way; initDa later puts them into a list in the order 1 to 5.
    view = finder.findRequiredView(source, R.id.ceshi_bus_bt1, "field 'ceshiBusBt1' and method 'onClick'");
    target.ceshiBusBt1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ceshi_bus_bt2, "field 'ceshiBusBt2' and method 'onClick'");
    target.ceshiBusBt2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ceshi_bus_bt3, "field 'ceshiBusBt3' and method 'onClick'");
    target.ceshiBusBt3 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ceshi_bus_bt4, "field 'ceshiBusBt4' and method 'onClick'");
    target.ceshiBusBt4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ceshi_bus_bt5, "field 'ceshiBusBt5' and method 'onClick'");
    target.ceshiBusBt5 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ceshi_bussiness_more, "field 'ceshiBussinessMore' and method 'onClick'");
    target.ceshiBussinessMore = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Bound only as a field, with no click forwarding.
    view = finder.findRequiredView(source, R.id.bus_gather_linear, "field 'busGatherLinear'");
    target.busGatherLinear = (LinearLayout) view;
    // The six buss_methods views each open their own include panel through onClick, so each needs
    // its own listener.
    view = finder.findRequiredView(source, R.id.buss_methods1, "field 'bussMethods1' and method 'onClick'");
    target.bussMethods1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buss_methods2, "field 'bussMethods2' and method 'onClick'");
    target.bussMethods2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buss_methods3, "field 'bussMethods3' and method 'onClick'");
    target.bussMethods3 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buss_methods4, "field 'bussMethods4' and method 'onClick'");
    target.bussMethods4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buss_methods5, "field 'bussMethods5' and method 'onClick'");
    target.bussMethods5 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buss_methods6, "field 'bussMethods6' and method 'onClick'");
    target.bussMethods6 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The container of the six method views also gets a listener of its own, separate from the
    // listeners of its children.
    view = finder.findRequiredView(source, R.id.buss_methods, "field 'bussMethods' and method 'onClick'");
    target.bussMethods = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buss_ll_method_show, "field 'bussLlMethodShow'");
    target.bussLlMethodShow = (LinearLayout) view;
    // The six include containers are bound only as fields; showMethod later looks up the children
    // inside each container by id.
    view = finder.findRequiredView(source, R.id.include_ceshi1, "field 'include_ceshi1'");
    target.include_ceshi1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.include_ceshi2, "field 'include_ceshi2'");
    target.include_ceshi2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.include_ceshi3, "field 'include_ceshi3'");
    target.include_ceshi3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.include_ceshi4, "field 'include_ceshi4'");
    target.include_ceshi4 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.include_ceshi5, "field 'include_ceshi5'");
    target.include_ceshi5 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.include_ceshi6, "field 'include_ceshi6'");
    target.include_ceshi6 = (LinearLayout) view;
    // Only the reference is stored here; the layout manager, adapter and item touch listener are
    // attached in initDa.
    view = finder.findRequiredView(source, R.id.bussiness_recycler_view, "field 'bussinessRecyclerView'");
    target.bussinessRecyclerView = (RecyclerView) view;
    // The two Button fields are the only views cast to Button, and both forward their clicks like
    // the others.
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * reset nulls exactly the fields that inject assigned, in the same order, so the target stops
   * holding views. The listeners set by inject stay attached, and so does anything the target
   * built from these fields, such as the list in initDa.
   */
  public static void reset(BussinessCeshi target) {
    target.ivBlack = null;
    target.tvToolcontent = null;
    target.ivList = null;
    target.textView = null;
    target.ceshiTvPath = null;
    target.ceshiBusIvPath = null;
    target.ceshiBusinessLlPath = null;
    target.ceshiBus = null;
    target.ceshiTvTime = null;
    target.ceshiBusBt1 = null;
    target.ceshiBusBt2 = null;
    target.ceshiBusBt3 = null;
    target.ceshiBusBt4 = null;
    target.ceshiBusBt5 = null;
    target.ceshiBussinessMore = null;
    target.busGatherLinear = null;
    target.bussMethods1 = null;
    target.bussMethods2 = null;
    target.bussMethods3 = null;
    target.bussMethods4 = null;
    target.bussMethods5 = null;
    target.bussMethods6 = null;
    target.bussMethods = null;
    target.bussLlMethodShow = null;
    target.include_ceshi1 = null;
    target.include_ceshi2 = null;
    target.include_ceshi3 = null;
    target.include_ceshi4 = null;
    target.include_ceshi5 = null;
    target.include_ceshi6 = null;
    target.bussinessRecyclerView = null;
    target.btSave = null;
    target.btOk = null;
  }
}
