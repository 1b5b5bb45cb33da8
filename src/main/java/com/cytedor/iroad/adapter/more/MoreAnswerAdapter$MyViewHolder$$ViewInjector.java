/*
 * Binds the seven views of a MoreAnswerAdapter reply row to the holder's fields, and clears them
 * in reset. These include the avatar, two expert badges and the nested picture list. inject looks
 * up each id inside source through the finder and casts it to the field's type, and reset nulls
 * the same seven fields.
 */
package com.cytedor.iroad.adapter.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;
import com.cytedor.iroad.custom.BitmapShaderImageView;

// Generated code from Butter Knife. Do not modify!
public class MoreAnswerAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cytedor.iroad.adapter.more.MoreAnswerAdapter.MyViewHolder target, Object source) {
    View view;
    // The avatar must be a BitmapShaderImageView and the picture list a RecyclerView, or the cast
    // fails. A missing id makes findRequiredView fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.item_more_discuss_iv, "field 'itemMoreDiscussIv'");
    target.itemMoreDiscussIv = (BitmapShaderImageView) view;
    view = finder.findRequiredView(source, R.id.item_more_discuss_tv1, "field 'itemMoreDiscussTv1'");
    target.itemMoreDiscussTv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_more_discuss_tv2, "field 'itemMoreDiscussTv2'");
    target.itemMoreDiscussTv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_more_discuss_title, "field 'itemMoreDiscussTitle'");
    target.itemMoreDiscussTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.expertstext, "field 'expertstext'");
    target.expertstext = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dis_iv_expertstext, "field 'dis_iv_expertstext'");
    target.dis_iv_expertstext = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_more_discuss_recyc, "field 'itemMoreDiscussRecyc'");
    target.itemMoreDiscussRecyc = (RecyclerView) view;
  }

  /**
   * After this the holder keeps no view references.
   */
  public static void reset(com.cytedor.iroad.adapter.more.MoreAnswerAdapter.MyViewHolder target) {
    target.itemMoreDiscussIv = null;
    target.itemMoreDiscussTv1 = null;
    target.itemMoreDiscussTv2 = null;
    target.itemMoreDiscussTitle = null;
    target.expertstext = null;
    target.dis_iv_expertstext = null;
    target.itemMoreDiscussRecyc = null;
  }
}
