/*
 * Connects every view of the road-detail popup layout to the matching field of a
 * GeneralRoadDetailsPopup, and later drops those references. inject is reached through the popup
 * constructor's ButterKnife.inject(this, roadDetailView) call. For each id it asks the Finder for
 * the view inside source, casts it to the field's widget type and stores it in target. reset
 * writes null into the same 32 fields. Both methods list the fields in the same order, so a view
 * added to or removed from the binding has to be changed in both.
 */
package com.cytedor.iroad.custom.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class GeneralRoadDetailsPopup$$ViewInjector {
  /**
   * Each lookup is required. If the inflated layout lacks an id, findRequiredView fails, and its
   * error shows the quoted text, which names the target field rather than the id: a missing
   * roadDetailPopup_mile reports field 'general_mail'. A view of another widget type makes the
   * cast throw ClassCastException. The lookups are independent, so their order carries no meaning;
   * the single view local is only reused as scratch between them.
   */
  public static void inject(ButterKnife.Finder finder, final GeneralRoadDetailsPopup target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_close, "field 'Close'");
    target.Close = (ImageView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_return, "field 'Return'");
    target.Return = (ImageView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_mile, "field 'general_mail'");
    target.general_mail = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_afterBy, "field 'general_afterBy'");
    target.general_afterBy = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_startPNO, "field 'general_startPNO'");
    target.general_startPNO = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_endPNO, "field 'general_endPNO'");
    target.general_endPNO = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_where, "field 'general_City'");
    target.general_City = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_work, "field 'general_work'");
    target.general_work = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_iconT, "field 'general_iconT'");
    target.general_iconT = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_iconSubT, "field 'general_iconSubT'");
    target.general_iconSubT = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_Jname, "field 'general_Jname'");
    target.general_Jname = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_icon, "field 'general_icon'");
    target.general_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_roadNumber, "field 'general_roadNumber'");
    target.general_roadNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_where2, "field 'KPI_City'");
    target.KPI_City = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_thisPNO, "field 'KPI_year'");
    target.KPI_year = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_roadType, "field 'KPI_TYPE'");
    target.KPI_TYPE = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_roadWidth, "field 'KPI_width'");
    target.KPI_width = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_trafficV, "field 'KPI_traffic'");
    target.KPI_traffic = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_year, "field 'KPI_year_Velus'");
    target.KPI_year_Velus = (TextView) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_yearForVelus, "field 'KPI_PNO'");
    target.KPI_PNO = (TextView) view;
    // These four LinearLayouts and the RelativeLayout below are containers. The popup switches KPI
    // and general between VISIBLE and GONE, listens for clicks on detail, and uses titleBar's
    // height when collapsing.
    view = finder.findRequiredView(source, R.id.roadDetailPopupWithKPI, "field 'KPI'");
    target.KPI = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup, "field 'general'");
    target.general = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_rl, "field 'detail'");
    target.detail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.roadDetailPopup_title, "field 'titleBar'");
    target.titleBar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.roadDetail, "field 'popupFGroup'");
    target.popupFGroup = (RelativeLayout) view;
    // The six index text views, pqi through pssi, are filled only by the popup's KPI panel code.
    view = finder.findRequiredView(source, R.id.PQI, "field 'pqi'");
    target.pqi = (TextView) view;
    view = finder.findRequiredView(source, R.id.PCI, "field 'pci'");
    target.pci = (TextView) view;
    view = finder.findRequiredView(source, R.id.RQI, "field 'rqi'");
    target.rqi = (TextView) view;
    view = finder.findRequiredView(source, R.id.RDI, "field 'rdi'");
    target.rdi = (TextView) view;
    view = finder.findRequiredView(source, R.id.SRI, "field 'sri'");
    target.sri = (TextView) view;
    view = finder.findRequiredView(source, R.id.PSSI, "field 'pssi'");
    target.pssi = (TextView) view;
    // moreiv is made visible together with the KPI panel and hidden together with the general
    // panel.
    view = finder.findRequiredView(source, R.id.moreiv, "field 'moreiv'");
    target.moreiv = (ImageView) view;
  }

  /**
   * Nulls each field bound by inject, so the popup no longer holds the views. After this, popup
   * methods that touch these fields throw NullPointerException until inject runs again.
   */
  public static void reset(GeneralRoadDetailsPopup target) {
    target.Close = null;
    target.Return = null;
    target.general_mail = null;
    target.general_afterBy = null;
    target.general_startPNO = null;
    target.general_endPNO = null;
    target.general_City = null;
    target.general_work = null;
    target.general_iconT = null;
    target.general_iconSubT = null;
    target.general_Jname = null;
    target.general_icon = null;
    target.general_roadNumber = null;
    target.KPI_City = null;
    target.KPI_year = null;
    target.KPI_TYPE = null;
    target.KPI_width = null;
    target.KPI_traffic = null;
    target.KPI_year_Velus = null;
    target.KPI_PNO = null;
    target.KPI = null;
    target.general = null;
    target.detail = null;
    target.titleBar = null;
    target.popupFGroup = null;
    target.pqi = null;
    target.pci = null;
    target.rqi = null;
    target.rdi = null;
    target.sri = null;
    target.pssi = null;
    target.moreiv = null;
  }
}
