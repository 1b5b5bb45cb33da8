/*
 * Binds the two views that SearchMoreActivity marks with @InjectView by looking them up by id in
 * the source and casting them into the activity's package-private fields.
 */
package com.cytedor.iroad.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class SearchMoreActivity$$ViewInjector {
  /**
   * ButterKnife's required lookup fails with the given description if the id is absent, so the
   * layout must already be set.
   */
  public static void inject(ButterKnife.Finder finder, SearchMoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchLodingMoreLv, "field 'lv'");
    target.lv = (ListView) view;
    view = finder.findRequiredView(source, R.id.searchLodingMoreBack, "field 'back'");
    target.back = (ImageView) view;
  }

  public static void reset(SearchMoreActivity target) {
    target.lv = null;
    target.back = null;
  }
}
