/*
 * Shows a list of MorebeanHodel records as rows of an adapter-backed list, with each row built
 * from moreso_base_layout. A row view is inflated only when no recycled view is passed in, and its
 * child views are cached in a holder kept as the view's tag. Each row shows the record's CNAME,
 * cut short when it is long. Row 0 gets a fixed search icon and its delete icon is hidden. Taps on
 * the row, the left icon or the delete icon all call posert with the row position; posert is empty
 * here, so a subclass overrides it to respond.
 */
package com.cytedor.iroad.activity.engineering;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;

import java.util.List;

public class MoreSoBaseAdepert  extends BaseAdapter{
    /**
     * The caller's list is kept by reference, and getCount and getView read it on each call, so
     * the adapter must be notified after the list changes.
     */
    List<MorebeanHodel> list;
    Context context;
    public MoreSoBaseAdepert(Context context,List<MorebeanHodel> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id belongs to a row slot rather than to a record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViwHodel viwHodel;
        if(convertView==null){
            convertView=View.inflate(context, R.layout.moreso_base_layout,null);
            viwHodel=new ViwHodel();
            viwHodel.img=(ImageView)convertView.findViewById(R.id.more_so_base_selected_gather1);
            viwHodel.img2=(ImageView)convertView.findViewById(R.id.more_so_base_delete);
            viwHodel.lin=(LinearLayout)convertView.findViewById(R.id.more_so_bean_item);
            viwHodel.name=(TextView)convertView.findViewById(R.id.more_so_base_search1);
            // Saves the icon and delete-button visibility as first inflated, so the changes made
            // for row 0 can be undone when this view is reused for another row.
            viwHodel.imgDefault=viwHodel.img.getDrawable();
            viwHodel.img2Visibility=viwHodel.img2.getVisibility();
            convertView.setTag(viwHodel);
        }else{
            viwHodel=(ViwHodel)convertView.getTag();
        }
        // A null CNAME throws NullPointerException here.
        int leng=list.get(position).getCNAME().length();
        String cname=list.get(position).getCNAME();
        // Names longer than six characters keep their first five plus "...", so "abcdefg" shows as
        // "abcde..."; a name of exactly six shows in full.
        if(leng>6){
            String shortName=cname.substring(0,5)+"...";
            viwHodel.name.setText(shortName);
        }else{
            viwHodel.name.setText(list.get(position).getCNAME());
        }
        // Both branches set the icon and the visibility, so a recycled view never keeps row 0's
        // look.
        if(position==0){
            viwHodel.img.setImageResource(R.mipmap.cp_ic_search);
            viwHodel.img2.setVisibility(View.GONE);
        }else{
            viwHodel.img.setImageDrawable(viwHodel.imgDefault);
            viwHodel.img2.setVisibility(viwHodel.img2Visibility);
        }
        // Listeners are replaced on every bind, so a recycled view reports its current position
        // and not the one it was first built for.
        viwHodel.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posert(position);
            }
        });
        viwHodel.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posert(position);
            }
        });
        viwHodel.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("","");
                posert(position);
            }
        });

        return convertView;
    }
 class ViwHodel{
     TextView name;
     LinearLayout lin;
     ImageView img,img2;
     Drawable imgDefault;
     int img2Visibility;

 }
    /**
     * All three click targets call this hook; it does nothing unless a subclass overrides it.
     */
    public  void  posert(int position){};
}
