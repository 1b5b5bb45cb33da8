/*
 * Used by ButterKnife.inject to assign KPIswitch's list view from the inflated layout, and by
 * reset to null it again. findRequiredView fails the injection if the id is absent.
 */
package com.cytedor.iroad.custom.popup;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class KPIswitch$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.custom.popup.KPIswitch target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iroad_touch_roadList, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(com.cytedor.iroad.custom.popup.KPIswitch target) {
    target.listView = null;
  }
}
