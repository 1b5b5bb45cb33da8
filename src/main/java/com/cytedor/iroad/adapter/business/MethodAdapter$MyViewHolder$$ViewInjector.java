/*
 * Binds the seven views of a MethodAdapter row holder to its fields by resource id, and clears
 * them again. inject must run before any holder field is used. findRequiredView receives each
 * field's description for the error ButterKnife raises when an id is missing from the row.
 */
package com.cytedor.iroad.adapter.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class MethodAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MethodAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buss_methods_tv, "field 'bussMethodsTv'");
    target.bussMethodsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.buss_methods_textview, "field 'bussMethodsTextview'");
    // This id is cast to EditText, so the layout must declare it as an EditText or a subclass.
    target.bussMethodsTextview = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_speek, "field 'ivSpeek'");
    target.ivSpeek = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_method_unit, "field 'tvMethodUnit'");
    target.tvMethodUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_method_result, "field 'tv_method_result'");
    target.tv_method_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.buss_ll_method, "field 'bussLlMethod'");
    target.bussLlMethod = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_brackground, "field 'llBrackground'");
    target.llBrackground = (LinearLayout) view;
  }

  /**
   * reset nulls every injected field so the holder no longer references the row's views.
   */
  public static void reset(MethodAdapter.MyViewHolder target) {
    target.bussMethodsTv = null;
    target.bussMethodsTextview = null;
    target.ivSpeek = null;
    target.tvMethodUnit = null;
    target.tv_method_result = null;
    target.bussLlMethod = null;
    target.llBrackground = null;
  }
}
