/*
 * Feeds a RecyclerView with reply rows built from MoreKnowAnswerEntety.ListBean items. Each row
 * shows a fixed avatar, the reply text, the author, a relative time, expert badges and an optional
 * horizontal strip of attached pictures. onCreateViewHolder inflates item_more_discuss2,
 * MyViewHolder binds its widgets, and onBindViewHolder fills them for each position. Picture names
 * arrive as one string separated by |, which is split and handed to a nested MapLastAdapter.
 */
package com.cytedor.iroad.adapter.more;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.map.MapLastAdapter;
import com.cytedor.iroad.bean.MoreKnowAnswerEntety;
import com.cytedor.iroad.custom.BitmapShaderImageView;
import com.cytedor.iroad.utils.TimeUtil;

import java.util.ArrayList;

/**
 * 回复详情列表的数据适配器
 */

public class MoreAnswerAdapter extends RecyclerView.Adapter<MoreAnswerAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * These fields hold only the manager and adapter of the most recently bound row that has
     * pictures, and each such bind replaces them.
     */
    private LinearLayoutManager linearLayoutManager;
    private MapLastAdapter mAdapter;
    private Context context;
    private ArrayList<MoreKnowAnswerEntety.ListBean> data;

    public MoreAnswerAdapter(Context context, ArrayList<MoreKnowAnswerEntety.ListBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        data = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(
                R.layout.item_more_discuss2, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.itemMoreDiscussIv.setImageResource(R.mipmap.iroad_icon60x60);//圆形头像
        holder.itemMoreDiscussTitle.setText(data.get(position).getTxt());//回复内容
        holder.itemMoreDiscussTv1.setText(data.get(position).getUser_name());//回复人
        String s = TimeUtil.twoDateDistance(data.get(position).getRdate());
        holder.itemMoreDiscussTv2.setText(s);//回复时间
        String imgname = data.get(position).getImgname();//回复所带的图片
        // Both branches set the visibility, so a recycled holder never keeps the picture strip of
        // its previous row.
        if (TextUtils.isEmpty(imgname)) {
            holder.itemMoreDiscussRecyc.setVisibility(View.GONE);
        } else {
            holder.itemMoreDiscussRecyc.setVisibility(View.VISIBLE);
            // The bar is escaped because split takes a regex. For example, "a.jpg|b.jpg" gives two
            // names, and because trailing empty parts are dropped, "a.jpg|" gives one.
            String[] img = imgname.split("\\|");
            // Each bind creates a fresh manager, because one LayoutManager cannot be attached to
            // two RecyclerViews at once.
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.itemMoreDiscussRecyc.setLayoutManager(linearLayoutManager);
            mAdapter = new MapLastAdapter(context, img);
            holder.itemMoreDiscussRecyc.setAdapter(mAdapter);
        }
        // Both badges use the same test against the literal 是, and getIs_expert must not be null.
        // INVISIBLE keeps their space reserved in the row.
        holder.expertstext.setVisibility(data.get(position).getIs_expert().equals("是") ? View.VISIBLE:View.INVISIBLE);
        holder.dis_iv_expertstext.setVisibility(data.get(position).getIs_expert().equals("是") ? View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.item_more_discuss_iv)
        BitmapShaderImageView itemMoreDiscussIv;

        @InjectView(R.id.item_more_discuss_tv1)
        TextView itemMoreDiscussTv1;

        @InjectView(R.id.item_more_discuss_tv2)
        TextView itemMoreDiscussTv2;

        @InjectView(R.id.item_more_discuss_title)
        TextView itemMoreDiscussTitle;

        @InjectView(R.id.expertstext)
        ImageView expertstext;

        @InjectView(R.id.dis_iv_expertstext)
        ImageView dis_iv_expertstext;

        @InjectView(R.id.item_more_discuss_recyc)
        RecyclerView itemMoreDiscussRecyc;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
