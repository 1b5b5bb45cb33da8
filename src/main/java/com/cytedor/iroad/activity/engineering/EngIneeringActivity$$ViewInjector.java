/*
 * Binds eleven views of EngIneeringActivity from the layout to its fields, and clears them again.
 * inject looks up each view by resource id through ButterKnife's Finder and casts it to the
 * field's type. reset sets the same eleven fields back to null.
 */
package com.cytedor.iroad.activity.engineering;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.cytedor.iroad.widget.MyListView;
import com.cytedor.iroad.widget.SyncHorizontalScrollView;

public class EngIneeringActivity$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field from the description string when the id
   * is absent. A view of another type makes the cast throw ClassCastException. The order of the
   * lookups does not change the result.
   */
  public static void inject(ButterKnife.Finder finder, final EngIneeringActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_tv_unit, "field 'tabTvUnit'");
    target.tabTvUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_tv_table_title_left, "field 'tabTvTableTitleLeft'");
    target.tabTvTableTitleLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_right_title_container, "field 'tabRightTitleContainer'");
    target.tabRightTitleContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_title_horsv, "field 'tabTitleHorsv'");
    target.tabTitleHorsv = (SyncHorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.tab_left_container_listview, "field 'tabLeftContainerListview'");
    target.tabLeftContainerListview = (MyListView) view;
    view = finder.findRequiredView(source, R.id.tab_right_container_listview, "field 'tabRightContainerListview'");
    target.tabRightContainerListview = (MyListView) view;
    view = finder.findRequiredView(source, R.id.tab_content_horsv, "field 'tabContentHorsv'");
    target.tabContentHorsv = (SyncHorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.eng_so_more_id, "field 'engSoMoreId'");
    target.engSoMoreId = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.eng_Left, "field 'engLeft'");
    target.engLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.eng_time, "field 'engTime'");
    target.engTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.eng_Right, "field 'engRight'");
    target.engRight = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns, dropping the activity's references to its views.
   */
  public static void reset(EngIneeringActivity target) {
    target.tabTvUnit = null;
    target.tabTvTableTitleLeft = null;
    target.tabRightTitleContainer = null;
    target.tabTitleHorsv = null;
    target.tabLeftContainerListview = null;
    target.tabRightContainerListview = null;
    target.tabContentHorsv = null;
    target.engSoMoreId = null;
    target.engLeft = null;
    target.engTime = null;
    target.engRight = null;
  }
}
