/*
 * Binds the views of RegisterLv2Activity's layout to its fields, and clears them again. inject
 * finds each id through findRequiredView and casts the view to that field's widget type. reset
 * sets the same nine fields to null, so the activity stops holding its views.
 */
package com.cytedor.iroad.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class RegisterLv2Activity$$ViewInjector {
  /**
   * Each lookup passes a description of its target field to findRequiredView, which names that
   * field if the id is missing. A view of another widget type fails at the cast instead of being
   * assigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.login.RegisterLv2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reginster_loc, "field 'loc'");
    target.loc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.reginster_pwd, "field 'pwd'");
    target.pwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.reginster_petName, "field 'petName'");
    target.petName = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.reginster_email, "field 'email'");
    target.email = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.reginster_organization, "field 'org'");
    target.org = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.reginster_okpost, "field 'okPost'");
    target.okPost = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_toolcontent, "field 'tv_toolcontent'");
    target.tv_toolcontent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.invitationcode, "field 'invitationcode'");
    target.invitationcode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.iv_black, "field 'back'");
    target.back = (android.widget.ImageView) view;
  }

  public static void reset(com.cytedor.iroad.activity.login.RegisterLv2Activity target) {
    target.loc = null;
    target.pwd = null;
    target.petName = null;
    target.email = null;
    target.org = null;
    target.okPost = null;
    target.tv_toolcontent = null;
    target.invitationcode = null;
    target.back = null;
  }
}
