/*
 * Fills the seven view fields of one message row from the row view by id, and reset sets all seven
 * back to null. MessageAdapter.MyViewHolder calls inject from its constructor with the item view
 * as source, so every field is set before onBindViewHolder reads it. findRequiredView stops with
 * the field's name in its message if the row layout lacks an id.
 */
package com.cytedor.iroad.activity.Business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class MessageAdapter$MyViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, MessageAdapter.MyViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
    target.tvItemTime = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tv_yuan'");
    target.tv_yuan = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_item_pic, "field 'ivItemPic'");
    target.ivItemPic = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_item_des, "field 'tvItemDes'");
    target.tvItemDes = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_item_pic2, "field 'ivItemPic2'");
    target.ivItemPic2 = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_item_go, "field 'tvItemGo'");
    target.tvItemGo = ((TextView)view);
  }
  
  public static void reset(MessageAdapter.MyViewHolder target)
  {
    target.tvItemTime = null;
    target.tv_yuan = null;
    target.tvItemTitle = null;
    target.ivItemPic = null;
    target.tvItemDes = null;
    target.ivItemPic2 = null;
    target.tvItemGo = null;
  }
}
