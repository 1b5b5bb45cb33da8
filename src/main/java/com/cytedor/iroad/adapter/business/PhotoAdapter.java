/*
 * Shows chosen photo file paths plus an add tile in a RecyclerView, capped at MAX cells.
 * getItemCount and getItemViewType decide how many cells exist and which one is the add tile.
 * onCreateViewHolder then inflates either the photo layout or the add layout, styling the add tile
 * by the constructor's type. Photo cells load their file with Glide and report taps, with position
 * and type, to the listener set by setOnItemClickListener2.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytedor.iroad.R;
import com.cytedor.iroad.utils.Logger;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * Every count is limited by this value; at 1 the adapter shows a single cell, either the add
     * tile or the first photo.
     */
    public static final int MAX = 1;//最多上传图片数量

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;

    private Context mContext;

    private LayoutInflater inflater;

    private ArrayList<String> photoPaths = new ArrayList<>();
    private String positionhealt;

    /**
     * Chooses the add tile's background in onCreateViewHolder and is passed back unchanged with
     * every photo click.
     */
    private final int type;

    public PhotoAdapter(Context mContext, ArrayList<String> paths, int type) {

        this.photoPaths = paths;

        this.mContext = mContext;

        inflater = LayoutInflater.from(mContext);

        this.type=type;
    }
    /**
     * Same as the three-argument constructor, but it also keeps positionhealt.
     */
    public PhotoAdapter(Context mContext, ArrayList<String> paths, int type,String positionhealt) {

        this.photoPaths = paths;

        this.mContext = mContext;

        inflater = LayoutInflater.from(mContext);

        this.type=type;

        this.positionhealt=positionhealt;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = null;

        switch (viewType) {

            case TYPE_PHOTO:

                itemView = inflater.inflate(R.layout.__picker_item_photo, parent, false);

                break;

            case TYPE_ADD:

                itemView = inflater.inflate(R.layout.item_add, parent, false);

                // Types 1 to 4 each set their own background and blank the tv_add label. Type 0,
                // or any other value, keeps the item_add layout as inflated.
                switch (type) {

                    case 0:

                        break;
                    case 1:

                        itemView.setBackgroundResource(R.mipmap.conbefore);//设置+的背景

                        TextView tv = (TextView) itemView.findViewById(R.id.tv_add);//添加图片说明

                        tv.setText("");
                        break;
                    case 2:

                        itemView.setBackgroundResource(R.mipmap.conmid);

                        TextView tv2 = (TextView) itemView.findViewById(R.id.tv_add);

                        tv2.setText("");
                        break;
                    case 3:

                        itemView.setBackgroundResource(R.mipmap.conafter);

                        TextView tv3 = (TextView) itemView.findViewById(R.id.tv_add);

                        tv3.setText("");
                        break;
                    case 4:

                        itemView.setBackgroundResource(R.mipmap.add_emergency);

                        TextView tv4 = (TextView) itemView.findViewById(R.id.tv_add);

                        tv4.setText("");
                        break;
                }

                break;
        }

        // itemView stays null for a view type other than TYPE_PHOTO or TYPE_ADD; getItemViewType
        // returns only those two.
        PhotoViewHolder holder = new PhotoViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {

        // Add tiles get no binding or click handling in this adapter.
        if (getItemViewType(position) == TYPE_PHOTO) {

            Uri uri = Uri.fromFile(new File(photoPaths.get(position)));

            Logger.e("====bitmap===", uri+"=");

            Context context = holder.ivPhoto.getContext();

            // When canLoadImage is false, the image is not loaded and no click listener is set.
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(context);

            if (canLoadImage) {

                // Disk and memory caching are both off, so every bind decodes the file again.
                // thumbnail(0.1f) first shows a tenth-size version while the full image loads.
                Glide.with(mContext)
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(holder.ivPhoto);

                holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("走了没","过");
                        // Taps do nothing until a listener has been set.
                        if (onItemClickListener2 != null)
                            onItemClickListener2.onItemClick2(v, position,type);
                    }
                });
            }
        }
    }

    public interface OnItemClickListener2 {

        void onItemClick2(View view, int position, int type);
    }

    public OnItemClickListener2 onItemClickListener2;

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {

        this.onItemClickListener2 = onItemClickListener2;
    }

    @Override
    public int getItemCount() {

        // Counts one extra slot for the add tile, then applies the cap. With MAX at 1, zero photos
        // give 1 and three photos also give 1.
        int count = photoPaths.size() + 1;

        if (count > MAX) {

            count = MAX;
        }

        return count;
    }

    /**
     * 区分当前项是 图片 还是 添加按钮
     */

    @Override
    public int getItemViewType(int position) {

        // The add tile sits right after the last photo, never at index MAX. With MAX at 1, no
        // photos make position 0 the add tile, and one or more photos make it a photo.
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;

        private View vSelected;


        /**
         * Hides the picker layout's selection marker; the null check covers layouts that lack it.
         */
        public PhotoViewHolder(View itemView) {

            super(itemView);

            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);

            vSelected = itemView.findViewById(R.id.v_selected);

            if (vSelected != null) {

                vSelected.setVisibility(View.GONE);
            }
        }
    }


}
