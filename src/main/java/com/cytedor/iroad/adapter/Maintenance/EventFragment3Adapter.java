/*
 * Fills rows of item_eventfragment3 from a list of mixed objects, one row per entry, and only
 * entries that are ReportList.SJJZLISTBean get their values written. getView either reuses a
 * recycled row through the MyViewHolde kept in its tag or inflates a new row and caches its six
 * child views. It then writes the unit name, time and description, and loads up to three photos
 * into the image slots with Glide. The list is kept by reference, so entries the caller adds show
 * up once the list view redraws.
 */
package com.cytedor.iroad.adapter.Maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.report.ReportList;

import java.util.ArrayList;

public class EventFragment3Adapter extends BaseAdapter{

    private final Context context;
    /**
     * Shared with the caller and may be null, in which case getCount reports zero rows and getView
     * is never asked for one.
     */
    private final ArrayList<Object> list;

    public EventFragment3Adapter(Context context, ArrayList<Object> mList) {
        this.list = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolde holde;
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are cached in a holder stored as the tag, which lets later reuse skip the
        // findViewById lookups.
        if (convertView==null){

            // Inflating with a null parent means the layout root's own layout_ attributes are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eventfragment3, null);
            holde = new MyViewHolde();
            holde.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
            holde.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holde.tv_des = (TextView) convertView.findViewById(R.id.tv_des);

            holde.iv1 = (ImageView) convertView.findViewById(R.id.iv_1);
            holde.iv2 = (ImageView) convertView.findViewById(R.id.iv_2);
            holde.iv3 = (ImageView) convertView.findViewById(R.id.iv_3);

            convertView.setTag(holde);
        }else{
            holde = (MyViewHolde) convertView.getTag();
        }

        // Only SJJZLISTBean entries are bound, and for any other type the row's views keep
        // whatever they last showed.
        Object obj = list.get(position);

        if (obj instanceof ReportList.SJJZLISTBean){

            ReportList.SJJZLISTBean sjjzlistBean = (ReportList.SJJZLISTBean) obj;
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // passing null to setText.
            holde.tv_unit.setText(""+sjjzlistBean.getDISPLAYNAME());
            // The 'T' between date and time becomes a space, so a value shaped like
            // yyyy-MM-ddTHH:mm:ss is shown as yyyy-MM-dd HH:mm:ss.
            holde.tv_time.setText((sjjzlistBean.getCREATETIME()).replace("T", " "));
            holde.tv_des.setText(sjjzlistBean.getF01());
            // All three image slots start hidden, so a recycled row never keeps photos from an
            // earlier item, and INVISIBLE still keeps their space in the layout.
            holde.iv1.setVisibility(View.INVISIBLE);
            holde.iv2.setVisibility(View.INVISIBLE);
            holde.iv3.setVisibility(View.INVISIBLE);
            if (sjjzlistBean.getPIC()!=null){
                // PIC holds comma-separated relative image paths
                String[] split = sjjzlistBean.getPIC().split("\\,");
                holde.iv1.setVisibility(View.VISIBLE);
                // String.split drops trailing empty entries, so "a,b," counts as two images. At
                // most the first three paths are shown, and each is appended to the photo host
                // (zg_image_host).
                if (split.length==1){
                    // The placeholder shows while the image loads, and the error image replaces it
                    // if the load fails.
                    Glide.with(context).load(context.getString(R.string.zg_image_host) + split[0]).placeholder(R.mipmap.imageloading).error(R.mipmap.zhanweiminimage).into(holde.iv1);
                    holde.iv2.setVisibility(View.INVISIBLE);
                    holde.iv3.setVisibility(View.INVISIBLE);
                }else if (split.length==2){
                    // For example, PIC "a.jpg,b.jpg" splits into two paths, so iv1 and iv2 load
                    // those images and iv3 stays hidden.
                    Glide.with(context).load(context.getString(R.string.zg_image_host) + split[0]).placeholder(R.mipmap.imageloading).error(R.mipmap.zhanweiminimage).into(holde.iv1);
                    holde.iv2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(context.getString(R.string.zg_image_host) + split[1]).placeholder(R.mipmap.imageloading).error(R.mipmap.zhanweiminimage).into(holde.iv2);

                    holde.iv3.setVisibility(View.INVISIBLE);

                }else if(split.length>=3){
                    // With four paths such as "a,b,c,d", only a, b and c are loaded and d is
                    // ignored.
                    Glide.with(context).load(context.getString(R.string.zg_image_host) + split[0]).placeholder(R.mipmap.imageloading).error(R.mipmap.zhanweiminimage).into(holde.iv1);
                    holde.iv2.setVisibility(View.VISIBLE);
                    holde.iv3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(context.getString(R.string.zg_image_host) + split[1]).placeholder(R.mipmap.imageloading).error(R.mipmap.zhanweiminimage).into(holde.iv2);
                    Glide.with(context).load(context.getString(R.string.zg_image_host) + split[2]).placeholder(R.mipmap.imageloading).error(R.mipmap.zhanweiminimage).into(holde.iv3);

                }

            }
        }

        return convertView;
    }

    /**
     * Inner holder with one instance per inflated row, stored as that row's tag so a recycled row
     * finds its views again.
     */
    class MyViewHolde{
        TextView tv_unit;
        TextView tv_time;
        TextView tv_des;

        ImageView iv1;
        ImageView iv2;
        ImageView iv3;


    }
}
