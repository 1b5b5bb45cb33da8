/*
 * Binds the views of More_Discuss_Activity by resource id to the fields of the target activity,
 * and sends clicks on three of them to the activity's onClick. reset sets the same fields back to
 * null.
 */
package com.cytedor.iroad.activity.More;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

/**
 * Has only static methods and keeps no state of its own.
 */
public class More_Discuss_Activity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once. The description string names
   * the field, and the method where there is one, in that failure's message.
   */
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.activity.More.More_Discuss_Activity target, Object source) {
    // One local is reused for every lookup, and each view is cast to its field's type.
    View view;
    view = finder.findRequiredView(source, R.id.more_discuss_user, "field 'moreDiscussUser'");
    target.moreDiscussUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_discuss_tv_title, "field 'moreDiscussTvTitle'");
    target.moreDiscussTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_discuss_tv_info, "field 'moreDiscussTvInfo'");
    target.moreDiscussTvInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_discuss_recyc1, "field 'moreDiscussRecyc1'");
    target.moreDiscussRecyc1 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.more_discuss_tv_answernumber, "field 'moreDiscussTvAnswernumber'");
    target.moreDiscussTvAnswernumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_discuss_tv_time, "field 'moreDiscussTvTime'");
    target.moreDiscussTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_discuss_ll, "field 'moreDiscussLl'");
    target.moreDiscussLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.more_line, "field 'moreLine'");
    target.moreLine = view;
    view = finder.findRequiredView(source, R.id.more_discuss_recyc2, "field 'moreDiscussRecyc2'");
    target.moreDiscussRecyc2 = (RecyclerView) view;
    // This view is stored in a field and also gets a click listener that passes the view to
    // target.onClick, which switches on its id.
    view = finder.findRequiredView(source, R.id.more_iv_discuss, "field 'moreIvDiscuss' and method 'onClick'");
    target.moreIvDiscuss = (ImageView) view;
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                      android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
    view = finder.findRequiredView(source, R.id.activity_more_discuss_, "field 'activityMoreDiscuss'");
    target.activityMoreDiscuss = (RelativeLayout) view;
    // Like the compose icon, the back icon is both stored and wired to target.onClick.
    view = finder.findRequiredView(source, R.id.iv_tooltext_black, "field 'iv_tooltext_black' and method 'onClick'");
    target.iv_tooltext_black = (ImageView) view;
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                      android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
    // The content title is also wired to target.onClick, where it closes the screen like the back
    // icon.
    view = finder.findRequiredView(source, R.id.tv_tooltext_content, "field 'tv_tooltext_content' and method 'onClick'");
    target.tv_tooltext_content = (TextView) view;
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(
                      android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
    // Bound without a listener; the activity hides this view in init.
    view = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tv_tooltext_list'");
    target.tv_tooltext_list = (TextView) view;
    view = finder.findRequiredView(source, R.id.discuss_swipe, "field 'discussSwipe'");
    target.discussSwipe = (SwipeRefreshLayout) view;
  }

  /**
   * Clears each of the fifteen fields that inject sets. The click listeners set on the views are
   * left as they are.
   */
  public static void reset(com.cytedor.iroad.activity.More.More_Discuss_Activity target) {
    target.moreDiscussUser = null;
    target.moreDiscussTvTitle = null;
    target.moreDiscussTvInfo = null;
    target.moreDiscussRecyc1 = null;
    target.moreDiscussTvAnswernumber = null;
    target.moreDiscussTvTime = null;
    target.moreDiscussLl = null;
    target.moreLine = null;
    target.moreDiscussRecyc2 = null;
    target.moreIvDiscuss = null;
    target.activityMoreDiscuss = null;
    target.iv_tooltext_black = null;
    target.tv_tooltext_content = null;
    target.tv_tooltext_list = null;
    target.discussSwipe = null;
  }
}
