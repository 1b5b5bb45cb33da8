package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytedor.iroad.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The picked photo, or the add cell while there is none (one photo at most, as the pickers allow).
 * getItemViewType gives TYPE_ADD (1) for the add cell.
 */
public class PhotoNorAdapter extends RecyclerView.Adapter<PhotoNorAdapter.PhotoViewHolder> {

    public static final int MAX = 1;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    private Context mContext;
    private LayoutInflater inflater;
    // kept by reference: the caller changes it and calls notifyDataSetChanged
    private ArrayList<String> photoPaths;
    private OnItemClickListener onItemClickListener;

    public PhotoNorAdapter(Context mContext, ArrayList<String> paths) {
        this.mContext = mContext;
        this.photoPaths = paths;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_ADD) {
            itemView = inflater.inflate(R.layout.item_add, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        }
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
            Glide.with(mContext)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(holder.ivPhoto);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // the photos plus the add cell, at most MAX cells
        return Math.min(photoPaths.size() + 1, MAX);
    }

    @Override
    public int getItemViewType(int position) {
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            View vSelected = itemView.findViewById(R.id.v_selected);
            if (vSelected != null) {
                vSelected.setVisibility(View.GONE);
            }
        }
    }
}
