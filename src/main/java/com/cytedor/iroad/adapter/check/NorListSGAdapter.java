/*
 * A ListView adapter for the same CheckFaBean rows as NorListAdapter, but with its own layout and
 * view ids. A state string controls whether the formula field can be edited. Each getView call
 * inflates a fresh row, fills Gcxm, Jsgs, Sl and Dw, and sets HD when it is non-empty. It then
 * enables or disables the formula field according to the state.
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

public class NorListSGAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<CheckFaBean> list;
    private MyViewHolder holde;

    /**
     * Empty by default, so the two-argument constructor leaves the formula field editable; the
     * equals calls in getView need this to be non-null.
     */
    private String state = "";

    public NorListSGAdapter(Context context, ArrayList<CheckFaBean> objects) {
        this.context = context;
        this.list = objects;
    }
    public NorListSGAdapter(Context context, ArrayList<CheckFaBean> objects,String state) {
        this.context = context;
        this.list = objects;
        this.state = state;
    }

    @Override
    public int getCount() {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_norsgadapter, null);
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
        // 这些状态下计算公式不可编辑
        if (state.equals("3") || state.equals("9") || state.equals("10") || state.equals("100")) {
            holde.etFormula.setFocusable(false);
            holde.etFormula.setEnabled(false);
        }else{
            // Both branches set the flags explicitly, so the row matches the current state however
            // the layout declares the field.
            holde.etFormula.setFocusable(true);
            holde.etFormula.setEnabled(true);
        }
        return view;
    }


    //创建自定义ViewHolder
    class MyViewHolder {

        TextView tvItemBreakdown;
        TextView etFormula;
        TextView tvItemNumber;
        TextView tvItemUnit;
        TextView tv_sgsd;
        //在这里实例化item组件
        public MyViewHolder(View itemView) {
            // These ids differ from NorListAdapter's to match the item_norsgadapter layout.
            tvItemBreakdown = (TextView) itemView.findViewById(R.id.tv_item_sgbreakdown);
            etFormula = (TextView) itemView.findViewById(R.id.et_sgformula);
            tvItemNumber = (TextView) itemView.findViewById(R.id.tv_item_sgnumber);
            tvItemUnit = (TextView) itemView.findViewById(R.id.tv_item_sgunit);
            // 施工时段
            tv_sgsd= (TextView) itemView.findViewById(R.id.tv_sgsd);
        }
    }

}
