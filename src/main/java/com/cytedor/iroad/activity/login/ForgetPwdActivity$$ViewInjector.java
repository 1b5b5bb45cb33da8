/*
 * Binds the three views of the password reset screen into ForgetPwdActivity's fields, and clears
 * them again. inject looks each one up by id as a required view and casts it to its widget type.
 * reset nulls the same three fields.
 */
package com.cytedor.iroad.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ForgetPwdActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ForgetPwdActivity target, Object source)
  {
    // The quoted string names the field in the message ButterKnife gives when this id is absent.
    View view = finder.findRequiredView(source, R.id.forgetPwd1, "field 'pwd1'");
    target.pwd1 = ((EditText)view);
    view = finder.findRequiredView(source, R.id.forgetPwd2, "field 'pwd2'");
    target.pwd2 = ((EditText)view);
    view = finder.findRequiredView(source, R.id.bt_okPost_forget, "field 'okpost'");
    target.okpost = ((Button)view);
  }
  
  public static void reset(ForgetPwdActivity target)
  {
    target.pwd1 = null;
    target.pwd2 = null;
    target.okpost = null;
  }
}
