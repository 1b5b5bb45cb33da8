/*
 * Shows task photos from a list of TPDZBean entries in a RecyclerView, loading each FILEPATH with
 * Glide and opening BigPicActivity with that path on tap. Cells are built as
 * NewDiseasePhotoAdapter.MyViewHolder over the newdisease_photoitem layout. The nested
 * MyViewHolder here binds the same itemimg id through ButterKnife.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Business.BigPicActivity;
import com.cytedor.iroad.bean.zggk.TaskBhDesBean;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TaskBhDesBean.TPDZBean> list = new ArrayList<>();
    private Context context;

    public TaskInfoPhotoAdapter(Context context, List<TaskBhDesBean.TPDZBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.newdisease_photoitem, null);
        // onBindViewHolder casts to this same holder type, so the two methods must create and
        // expect the same class.
        NewDiseasePhotoAdapter.MyViewHolder myViewHolder = new NewDiseasePhotoAdapter.MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewDiseasePhotoAdapter.MyViewHolder myHolder = (NewDiseasePhotoAdapter.MyViewHolder) holder;
        // centerCrop fills the cell, and a failed load shows add_emergency.
        Glide.with(context).load(list.get(position).getFILEPATH()).error(R.mipmap.add_emergency).centerCrop().into(myHolder.itemimg);
        myHolder.itemimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BigPicActivity receives the tapped file path under the "path" extra.
                Intent intent = new Intent(context, BigPicActivity.class);
                intent.putExtra("path", list.get(position).getFILEPATH());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is stored as given, so it must not be null.
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.itemimg)
        ImageView itemimg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
