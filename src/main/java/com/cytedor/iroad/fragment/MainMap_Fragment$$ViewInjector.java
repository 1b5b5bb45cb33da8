/*
 * Binds nine views from a MainMap_Fragment layout into the fragment's fields and forwards clicks
 * on seven of them to the fragment's single onClick method, and reset nulls the same nine fields.
 * inject has to run once the layout is inflated, because every lookup searches the given source,
 * and reset belongs after that view hierarchy is dropped.
 */
package com.cytedor.iroad.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class MainMap_Fragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout lacking any of these ids stops injection at that point
   * with an error carrying the description string, and only the fields bound before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final MainMap_Fragment target, Object source) {
    View view;
    // The id select_province fills the field loc_btn, as the description string records, and the
    // cast throws if that view is not a TextView.
    view = finder.findRequiredView(source, R.id.select_province, "field 'loc_btn' and method 'onClick'");
    target.loc_btn = (TextView) view;
    // Every listener here passes the clicked view to the same target.onClick, so that method must
    // tell the seven sources apart by the view it receives.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // search_bar_4 is only bound, so no click goes from it to the fragment.
    view = finder.findRequiredView(source, R.id.search_bar_4, "field 'search_bar_4'");
    target.search_bar_4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.input_box, "field 'input_box' and method 'onClick'");
    target.input_box = (EditText) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.location_btn, "field 'location_btn' and method 'onClick'");
    target.location_btn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_iv_4, "field 'search_iv_4' and method 'onClick'");
    target.search_iv_4 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.selectionbar, "field 'selectionbar'");
    target.selectionbar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_luxian, "field 'luxian_btn' and method 'onClick'");
    target.luxian_btn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_lukuang, "field 'lukuang_btn' and method 'onClick'");
    target.lukuang_btn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_liveonline, "field 'live_btn' and method 'onClick'");
    target.live_btn = (ImageView) view;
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
   * Clears only the fields; the listeners set by inject stay on the views and still hold the
   * target.
   */
  public static void reset(MainMap_Fragment target) {
    target.loc_btn = null;
    target.search_bar_4 = null;
    target.input_box = null;
    target.location_btn = null;
    target.search_iv_4 = null;
    target.selectionbar = null;
    target.luxian_btn = null;
    target.lukuang_btn = null;
    target.live_btn = null;
  }
}
