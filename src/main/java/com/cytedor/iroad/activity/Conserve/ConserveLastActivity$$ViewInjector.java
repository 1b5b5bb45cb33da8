/*
 * Binds five ConserveLastActivity fields to views in its layout and hooks two more views, the back
 * icon and the toolbar text, to the activity's onClick without storing them. Both listeners pass
 * the clicked view through, and the activity finishes for either id. reset clears only the five
 * fields.
 */
package com.cytedor.iroad.activity.Conserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ConserveLastActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final ConserveLastActivity target, Object source)
  {
    View recyclerView = finder.findRequiredView(source, R.id.business_lastRecyc, "field 'businessLastRecyc'");
    target.businessLastRecyc = ((RecyclerView)recyclerView);
    View deleteView = finder.findRequiredView(source, R.id.bt_business_last_delete, "field 'btBusinessLastDelete'");
    target.btBusinessLastDelete = ((Button)deleteView);
    View editView = finder.findRequiredView(source, R.id.bt_business_last_gai, "field 'btBusinessLastGai'");
    target.btBusinessLastGai = ((Button)editView);
    View rootView = finder.findRequiredView(source, R.id.activity_business_last_, "field 'activityBusinessLast'");
    target.activityBusinessLast = ((LinearLayout)rootView);
    View toolbarTextView = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tvToolbar'");
    target.tvToolbar = ((TextView)toolbarTextView);
    // These two lookups keep no field reference; the views are reached only through their
    // listeners.
    View backView = finder.findRequiredView(source, R.id.iv_tooltext_black, "method 'onClick'");
    backView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    View contentView = finder.findRequiredView(source, R.id.tv_tooltext_content, "method 'onClick'");
    contentView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  public static void reset(ConserveLastActivity target)
  {
    target.businessLastRecyc = null;
    target.btBusinessLastDelete = null;
    target.btBusinessLastGai = null;
    target.activityBusinessLast = null;
    target.tvToolbar = null;
  }
}
