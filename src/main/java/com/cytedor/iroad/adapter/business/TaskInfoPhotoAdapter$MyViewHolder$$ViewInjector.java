/*
 * Binds TaskInfoPhotoAdapter.MyViewHolder for ButterKnife: inject finds the required itemimg view
 * in source and stores it in the holder, and reset sets that field back to null.
 */
package com.cytedor.iroad.adapter.business;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class TaskInfoPhotoAdapter$MyViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, com.cytedor.iroad.adapter.business.TaskInfoPhotoAdapter.MyViewHolder target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.itemimg, "field 'itemimg'");
    target.itemimg = ((ImageView) view);
  }

  public static void reset(com.cytedor.iroad.adapter.business.TaskInfoPhotoAdapter.MyViewHolder target)
  {
    target.itemimg = null;
  }
}
