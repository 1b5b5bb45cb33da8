/*
 * A ListView adapter that shows one CheckFaBean per row. getView inflates a new item layout on
 * every call and wraps it in a holder that looks up the views by id. It then fills the Gcxm, Jsgs,
 * Sl and Dw text, plus the HD construction-period value. The convertView passed in is not used, so
 * each call builds a fresh row.
 */
package com.cytedor.iroad.adapter.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Check.CheckFaBean;

import java.util.ArrayList;

public class NorListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CheckFaBean> list;
    private MyViewHolder holde;

    public NorListAdapter(Context context, ArrayList<CheckFaBean> objects) {
        this.context = context;
        this.list = objects;
    }

    @Override
    public int getCount() {
        // The row count follows the list size, and a null list gives zero rows.
        return (list == null) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //将布局文件实例化
        View view = LayoutInflater.from(context).inflate(R.layout.item_noradapter, null);
        // A new holder is built on each call and stored in this field, so the field only refers to
        // the most recently created row.
        holde = new MyViewHolder(view);
        CheckFaBean checkFaBean = list.get(position);
        holde.tvItemBreakdown.setText(checkFaBean.getGcxm());
        holde.etFormula.setText(checkFaBean.getJsgs());
        holde.tvItemNumber.setText(checkFaBean.getSl());
        holde.tvItemUnit.setText(checkFaBean.getDw());
        // 施工时段
        if (!TextUtils.isEmpty(checkFaBean.getHD())){
            holde.tv_sgsd.setText(checkFaBean.getHD());
        }
        return view;
    }


    //创建自定义ViewHolder
    class MyViewHolder {
        TextView tvItemBreakdown;
        TextView etFormula;
        TextView tvItemNumber;
        TextView tvItemUnit;
        // 施工时段
        TextView tv_sgsd;
        //在这里实例化item组件
        public MyViewHolder(View itemView) {
            tvItemBreakdown = (TextView) itemView.findViewById(R.id.tv_item_breakdown);
            etFormula = (TextView) itemView.findViewById(R.id.et_formula);
            tvItemNumber = (TextView) itemView.findViewById(R.id.tv_item_number);
            tvItemUnit = (TextView) itemView.findViewById(R.id.tv_item_unit);
            tv_sgsd = (TextView) itemView.findViewById(R.id.tv_sgsd);
        }
    }

}
