/*
 * Binds the four views of the invitation code screen into JiHuoActivity's fields. inject looks
 * each one up by id as a required view and casts it to its widget type. reset sets the same four
 * fields back to null so the activity no longer holds them.
 */
package com.cytedor.iroad.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class JiHuoActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, JiHuoActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.manage_back, "field 'manage_back'");
    target.manage_back = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.input_box_code, "field 'input_box_code'");
    target.input_box_code = ((EditText)view);
    view = finder.findRequiredView(source, R.id.input_box_desi, "field 'input_box_desi'");
    // input_box_desi is bound as a plain TextView, unlike the editable code field above it.
    target.input_box_desi = ((TextView)view);
    view = finder.findRequiredView(source, R.id.btenter, "field 'btenter'");
    target.btenter = ((Button)view);
  }
  
  public static void reset(JiHuoActivity target)
  {
    target.manage_back = null;
    target.input_box_code = null;
    target.input_box_desi = null;
    target.btenter = null;
  }
}
