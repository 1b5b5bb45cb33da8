/*
 * Assigns the six view fields of ConAdapter3.MyViewHolder by looking up their ids in a given
 * source view, and reset sets the same fields back to null. ConAdapter3.MyViewHolder calls
 * ButterKnife.inject from its constructor, which fills these fields before any bind reads them.
 */
package com.cytedor.iroad.adapter.conserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class ConAdapter3$MyViewHolder$$ViewInjector
{
    public ConAdapter3$MyViewHolder$$ViewInjector() {}
    
    /**
     * Each lookup is required, so a layout that lacks one of these ids makes ButterKnife throw;
     * the quoted text names the field in that error.
     */
    public static void inject(final butterknife.ButterKnife.Finder finder, final ConAdapter3.MyViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.con_iv_photo, "field 'conIvPhoto'");
        target.conIvPhoto = (ImageView) view;

        view = finder.findRequiredView(source, R.id.con_tv_type, "field 'conTvType'");
        target.conTvType = (TextView) view;

        view = finder.findRequiredView(source, R.id.con_tv_pno, "field 'conTvPno'");
        target.conTvPno = (TextView) view;


        view = finder.findRequiredView(source, R.id.con_tv_finish, "field 'conTvFinish'");
        target.conTvFinish = (TextView) view;

        view = finder.findRequiredView(source, R.id.con_tv_time, "field 'conTvTime'");
        target.conTvTime = (TextView) view;

        view = finder.findRequiredView(source, R.id.con_iv, "field 'conIv'");
        target.conIv = (ImageView) view;
    }

    /**
     * Clears the same six fields inject sets, dropping the holder's references to its views.
     */
    public static void reset(ConAdapter3.MyViewHolder target)
    {
        target.conIvPhoto = null;
        target.conTvType = null;
        target.conTvPno = null;
        target.conTvFinish = null;
        target.conTvTime = null;
        target.conIv = null;
    }
}
