/*
 * Wires the twenty view fields of NewDiseaseActivity to their ids in the inflated layout and gives
 * ten of them a click listener that calls the activity's single onClick. inject must run once the
 * layout is in place, and reset then nulls every field. Each lookup is required, so a layout
 * missing one of these ids fails when inject runs, not later when the field is used.
 */
package com.cytedor.iroad.activity.Business;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.donkingliang.labels.LabelsView;

public class NewDiseaseActivity$$ViewInjector {
  /**
   * Each step looks a view up in source, casts it to the declared field type and stores it on
   * target; a view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final NewDiseaseActivity target, Object source) {
    View view;
    // The description string names the field and method, so a failed lookup can say which binding
    // was missing.
    view = finder.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onClick'");
    target.tvBlack = (TextView) view;
    // This listener, like the nine others below, only forwards the clicked view, so the activity's
    // onClick must tell the views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Plain fields such as these two edit texts get no listener and are only stored.
    view = finder.findRequiredView(source, R.id.et_pile_no_1, "field 'etPileNo1'");
    target.etPileNo1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pile_no_2, "field 'etPileNo2'");
    target.etPileNo2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_positioning, "field 'llPositioning'");
    target.llPositioning = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_upside, "field 'tvUpside' and method 'onClick'");
    target.tvUpside = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_downside, "field 'tvDownside' and method 'onClick'");
    target.tvDownside = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_up_down, "field 'llUpDown'");
    target.llUpDown = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bridge_tunnel, "field 'tvBridgeTunnel'");
    target.tvBridgeTunnel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_bridge, "field 'tvAddBridge'");
    // The only AutoCompleteTextView here; the cast fails if the layout holds a plain TextView
    // under this id.
    target.tvAddBridge = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.ll_bridge, "field 'llBridge'");
    target.llBridge = (LinearLayout) view;
    // The six type text views each get the same forwarding listener, so a tap on any of them
    // reaches one handler.
    view = finder.findRequiredView(source, R.id.tv_disease_type1, "field 'tvDiseaseType1' and method 'onClick'");
    target.tvDiseaseType1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_disease_type2, "field 'tvDiseaseType2' and method 'onClick'");
    target.tvDiseaseType2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_disease_type3, "field 'tvDiseaseType3' and method 'onClick'");
    target.tvDiseaseType3 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_disease_type4, "field 'tvDiseaseType4' and method 'onClick'");
    target.tvDiseaseType4 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_disease_type5, "field 'tvDiseaseType5' and method 'onClick'");
    target.tvDiseaseType5 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_disease_type6, "field 'tvDiseaseType6' and method 'onClick'");
    target.tvDiseaseType6 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // LabelsView comes from an outside library; it is stored like the built-in widgets.
    view = finder.findRequiredView(source, R.id.labels, "field 'labels'");
    target.labels = (LabelsView) view;
    // Both recycler views are only stored; their adapters and layout managers are not set here.
    view = finder.findRequiredView(source, R.id.rlv_scheme, "field 'rlvScheme'");
    target.rlvScheme = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rlv_photo, "field 'rlvPhoto'");
    target.rlvPhoto = (RecyclerView) view;
    // The confirm button is the tenth and last view given a listener.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears all twenty fields but leaves the views' click listeners in place, so a click that
   * arrives later still reaches the activity.
   */
  public static void reset(NewDiseaseActivity target) {
    target.tvBlack = null;
    target.etPileNo1 = null;
    target.etPileNo2 = null;
    target.llPositioning = null;
    target.tvUpside = null;
    target.tvDownside = null;
    target.llUpDown = null;
    target.tvBridgeTunnel = null;
    target.tvAddBridge = null;
    target.llBridge = null;
    target.tvDiseaseType1 = null;
    target.tvDiseaseType2 = null;
    target.tvDiseaseType3 = null;
    target.tvDiseaseType4 = null;
    target.tvDiseaseType5 = null;
    target.tvDiseaseType6 = null;
    target.labels = null;
    target.rlvScheme = null;
    target.rlvPhoto = null;
    target.btOk = null;
  }
}
