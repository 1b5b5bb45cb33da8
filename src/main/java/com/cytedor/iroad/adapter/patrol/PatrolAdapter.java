/*
 * Lists Patrol records from the ORMLite database in a RecyclerView, showing each record's fields,
 * its upload state and the photos linked to it. Each bind queries the ParImageList rows that match
 * the record on event, hor, path, pno and orientation. It stores their image paths by adapter
 * position in arrayLists, which getMap exposes, shows how many there are and loads the last one
 * with Glide. Taps on a row's checkbox area or background go to the registered OnItemClickListener
 * with the row position. showCheck sets whether checkboxes show, and removeItem reloads every
 * Patrol row and redraws.
 */
package com.cytedor.iroad.adapter.patrol;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.custom.BitmapShaderImageView;
import com.cytedor.iroad.orm.ImageList;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.orm.ParImageList;
import com.cytedor.iroad.orm.Patrol;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 核查图片适配器
 */
public class PatrolAdapter extends RecyclerView.Adapter<PatrolAdapter.MyViewHolder> implements View.OnClickListener {

    private List<Patrol> dataList;
    private final MyOpenHelper helper;
    private ArrayList<ImageList> strings = new ArrayList<>();
    /**
     * Holds the image rows found by the latest bind; it is overwritten on every bind.
     */
    private List<ParImageList> query;
    /**
     * Image path lists indexed by adapter position; positions not yet bound hold empty lists added
     * by setMap.
     */
    private ArrayList<ArrayList<String>> arrayLists = new ArrayList<>();
    /**
     * Whether the per-row checkbox area is visible; read on each bind.
     */
    private boolean iaall;
    private Context context;
    private Dao<Patrol, Integer> dao;
    private Dao<ParImageList, Integer> imageDao;

    /**
     * If getDao throws, the exception is only printed and the DAO fields stay null.
     */
    public PatrolAdapter(Context context, List<Patrol> dataList) {
        this.context = context;
        this.dataList = dataList;
        strings.clear();
        helper = MyOpenHelper.getHelper(context);
        try {
            dao = helper.getDao(Patrol.class);
            imageDao = helper.getDao(ParImageList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, so later binds change what a caller already holds.
     */
    public ArrayList<ArrayList<String>> getMap() {
        if (arrayLists != null) {
            return arrayLists;
        } else {
            return null;
        }
    }

    /**
     * Replaces the constructor's list with every Patrol row in the table, so any subset passed in
     * earlier is dropped before the redraw.
     */
    public void removeItem() {
        try {
            dataList = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gather_list, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvNumber.setText(dataList.get(position).getNumber());
        holder.tvPath.setText(dataList.get(position).getPath());
        holder.tvTime.setText(dataList.get(position).getTime());
        holder.tvType.setText(dataList.get(position).getEvent());
        holder.tvPno.setText(dataList.get(position).getStartpno());
        // 设置显示背景颜色
        try {
            // An isUp of exactly 1 selects the uploaded drawable; any other value selects the
            // not-uploaded one.
            holder.ll_baseBackground.setBackgroundDrawable(
                    context.getResources()
                    .getDrawable(dataList.get(position).getIsUp() == 1 ? R.mipmap.uploaded2x : R.mipmap.notuploaded2x));
            QueryBuilder<ParImageList, Integer> builder = imageDao.queryBuilder();
            // A photo belongs to the row only if all five columns match; the record's startpno is
            // compared against the pno column.
            builder.where()
                    .eq("event", dataList.get(position).getEvent()).and()
                    .eq("hor", dataList.get(position).getHor()).and()
                    .eq("path", dataList.get(position).getPath()).and()
                    .eq("pno", dataList.get(position).getStartpno()).and()
                    .eq("orientation", dataList.get(position).getOrientation());
            query = builder.query();
            ArrayList<String> string = new ArrayList<>();
            for (int i = 0; i < query.size(); i++) {
                string.add(query.get(i).getImage());
            }
            // Stores the row's image list at its position, replacing any earlier entry for that
            // row.
            setMap(string, position);
            holder.tvImageNumber.setText(query.size() + "");
            // Shows the last row the query returned; when there are none it passes null instead of
            // indexing an empty list.
            Glide.with(context)
                    .load(query.isEmpty() ? null : Uri.fromFile(new File(query.get(query.size() - 1).getImage())))
                    .placeholder(R.mipmap.imageloading)
                    .error(R.mipmap.imageerror)
                    .into(holder.ivCustom);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Uses the value from the latest showCheck call, so rows already on screen change only
        // when they are rebound.
        holder.gather_checkbox.setVisibility(iaall ? View.VISIBLE : View.GONE);
        try {
            // Reads the selection from the full table at the same index, so it matches the shown
            // row only while dataList has the same order as queryForAll.
            List<Patrol> patrols = dao.queryForAll();
            holder.gather_checkbox.setSelected(patrols.get(position).isSelected());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        //设置子view的tag
        holder.gather_checkbox.setTag(position);
        //注册子view的点击事件
        holder.gather_checkbox.setOnClickListener(this);
        //设置父view的tag
        holder.ll_baseBackground.setTag(position);
        //注册父view的点击事件
        holder.ll_baseBackground.setOnClickListener(this);
    }

    /**
     * Does not notify the adapter; the caller must refresh for visible rows to change.
     */
    public void showCheck(boolean iaall) {
        this.iaall = iaall;
    }
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        private  BitmapShaderImageView ivCustom;
        private  TextView tvImageNumber;
        private  TextView tvPath;
        private  TextView tvType;
        private  TextView tvNumber;
        private  TextView tvTime;
        private TextView tvPno;
        private  final LinearLayout gather_checkbox;
        private LinearLayout ll_baseBackground;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivCustom = (BitmapShaderImageView) itemView.findViewById(R.id.item_gather_custom);
            tvImageNumber = (TextView) itemView.findViewById(R.id.item_gather_tv_number);
            tvPath = (TextView) itemView.findViewById(R.id.ll_tv_path);
            tvType = (TextView) itemView.findViewById(R.id.ll_tv_type);
            tvNumber = (TextView) itemView.findViewById(R.id.ll_tv_number);
            tvTime = (TextView) itemView.findViewById(R.id.ll_tv_time);
            tvPno = (TextView) itemView.findViewById(R.id.ll_tv_pno);
            gather_checkbox = (LinearLayout) itemView.findViewById(R.id.gather_checkbox);
            ll_baseBackground = (LinearLayout) itemView.findViewById(R.id.ll_baseBackground);
        }
    }
    /**
     * 提供一个设置监听的方法。
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;
    // 内部接口
    // 实现编写的自定义的接口
    public interface OnItemClickListener {
        void item(View view, int position);
    }
    @Override
    public void onClick(View v) {
        // Both views pass the same callback with the Integer tag set in onBindViewHolder, so the
        // listener tells them apart by the view's id.
        switch (v.getId()) {
            case R.id.gather_checkbox:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.item(v, (Integer) v.getTag());
                }
                break;
            case R.id.ll_baseBackground:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.item(v, (Integer) v.getTag());
                }
                break;
        }
    }

    /**
     * Pads the list with empty entries up to position, then replaces that slot: with size 2 and
     * position 4, indexes 2, 3 and 4 are added and index 4 is then set.
     */
    private void setMap(ArrayList<String> string, int position) {
        while (arrayLists.size() <= position) {
            arrayLists.add(new ArrayList<String>());
        }
        arrayLists.set(position, string);
    }
}
