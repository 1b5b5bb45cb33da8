package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;

import java.util.List;

/**
 * Photos to look at (local paths or URLs), no add cell. A tap calls onItemClick1 with the photo's
 * index.
 */
public class PhotoPicAdapter extends RecyclerView.Adapter<PhotoPicAdapter.MyViewHolder> {
    private Context context;
    // kept by reference: the caller changes it and calls notifyDataSetChanged
    private List<String> list;
    private OnItemClickListener1 onItemClickListener1;

    public PhotoPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.newdisease_photoitem, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position)).placeholder(R.mipmap.imageloading)
                .error(R.mipmap.add_emergency).centerCrop().into(holder.itemimg);
        holder.itemimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener1 != null) {
                    onItemClickListener1.onItemClick1(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    public interface OnItemClickListener1 {
        void onItemClick1(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemimg;

        MyViewHolder(View itemView) {
            super(itemView);
            itemimg = (ImageView) itemView.findViewById(R.id.itemimg);
        }
    }
}
