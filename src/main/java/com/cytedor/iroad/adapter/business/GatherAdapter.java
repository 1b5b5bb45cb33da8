/*
 * Displays collected Business records as cards showing number, path, time, type, start point, an
 * uploaded or not-uploaded background and a local image loaded through Glide. Text and images come
 * from the list passed in. The selection mark, however, comes from all Business rows queried
 * through the ORMLite DAO and matched by position, so the list and the table must be in the same
 * order. removeItem replaces the list with a fresh query and redraws every row. Row clicks reach
 * an optional callback through the adapter's single listener, with the position read from the
 * row's tag.
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.custom.BitmapShaderImageView;
import com.cytedor.iroad.orm.Business;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class GatherAdapter extends RecyclerView.Adapter<GatherAdapter.MyViewHolder> implements View.OnClickListener {
    private final LayoutInflater inflater;
    private final Context context;
    private final MyOpenHelper helper;
    private Dao<Business, Integer> dao;
    private List<Business> dataList;

    /**
     * Static, so one array is shared by every GatherAdapter instance.
     */
    public static SparseBooleanArray mSelectedPositions = new SparseBooleanArray();


    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 接口定义
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    private OnRecyclerViewItemClickListener mListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }


    public GatherAdapter(Context context, List<Business> list) {
        this.context = context;
        this.dataList = list;
        // 加载布局服务
        this.inflater = LayoutInflater.from(context);

        // A failed DAO lookup is only printed, and dao then stays null for the rest of the
        // adapter's life.
        helper = MyOpenHelper.getHelper(context);
        try {
            dao = helper.getDao(Business.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.item_gather_list1, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        // 注册监听器
        inflate.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {

        myViewHolder.tvNumber.setText(dataList.get(i).getNumber());
        myViewHolder.tvPath.setText(dataList.get(i).getPath());
        myViewHolder.tvTime.setText(dataList.get(i).getTime());
        myViewHolder.tvType.setText(dataList.get(i).getType());
        myViewHolder.tvPno.setText(dataList.get(i).getStartpno());
        // getIsUp equal to 1 picks the uploaded drawable, and any other value picks the
        // not-uploaded one. Glide then treats the bean's image field as a file path, with the
        // launcher icon as both placeholder and error image.
        myViewHolder.ll_baseBackground.setBackgroundDrawable(context.getResources().getDrawable(dataList.get(i).getIsUp() == 1 ? R.mipmap.uploaded2x : R.mipmap.notuploaded2x));
        // 使用Glide将本地图片加载出来
        Glide.with(context).load(Uri.fromFile(new File(dataList.get(i).getImage())))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(myViewHolder.ivCustom);
        // 放到itemView的Tag里面，为后面在点击事件中进行接口回调
        myViewHolder.itemView.setTag(i);

        // Every bind queries the whole table and takes entry i, so the selection mark depends on
        // the query order matching dataList. A table shorter than the list throws
        // IndexOutOfBoundsException.
        try {
            List<Business> userInfos_list = dao.queryForAll();
            boolean bool = userInfos_list.get(i).getSelected();
            if (bool) {
                myViewHolder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivSelect.setVisibility(View.INVISIBLE);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库重新加载dataList列表数据并刷新
     */
    public void removeItem() {
        try {
            // If the query fails, the old list is kept, but notifyDataSetChanged still runs.
            dataList = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private BitmapShaderImageView ivCustom;
        private ImageView ivSelect;
        private TextView tvImageNumber;
        private TextView tvPath;
        private TextView tvType;
        private TextView tvNumber;
        private TextView tvTime;
        private TextView tvPno;
        private LinearLayout ll_baseBackground;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivCustom = ((BitmapShaderImageView) itemView.findViewById(R.id.item_gather_custom));
            ivSelect = ((ImageView) itemView.findViewById(R.id.iv_select_gather1));
            ll_baseBackground = ((LinearLayout) itemView.findViewById(R.id.ll_baseBackground));
            tvImageNumber = ((TextView) itemView.findViewById(R.id.item_gather_tv_number));
            tvPath = (TextView) itemView.findViewById(R.id.ll_tv_path);
            tvType = (TextView) itemView.findViewById(R.id.ll_tv_type);
            tvNumber = (TextView) itemView.findViewById(R.id.ll_tv_number);
            tvTime = (TextView) itemView.findViewById(R.id.ll_tv_time);
            tvPno = ((TextView) itemView.findViewById(R.id.ll_tv_pno));

        }
    }


}
