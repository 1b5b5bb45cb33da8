/*
 * Binds the views of EventFragment3's layout to its fields by id and forwards clicks on
 * tv_fragment3button and bt_ok to the fragment's onClick; reset nulls the same fields once the
 * view is gone.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class EventFragment3$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final EventFragment3 target, Object source)
  {
    // The description is used only in the error raised when the id is missing from source.
    View view = finder.findRequiredView(source, R.id.tv_fragment3button, "field 'tvFragment3button' and method 'onClick'");
    target.tvFragment3button = ((TextView)view);
    // Both click listeners forward the view unchanged, so EventFragment3.onClick switches on its
    // id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.tvFragment3buttonDes = ((TextView)finder.findRequiredView(source, R.id.tv_fragment3button_des, "field 'tvFragment3buttonDes'"));
    target.listViewReport = ((ListView)finder.findRequiredView(source, R.id.listView_report, "field 'listViewReport'"));
    target.scrollview3 = ((ScrollView)finder.findRequiredView(source, R.id.scrollview3, "field 'scrollview3'"));
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
  }
  
  /**
   * EventFragment3's response callback checks scrollview3 for null, which this reset makes true
   * after the view is destroyed.
   */
  public static void reset(EventFragment3 target)
  {
    target.tvFragment3button = null;
    target.tvFragment3buttonDes = null;
    target.listViewReport = null;
    target.scrollview3 = null;
    target.btOk = null;
  }
}
