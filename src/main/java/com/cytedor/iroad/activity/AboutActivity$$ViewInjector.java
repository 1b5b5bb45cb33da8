/*
 * Binds and unbinds AboutActivity's three view fields: inject looks each id up in source through
 * the finder and casts the view to the field's type, and reset sets the same fields back to null.
 */
package com.cytedor.iroad.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.AboutActivity target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not in source.
    view = finder.findRequiredView(source, R.id.aboutus_sv, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.aboutus_pic, "field 'imageView'");
    target.imageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sigleRoad_Remove, "field 'sigleRoad_Remove'");
    target.sigleRoad_Remove = (ImageView) view;
  }

  /**
   * After reset the fields are null until inject runs again.
   */
  public static void reset(com.cytedor.iroad.activity.AboutActivity target) {
    target.scrollView = null;
    target.imageView = null;
    target.sigleRoad_Remove = null;
  }
}
