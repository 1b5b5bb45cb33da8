/*
 * Binds the tab strip and view pager of KaoQinActivity from its layout by id, and reset sets both
 * fields back to null. Each lookup uses findRequiredView, so a missing id stops injection with a
 * message naming the field.
 */
package com.cytedor.iroad.activity.Business;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class KaoQinActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, KaoQinActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout)view;
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewPage'");
    target.viewPage = (ViewPager)view;
  }
  
  public static void reset(KaoQinActivity target)
  {
    target.tabLayout = null;
    target.viewPage = null;
  }
}
