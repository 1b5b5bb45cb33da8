/*
 * Binds the six views of CeshiLoginActivity's login layout to its fields and wires three of them
 * to its click handler. inject looks up, casts and assigns each view. For the login button, the
 * register button and the forgot-password text, it also installs a listener that forwards the
 * clicked view to target.onClick, whose switch on the view id picks the action. reset sets all six
 * fields to null but leaves those listeners attached.
 */
package com.cytedor.iroad.activity.More;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class CeshiLoginActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it and reach the activity when a
   * click arrives after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final CeshiLoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_user, "field 'loginUser'");
    target.loginUser = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_ceshi, "field 'loginCeshi' and method 'onClick'");
    target.loginCeshi = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_ceshi, "field 'registerCeshi' and method 'onClick'");
    target.registerCeshi = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forgetpwd_ceshi, "field 'forgetpwdCeshi' and method 'onClick'");
    target.forgetpwdCeshi = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_ceshi_login, "field 'activityCeshiLogin'");
    target.activityCeshiLogin = (LinearLayout) view;
  }

  public static void reset(CeshiLoginActivity target) {
    target.loginUser = null;
    target.loginPwd = null;
    target.loginCeshi = null;
    target.registerCeshi = null;
    target.forgetpwdCeshi = null;
    target.activityCeshiLogin = null;
  }
}
