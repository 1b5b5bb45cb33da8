package com.cytedor.iroad.adapter.business;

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
 * A row of disease photos (local paths or URLs). A tap calls onItemClick with the photo's index.
 */
public class NewDiseasePhotoAdapter extends RecyclerView.Adapter<NewDiseasePhotoAdapter.MyViewHolder> {
    private Context context;
    // kept by reference: the caller changes it and calls notifyDataSetChanged
    private List<String> list;
    private OnItemClickListener onItemClickListener;

    public NewDiseasePhotoAdapter(Context context, List<String> list) {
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
        Glide.with(context).load(list.get(position)).error(R.mipmap.add_emergency).centerCrop().into(holder.itemimg);
        holder.itemimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemimg;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemimg = (ImageView) itemView.findViewById(R.id.itemimg);
        }
    }
}
