/*
 * Binds the views of a ChooseSuppliesActivity to its fields. inject looks up each required view by
 * id from the given source, casts it into the matching field and attaches click listeners. reset
 * clears those fields again. The description strings passed to the finder name the field and,
 * where present, the click method the view drives.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChooseSuppliesActivity$$ViewInjector
{
  /**
   * Three views get a listener: tv_back, ll_supplies_site and ll_selector. Each listener forwards
   * the clicked view to target.onClick, which branches on the view id. The local view variable is
   * reused for every lookup.
   */
  public static void inject(final ButterKnife.Finder finder, final ChooseSuppliesActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView)view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
              View p0)
      {
        target.onClick(p0);
      }
    });
    target.tvTitle = (TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView)view;
    view = finder.findRequiredView(source, R.id.iv_supplies1, "field 'ivSupplies1'");
    target.ivSupplies1 = (ImageView)view;
    view = finder.findRequiredView(source, R.id.ll_supplies_site, "field 'llSuppliesSite' and method 'onClick'");
    target.llSuppliesSite = (LinearLayout)view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
              View p0)
      {
        target.onClick(p0);
      }
    });
    target.ivSupplies2 = (ImageView)finder.findRequiredView(source, R.id.iv_supplies2, "field 'ivSupplies2'");
    view = finder.findRequiredView(source, R.id.ll_supplies_type, "field 'llSuppliesType'");
    target.llSuppliesType = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.ll_selector, "field 'llSelector' and method 'onClick'");
    target.llSelector = (LinearLayout)view;
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(
              View p0)
      {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = (XRecyclerView)finder.findRequiredView(source, R.id.xre_choosesupplies, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_supplies_zd, "field 'tvSuppliesZd'");
    target.tvSuppliesZd = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_supplies_type, "field 'tvSuppliesType'");
    target.tvSuppliesType = (TextView)view;
  }

  /**
   * Nulls each field that inject set, in the same order, so the activity no longer refers to the
   * bound views. The listeners set on the views themselves are not touched here.
   */
  public static void reset(ChooseSuppliesActivity target)
  {
    target.tvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivSupplies1 = null;
    target.llSuppliesSite = null;
    target.ivSupplies2 = null;
    target.llSuppliesType = null;
    target.llSelector = null;
    target.mRecyclerView = null;
    target.tvSuppliesZd = null;
    target.tvSuppliesType = null;
  }
}
