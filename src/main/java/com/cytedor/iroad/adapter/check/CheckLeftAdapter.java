/*
 * Shows a list of image location strings as photo tiles. Glide loads each one with a
 * one-tenth-size thumbnail first, a placeholder while loading and a fallback image on error. The
 * adapter itself is the click listener of every tile. Binding stores the position in the tile's
 * tag, and onClick reads it back and forwards it to the OnClick callback set through setOnClick.
 */
package com.cytedor.iroad.adapter.check;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;

import java.util.ArrayList;

public class CheckLeftAdapter extends RecyclerView.Adapter<CheckLeftAdapter.MyViewHolder> implements View.OnClickListener {
    private final LayoutInflater from;
    private Context context;
    private ArrayList<String> strings;

    private OnClick onClick;

    public CheckLeftAdapter(Context context, ArrayList<String> strings) {
        this.context = context;
        this.strings = strings;
        from = LayoutInflater.from(this.context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.__picker_item_photo, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(context).load(strings.get(position))
                .centerCrop()
                .thumbnail(0.1f)
                .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                .error(R.mipmap.zhanweiminimage)
                .into(holder.ivPhoto);
        // One listener instance serves every tile, so the position has to come from the tag of the
        // clicked view.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;
        private View vSelected;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = itemView.findViewById(R.id.v_selected);
            // 隐藏选中标记
            if (vSelected != null) {
                vSelected.setVisibility(View.GONE);
            }
        }
    }
    //暴露点击事件给activity使用
    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }
    public interface OnClick{
        void itemClick(View view, int position);
        void itemLongClick(RecyclerView.ViewHolder holder, View view, int position);
    }
    @Override
    public int getItemCount() {
        return strings.size();
    }

    @Override
    public void onClick(View v) {
        // With no callback registered, clicks are ignored.
        if (onClick!=null){
            onClick.itemClick(v, (int) v.getTag());
        }
    }
}
