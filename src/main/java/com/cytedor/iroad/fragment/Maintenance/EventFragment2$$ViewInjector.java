/*
 * Binds the views of EventFragment2's inflated layout to its package-private fields by id, and
 * forwards clicks on tv_button and bt_ok to the fragment's single onClick; reset undoes this by
 * nulling those same fields.
 */
package com.cytedor.iroad.fragment.Maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class EventFragment2$$ViewInjector
{
  /**
   * source is the inflated root, and each id is looked up in it, so inject must run after
   * inflation and before any code reads the fields.
   */
  public static void inject(ButterKnife.Finder finder, final EventFragment2 target, Object source)
  {
    // The description text appears only in the error raised when the id is absent from source,
    // naming the field and method that needed it.
    View view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = ((TextView)view);
    // Both listeners pass the clicked view straight through, so EventFragment2.onClick tells the
    // two buttons apart by view id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.tvButtonDes = ((TextView)finder.findRequiredView(source, R.id.tv_button_des, "field 'tvButtonDes'"));
    target.tvHistory = ((TextView)finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'"));
    target.rlvHistory = ((ListView)finder.findRequiredView(source, R.id.rlv_history, "field 'rlvHistory'"));
    target.tvCurrent = ((TextView)finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent'"));
    target.rlvCurrent = ((ListView)finder.findRequiredView(source, R.id.rlv_current, "field 'rlvCurrent'"));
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
    target.scrollview1 = ((ScrollView)finder.findRequiredView(source, R.id.scrollview1, "field 'scrollview1'"));
    target.llFragment1 = ((LinearLayout)finder.findRequiredView(source, R.id.ll_fragment1, "field 'llFragment1'"));
  }
  
  /**
   * Nulls every field inject set; EventFragment2 relies on llFragment1 being null afterwards to
   * drop late network responses.
   */
  public static void reset(EventFragment2 target)
  {
    target.tvButton = null;
    target.tvButtonDes = null;
    target.tvHistory = null;
    target.rlvHistory = null;
    target.tvCurrent = null;
    target.rlvCurrent = null;
    target.btOk = null;
    target.scrollview1 = null;
    target.llFragment1 = null;
  }
}
