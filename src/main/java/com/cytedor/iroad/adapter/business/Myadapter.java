/*
 * Displays an array of image paths or URLs in a RecyclerView, loading each with Glide with
 * placeholder and error images. Tapping any cell opens the photopicker preview over the whole
 * array, starting at the tapped cell.
 */
package com.cytedor.iroad.adapter.business;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.orm.ImageList;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class Myadapter extends RecyclerView.Adapter<Myadapter.MViewHolder> {

    private final String[] data;
    private final Context context;
    private Dao<ImageList, Integer> dao;
    private MyOpenHelper helper;

    /**
     * The context must be an Activity, because the click handler casts it to start the preview.
     * The ImageList DAO is opened here; a SQLException is only printed.
     */
    public Myadapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
        try {
            helper = MyOpenHelper.getHelper(context);
            dao = helper.getDao(ImageList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_business_last_3, parent, false);
        MViewHolder holder = new MViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        Glide.with(context)
                .load(data[position])
                .placeholder(R.mipmap.imageloading).error(R.mipmap.imageerror)
                .into(holder.iv);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole array is copied into a list for the preview. setCurrentItem opens it
                // on the tapped image, so position 2 of five shows the third.
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < data.length; i++) {
                    strings.add(data[i]);
                }
                PhotoPreview.builder()
                        .setPhotos(strings)
                        .setCurrentItem(position)
                        .start((Activity) context);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Same as data.length; an empty array gives no cells.
        return data.length != 0 ? data.length : 0;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;

        public MViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.last_iv1);
        }
    }
}
