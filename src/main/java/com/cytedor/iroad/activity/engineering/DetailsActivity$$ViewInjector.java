/*
 * Connects DetailsActivity's view fields to the views of its inflated layout, and later
 * disconnects them. inject looks up each resource id through the ButterKnife Finder, casts the
 * found view to the field's declared type and stores it straight into the package-private field.
 * reset sets the same fields back to null. inject can only succeed once the layout holding all
 * these ids exists in source, and after reset any use of the fields throws NullPointerException
 * until inject runs again.
 */
package com.cytedor.iroad.activity.engineering;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * ButterKnife.inject(this) in DetailsActivity finds this class by its name, so renaming either
 * class breaks the binding.
 */
public class DetailsActivity$$ViewInjector {
  /**
   * source is the object whose view tree is searched, here the activity itself. findRequiredView
   * throws, naming the quoted field, when an id is absent. So a layout missing any of these 32 ids
   * stops inject partway, with earlier fields set and later ones still null.
   */
  public static void inject(ButterKnife.Finder finder, com.cytedor.iroad.activity.engineering.DetailsActivity target, Object source) {
    // Reused for each lookup; it holds only the most recently found view, before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.Details_eng_back1, "field 'engBack1'");
    target.engBack1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.Details_eng_name, "field 'DetailsEngName'");
    target.DetailsEngName = (TextView) view;
    view = finder.findRequiredView(source, R.id.Details_eng_Left, "field 'DetailsEngLeft'");
    target.DetailsEngLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.Details_eng_time, "field 'DetailsEngTime'");
    target.DetailsEngTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.Details_eng_Right, "field 'DetailsEngRight'");
    target.DetailsEngRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_city, "field 'detailsCity'");
    target.detailsCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_KGN, "field 'detailsKGN'");
    target.detailsKGN = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_bzqk, "field 'detailsBzqk'");
    target.detailsBzqk = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_JSZT, "field 'detailsJSZT'");
    target.detailsJSZT = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_WGN, "field 'detailsWGN'");
    target.detailsWGN = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_JSZT1, "field 'detailsJSZT1'");
    target.detailsJSZT1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_XMLB, "field 'detailsXMLB'");
    target.detailsXMLB = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_XJGMO, "field 'detailsXJGMO'");
    target.detailsXJGMO = (TextView) view;
    // details_Gon2 is cast to ImageView, so the layout element must be an ImageView or a subclass,
    // or this cast throws ClassCastException; the same holds for every cast here.
    view = finder.findRequiredView(source, R.id.details_Gon2, "field 'detailsGon2'");
    target.detailsGon2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.details_YIJI, "field 'detailsYIJI'");
    target.detailsYIJI = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_ERJI, "field 'detailsERJI'");
    target.detailsERJI = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_SANJI, "field 'detailsSANJI'");
    target.detailsSANJI = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_SIJI, "field 'detailsSIJI'");
    target.detailsSIJI = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_TDQ, "field 'detailsTDQ'");
    target.detailsTDQ = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_SUIDAO, "field 'detailsSUIDAO'");
    target.detailsSUIDAO = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_WKGLC, "field 'detailsWKGLC'");
    target.detailsWKGLC = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_KGLC, "field 'detailsKGLC'");
    target.detailsKGLC = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_DLL, "field 'detailsDLL'");
    target.detailsDLL = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_DLM, "field 'detailsDLM'");
    target.detailsDLM = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_LJLJ, "field 'detailsLJLJ'");
    target.detailsLJLJ = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_LJLM, "field 'detailsLJLM'");
    target.detailsLJLM = (TextView) view;
    // The two expandable sections, details_Gon22 and details_gon11, are cast to LinearLayout,
    // matching their field types in DetailsActivity.
    view = finder.findRequiredView(source, R.id.details_Gon22, "field 'detailsGon22'");
    target.detailsGon22 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.details_ZTZ, "field 'detailsZTZ'");
    target.detailsZTZ = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_Gon, "field 'detailsGon'");
    target.detailsGon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.details_DTZ, "field 'detailsDTZ'");
    target.detailsDTZ = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_LJTZ, "field 'detailsLJTZ'");
    target.detailsLJTZ = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_gon11, "field 'detailsGon11'");
    target.detailsGon11 = (LinearLayout) view;
  }

  /**
   * Clears every field that inject assigned, so the activity no longer holds its views; it leaves
   * alone any listeners already set on those views.
   */
  public static void reset(com.cytedor.iroad.activity.engineering.DetailsActivity target) {
    target.engBack1 = null;
    target.DetailsEngName = null;
    target.DetailsEngLeft = null;
    target.DetailsEngTime = null;
    target.DetailsEngRight = null;
    target.detailsCity = null;
    target.detailsKGN = null;
    target.detailsBzqk = null;
    target.detailsJSZT = null;
    target.detailsWGN = null;
    target.detailsJSZT1 = null;
    target.detailsXMLB = null;
    target.detailsXJGMO = null;
    target.detailsGon2 = null;
    target.detailsYIJI = null;
    target.detailsERJI = null;
    target.detailsSANJI = null;
    target.detailsSIJI = null;
    target.detailsTDQ = null;
    target.detailsSUIDAO = null;
    target.detailsWKGLC = null;
    target.detailsKGLC = null;
    target.detailsDLL = null;
    target.detailsDLM = null;
    target.detailsLJLJ = null;
    target.detailsLJLM = null;
    target.detailsGon22 = null;
    target.detailsZTZ = null;
    target.detailsGon = null;
    target.detailsDTZ = null;
    target.detailsLJTZ = null;
    target.detailsGon11 = null;
  }
}
