/*
 * Binds the views of Mine_Fragment's layout to its fields and unbinds them. inject looks up each
 * of the fifteen view ids in source through the ButterKnife finder, casts the view to the field's
 * type and assigns it. reset sets the same fifteen fields back to null.
 */
package com.cytedor.iroad.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Mine_Fragment$$ViewInjector {
  /**
   * The fragment must call this before touching any of these fields. findRequiredView fails with
   * the quoted field description when an id is missing from the inflated layout, so a layout
   * change that drops an id breaks here rather than later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, Mine_Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_id, "field 'user_id'");
    target.user_id = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_loc, "field 'user_loc'");
    target.user_loc = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_cop, "field 'user_cop'");
    target.user_cop = (TextView) view;
    // The field name does not follow the id here: R.id.user_out fills outLogin, and R.id.user_reg
    // fills user_stv two lines below.
    view = finder.findRequiredView(source, R.id.user_out, "field 'outLogin'");
    target.outLogin = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_reg, "field 'user_stv'");
    target.user_stv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mine_version, "field 'mine_version'");
    target.mine_version = (TextView) view;
    view = finder.findRequiredView(source, R.id.login_icon, "field 'icon'");
    target.icon = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.settingpic, "field 'setPic'");
    target.setPic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.settingreg, "field 'userSet'");
    target.userSet = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.settingshare, "field 'share'");
    target.share = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.clearcode, "field 'clearcode'");
    target.clearcode = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.settingcallus, "field 'aboutus'");
    target.aboutus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.more_tb, "field 'more_tb'");
    target.more_tb = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tuisong, "field 'tuisong'");
    target.tuisong = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.li_code, "field 'li_code'");
    target.li_code = (LinearLayout) view;
  }

  /**
   * Drops each view reference so the fragment no longer holds views from a destroyed layout.
   */
  public static void reset(Mine_Fragment target) {
    target.user_id = null;
    target.user_loc = null;
    target.user_cop = null;
    target.outLogin = null;
    target.user_stv = null;
    target.mine_version = null;
    target.icon = null;
    target.setPic = null;
    target.userSet = null;
    target.share = null;
    target.clearcode = null;
    target.aboutus = null;
    target.more_tb = null;
    target.tuisong = null;
    target.li_code = null;
  }
}
