/*
 * Fills the five view fields of Login from its layout by id and makes the login button forward
 * clicks to Login.onClick; reset sets the same five fields back to null. Each lookup uses
 * findRequiredView, so a missing id stops injection with a message naming the field.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class Login$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final Login target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.login_id_et, "field 'loginIdEt'");
    target.loginIdEt = ((EditText)view);
    view = finder.findRequiredView(source, R.id.login_pw_et, "field 'loginPwEt'");
    target.loginPwEt = ((EditText)view);
    view = finder.findRequiredView(source, R.id.tv_http, "field 'tvHttp'");
    target.tvHttp = ((Spinner)view);
    view = finder.findRequiredView(source, R.id.login_enter, "field 'loginEnter' and method 'onClick'");
    target.loginEnter = ((TextView)view);
    // This listener is what makes the @OnClick method run. target is final so the anonymous
    // listener can capture it.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_httpid, "field 'tvHttpid'");
    target.tvHttpid = ((TextView)view);
  }
  
  public static void reset(Login target)
  {
    target.loginIdEt = null;
    target.loginPwEt = null;
    target.tvHttp = null;
    target.loginEnter = null;
    target.tvHttpid = null;
  }
}
