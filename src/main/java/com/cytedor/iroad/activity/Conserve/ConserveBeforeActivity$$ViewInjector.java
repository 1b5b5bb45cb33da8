/*
 * Binds thirteen views of the conserve-before layout to ConserveBeforeActivity fields and routes
 * clicks from nine of them to the activity's single onClick method. inject must run after the
 * layout is set, because each lookup searches source for an id. reset later drops the field
 * references. Every listener passes the clicked view through unchanged, so the activity tells the
 * click sources apart only by view id.
 */
package com.cytedor.iroad.activity.Conserve;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ConserveBeforeActivity$$ViewInjector
{
  /**
   * findRequiredView fails with the given description when an id is absent from source, so a
   * layout missing any of these views stops injection at that lookup; each cast likewise throws if
   * the view has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final ConserveBeforeActivity target, Object source)
  {
    // The toolbar container also gets a listener here; the activity's onClick treats its id as a
    // back action that saves the current selections before closing.
    View toolbarView = finder.findRequiredView(source, R.id.con_ll_toolbar, "field 'conLlToolbar' and method 'onClick'");
    target.conLlToolbar = ((LinearLayout)toolbarView);
    toolbarView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    target.conTvTextview2 = ((TextView)finder.findRequiredView(source, R.id.con_tv_textview2, "field 'conTvTextview2'"));
    // No listener is attached to this row here; the activity attaches one itself only after its
    // route list request succeeds.
    View pathView = finder.findRequiredView(source, R.id.conbefore_ll_path, "field 'conbeforeLlPath'");
    target.conbeforeLlPath = ((LinearLayout)pathView);
    View pathLayoutView = finder.findRequiredView(source, R.id.conbefore_linearlayoutpath, "field 'conbeforeLinearlayoutpath'");
    target.conbeforeLinearlayoutpath = ((LinearLayout)pathLayoutView);
    // The image and the text of each direction option both forward clicks, so tapping either one
    // selects the same option.
    View iv1View = finder.findRequiredView(source, R.id.con_before_iv1, "field 'conBeforeIv1' and method 'onClick'");
    target.conBeforeIv1 = ((ImageView)iv1View);
    iv1View.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    View tv1View = finder.findRequiredView(source, R.id.con_before_tv1, "field 'conBeforeTv1' and method 'onClick'");
    target.conBeforeTv1 = ((TextView)tv1View);
    tv1View.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    View iv2View = finder.findRequiredView(source, R.id.con_before_iv_2, "field 'conBeforeIv2' and method 'onClick'");
    target.conBeforeIv2 = ((ImageView)iv2View);
    iv2View.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    View tv2View = finder.findRequiredView(source, R.id.con_before_tv2, "field 'conBeforeTv2' and method 'onClick'");
    target.conBeforeTv2 = ((TextView)tv2View);
    tv2View.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    View iv3View = finder.findRequiredView(source, R.id.con_before_iv_3, "field 'conBeforeIv3' and method 'onClick'");
    target.conBeforeIv3 = ((ImageView)iv3View);
    iv3View.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    View tv3View = finder.findRequiredView(source, R.id.con_before_tv3, "field 'conBeforeTv3' and method 'onClick'");
    target.conBeforeTv3 = ((TextView)tv3View);
    tv3View.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    // Tapping the start-time text opens the date picker that the activity builds in init.
    View startTimeView = finder.findRequiredView(source, R.id.con_tv_starttime, "field 'conTvStarttime' and method 'onClick'");
    target.conTvStarttime = ((TextView)startTimeView);
    startTimeView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    View okView = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = ((Button)okView);
    okView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick(view);
      }
    });
    target.activityConserveBefore = ((LinearLayout)finder.findRequiredView(source, R.id.activity_conserve_before, "field 'activityConserveBefore'"));
  }
  
  /**
   * Sets every bound field back to null so the activity stops holding the views; the click
   * listeners set in inject stay on the views.
   */
  public static void reset(ConserveBeforeActivity target)
  {
    target.conLlToolbar = null;
    target.conTvTextview2 = null;
    target.conbeforeLlPath = null;
    target.conbeforeLinearlayoutpath = null;
    target.conBeforeIv1 = null;
    target.conBeforeTv1 = null;
    target.conBeforeIv2 = null;
    target.conBeforeTv2 = null;
    target.conBeforeIv3 = null;
    target.conBeforeTv3 = null;
    target.conTvStarttime = null;
    target.btOk = null;
    target.activityConserveBefore = null;
  }
}
