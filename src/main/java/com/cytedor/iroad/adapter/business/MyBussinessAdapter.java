/*
 * Shows Business rows from the local ORMLite database in a RecyclerView and looks up each row's
 * matching ImageList records. Binding a row fills its text fields and picks an uploaded or
 * not-uploaded background from isUp. It also shows the image count, loads the last image as a
 * thumbnail and records that row's image paths in a per-position list exposed by getMap. Taps on
 * the checkbox or on the row body reach the listener set by setOnItemClickListener, together with
 * the bound position. showCheck sets whether checkboxes appear on the next bind, and removeItem
 * replaces the data with a fresh query of all Business rows.
 */
package com.cytedor.iroad.adapter.business;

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
import com.cytedor.iroad.orm.Business;
import com.cytedor.iroad.orm.ImageList;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MyBussinessAdapter extends RecyclerView.Adapter<MyBussinessAdapter.MyViewHolder> implements View.OnClickListener {
    private Dao<Business, Integer> dao;
    private Dao<ImageList, Integer> imageDao;
    private Context context;
    private List<Business> dataList;
    private MyOpenHelper helper;
    private List<ImageList> query;
    private boolean iaall;
    private ArrayList<ImageList> strings = new ArrayList<>();
    private ArrayList<ArrayList<String>> arrayLists = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Both DAOs come from the shared helper. If getDao throws, the exception is only printed and
     * the DAOs stay null.
     */
    public MyBussinessAdapter(Context context, List<Business> dataList) {
        this.context = context;
        this.dataList = dataList;
        strings.clear();
        helper = MyOpenHelper.getHelper(context);
        try {
            dao = helper.getDao(Business.class);
            imageDao = helper.getDao(ImageList.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * arrayLists is set at declaration and never reassigned, so this always returns the same
     * non-null list. Each bind stores its row's images at the row's position, an empty list when
     * the row has none.
     */
    public ArrayList<ArrayList<String>> getMap() {
        if (arrayLists != null)
            return arrayLists;
        else return null;
    }

    /**
     * Row click callback; item receives the tapped view and the row position read from that view's
     * tag.
     */
    public interface OnItemClickListener {
        void item(View v, int position);
    }

    //重新从数据库加载列表
    public void removeItem() {
        try {
            dataList = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Rebinding every visible row also reruns the image queries and refills the getMap entries
        // for those positions.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gather_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvNumber.setText(dataList.get(position).getNumber());
        holder.tvPath.setText(dataList.get(position).getPath());
        holder.tvTime.setText(dataList.get(position).getTime());
        holder.tvType.setText(dataList.get(position).getType());
        holder.tvPno.setText(dataList.get(position).getStartpno());
        try {
            // An isUp of exactly 1 selects the uploaded background; any other value, including 0,
            // selects the not-uploaded one.
            if (dataList.get(position).getIsUp() == 1) {
                holder.ll_baseBackground.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.uploaded2x));
            } else {
                holder.ll_baseBackground.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.notuploaded2x));
            }
            // An image belongs to this row only when all three columns match: path equals the
            // row's path, pno its startpno and type its type.
            QueryBuilder<ImageList, Integer> builder = imageDao.queryBuilder();
            builder.where().eq("path", dataList.get(position).getPath()).and().eq("pno", dataList.get(position).getStartpno()).and().eq("type", dataList.get(position).getType());
            query = builder.query();
            // With no matches the row still gets an empty getMap entry. Glide.clear cancels any
            // load still pending on this recycled view, so an earlier row's image cannot arrive
            // after the thumbnail is cleared.
            if (query == null || query.size() == 0) {
                setMap(new ArrayList<String>(), position);
                holder.tvImageNumber.setText("0");
                Glide.clear(holder.ivCustom);
                holder.ivCustom.setImageDrawable(null);
            } else {
                // Paths are collected in query order. The label shows how many there are and the
                // thumbnail uses the last one, so three matches show "3" and the third file.
                ArrayList<String> strings = new ArrayList<String>();
                for (int j = 0; j < query.size(); j++) {
                    String image = query.get(j).getImage();
                    strings.add(image);
                }
                setMap(strings, position);
                holder.tvImageNumber.setText(query.size() + "");
                Glide.with(context)
                        .load(Uri.fromFile(new File(query.get(query.size() - 1).getImage())))
                        .placeholder(R.mipmap.imageloading).error(R.mipmap.imageerror)
                        .into(holder.ivCustom);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Follows the flag from showCheck at bind time, so changing the flag takes effect only
        // when rows are rebound.
        holder.gather_checkbox.setVisibility(iaall ? View.VISIBLE : View.GONE);
        try {
            // Selection is read from a fresh query of all Business rows at the same index as
            // dataList, so both lists must share order and length.
            List<Business> list = dao.queryForAll();
            holder.gather_checkbox.setSelected(list.get(position).getSelected() ? true : false);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Positions go into the view tags so the single shared onClick can report which row was
        // tapped.
        holder.gather_checkbox.setTag(position);
        holder.gather_checkbox.setOnClickListener(this);
        holder.ll_baseBackground.setTag(position);
        holder.ll_baseBackground.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Both ids lead to the same listener call; the listener can tell a checkbox tap from a row
        // tap by the view's id.
        switch (v.getId()) {
            case R.id.gather_checkbox:
                if (onItemClickListener != null) {
                    onItemClickListener.item(v, (Integer) v.getTag());
                }
                break;
            case R.id.ll_baseBackground:
                if (onItemClickListener != null) {
                    onItemClickListener.item(v, (Integer) v.getTag());
                }
                break;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private BitmapShaderImageView ivCustom;
        private TextView tvImageNumber;
        private TextView tvPath;
        private TextView tvType;
        private TextView tvNumber;
        private TextView tvTime;
        private TextView tvPno;
        private LinearLayout gather_checkbox;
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
     * Only stores the flag; visible rows change only after the caller refreshes the adapter.
     */
    public void showCheck(boolean b) {
        iaall = b;
    }

    /**
     * Stores the entry at position, padding with empty lists for rows not bound yet.
     */
    private void setMap(ArrayList<String> query, int position) {
        // Pads the list so position is a valid index. With two entries and position 4, entries 2,
        // 3 and 4 are added as empty lists, then entry 4 is replaced.
        while (arrayLists.size() <= position) {
            arrayLists.add(new ArrayList<String>());
        }
        arrayLists.set(position, query);
    }
}
