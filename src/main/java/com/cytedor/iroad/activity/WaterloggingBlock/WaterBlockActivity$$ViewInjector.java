/*
 * Binds the views of the report form to the activity's fields and routes its clicks. inject asks
 * the finder for each view by resource id, casts it to the field's type and stores it on the
 * target. For every clickable view it also installs a listener that passes the click to the
 * target's single onClick method, which tells the views apart by id. reset sets the same fields
 * back to null. inject needs the layout to be in place already, because each lookup must find its
 * view.
 */
package com.cytedor.iroad.activity.WaterloggingBlock;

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

public class WaterBlockActivity$$ViewInjector {
  /**
   * source is the object the finder searches for each id. In this program the activity passes
   * itself through ButterKnife.inject(this) after setContentView, so the lookups search the
   * activity's content view.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.WaterloggingBlock.WaterBlockActivity target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its lookup,
    // before the next lookup overwrites the variable.
    View view;
    // findRequiredView never returns null: when the id is absent from the layout, ButterKnife
    // throws, and the quoted description names the field and method in the error message. Fields
    // set here can therefore be used without null checks until reset runs.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // The cast follows the field's declared type. If the layout gives this id a different widget
    // class, the cast throws ClassCastException.
    target.tvBack = (TextView) view;
    // Each click listener is a separate anonymous class with identical behaviour. They capture the
    // final target, so every clickable view reports to the same activity instance.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view itself is passed on, so onClick can switch on view.getId() to choose
          // the action.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_seasonal_path, "field 'tvSeasonalPath' and method 'onClick'");
    target.tvSeasonalPath = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onClick'");
    target.tvLocal = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Containers and plain input fields are only stored. The activity reads their text or changes
    // their visibility elsewhere, and they have no click handling.
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_1, "field 'et1'");
    target.et1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_2, "field 'et2'");
    target.et2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_3, "field 'et3'");
    target.et3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_4, "field 'et4'");
    target.et4 = (EditText) view;
    // The three direction views report to the same onClick. onClick keeps at most one of the
    // matching flags set.
    view = finder.findRequiredView(source, R.id.bus_new_all, "field 'busNewAll' and method 'onClick'");
    target.busNewAll = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_new_up, "field 'busNewUp' and method 'onClick'");
    target.busNewUp = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bus_new_down, "field 'busNewDown' and method 'onClick'");
    target.busNewDown = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The type view opens the popup that reveals either the water-damage section or the blockage
    // section.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_water_type, "field 'tvWaterType' and method 'onClick'");
    target.tvWaterType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_water_type, "field 'llWaterType'");
    target.llWaterType = (LinearLayout) view;
    // The three time views share one time picker in the activity. onClick sets a tag first, so the
    // picker knows which view to fill.
    view = finder.findRequiredView(source, R.id.tv_water_time, "field 'tvWaterTime' and method 'onClick'");
    target.tvWaterTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_traffic, "field 'tvTraffic' and method 'onClick'");
    target.tvTraffic = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_traffic, "field 'llTraffic'");
    target.llTraffic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_water, "field 'llWater'");
    target.llWater = (LinearLayout) view;
    // This block-time view uses the shared picker with a different tag from the damage-time view.
    view = finder.findRequiredView(source, R.id.tv_block_time1, "field 'tvBlockTime1' and method 'onClick'");
    target.tvBlockTime1 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_block_time1, "field 'llBlockTime1'");
    target.llBlockTime1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_block_time2, "field 'tvBlockTime2' and method 'onClick'");
    target.tvBlockTime2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_block_time2, "field 'llBlockTime2'");
    target.llBlockTime2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_block, "field 'llBlock'");
    target.llBlock = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
    target.etDes = (EditText) view;
    // The microphone image opens the speech dialog, whose text replaces the description field.
    view = finder.findRequiredView(source, R.id.iv_speech, "field 'ivSpeech' and method 'onClick'");
    target.ivSpeech = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    // This RecyclerView shows the photo grid. The activity attaches its adapter and touch listener
    // later, in initView and initListener.
    view = finder.findRequiredView(source, R.id.rlv_addpic, "field 'rlvAddpic'");
    target.rlvAddpic = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    // The confirm button starts validation and upload through submitData.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_block_type, "field 'tvBlockType' and method 'onClick'");
    target.tvBlockType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_block_type, "field 'llBlockType'");
    target.llBlockType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_water_1, "field 'etWater1'");
    target.etWater1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_water_2, "field 'etWater2'");
    target.etWater2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_water_3, "field 'etWater3'");
    target.etWater3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_event, "field 'etEvent'");
    target.etEvent = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_water_event, "field 'etWaterEvent'");
    target.etWaterEvent = (EditText) view;
  }

  /**
   * reset clears exactly the fields that inject assigns. After it runs, any code that still uses
   * these fields gets a NullPointerException.
   */
  public static void reset(com.cytedor.iroad.activity.WaterloggingBlock.WaterBlockActivity target) {
    // Only the field references are cleared. The click listeners set in inject stay on the views.
    target.tvBack = null;
    target.tvSeasonalPath = null;
    target.tvLocal = null;
    target.ll1 = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.busNewAll = null;
    target.busNewUp = null;
    target.busNewDown = null;
    target.tvType = null;
    target.llType = null;
    target.tvWaterType = null;
    target.llWaterType = null;
    target.tvWaterTime = null;
    target.llTime = null;
    target.tvTraffic = null;
    target.llTraffic = null;
    target.llWater = null;
    target.tvBlockTime1 = null;
    target.llBlockTime1 = null;
    target.tvBlockTime2 = null;
    target.llBlockTime2 = null;
    target.llBlock = null;
    target.etDes = null;
    target.ivSpeech = null;
    target.tvNumber = null;
    target.rlvAddpic = null;
    target.llShow = null;
    target.scrollView = null;
    target.btOk = null;
    target.tvBlockType = null;
    target.llBlockType = null;
    target.etWater1 = null;
    target.tv1 = null;
    target.etWater2 = null;
    target.tv2 = null;
    target.etWater3 = null;
    target.etEvent = null;
    target.etWaterEvent = null;
  }
}
