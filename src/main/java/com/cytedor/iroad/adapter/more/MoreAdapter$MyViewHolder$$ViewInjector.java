/*
 * Binds the nine views of a MoreAdapter row to the holder's fields, and clears them again. inject
 * looks up each id inside source through the Butter Knife finder and casts the result to the
 * field's widget type. reset sets the same nine fields back to null, so it belongs after inject,
 * once the row's views are no longer needed.
 */
package com.cytedor.iroad.adapter.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

// Generated code from Butter Knife. Do not modify!
public class MoreAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.adapter.more.MoreAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so the row layout must contain all nine ids. A widget of a different type would fail
    // at the cast instead.
    view = finder.findRequiredView(source, R.id.more_tv_title, "field 'moreTvTitle'");
    target.moreTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_tv_time, "field 'moreTvTime'");
    target.moreTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_tv_user, "field 'moreTvUser'");
    target.moreTvUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.moreknowdiscuss, "field 'moreknowdiscuss'");
    target.moreknowdiscuss = (ImageView) view;
    view = finder.findRequiredView(source, R.id.more_tv_discuss, "field 'moreTvDiscuss'");
    target.moreTvDiscuss = (TextView) view;
    view = finder.findRequiredView(source, R.id.moreknowsanswer, "field 'moreknowsanswer'");
    target.moreknowsanswer = (ImageView) view;
    view = finder.findRequiredView(source, R.id.more_iv_experts, "field 'more_iv_experts'");
    target.more_iv_experts = (ImageView) view;
    view = finder.findRequiredView(source, R.id.more_tv_answer, "field 'moreTvAnswer'");
    target.moreTvAnswer = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_ll, "field 'more_ll'");
    target.more_ll = (LinearLayout) view;
  }

  /**
   * After this the holder keeps no reference to any of the row's views.
   */
  public static void reset(com.cytedor.iroad.adapter.more.MoreAdapter.MyViewHolder target) {
    target.moreTvTitle = null;
    target.moreTvTime = null;
    target.moreTvUser = null;
    target.moreknowdiscuss = null;
    target.moreTvDiscuss = null;
    target.moreknowsanswer = null;
    target.more_iv_experts = null;
    target.moreTvAnswer = null;
    target.more_ll = null;
  }
}
