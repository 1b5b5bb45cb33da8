/*
 * Supplies a grid of ZCDBean menu entries through BaseAdapter. Each cell is a square one quarter
 * of the screen wide and shows the CDMC label with an icon chosen by setImage. The number badge is
 * shown only on the "施工维修" cell, and only while the count stored by setMessage is not zero.
 * setMessage calls notifyDataSetChanged so the grid redraws with the new count. isItem reports
 * whether any entry is labelled "桥梁管理".
 */
package com.cytedor.iroad.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Busniss.ResoureBean;

import java.util.List;

public class BusinessGvAdapter2 extends BaseAdapter {
    private final List<ResoureBean.RESOURCEBean.ZCDBean> data;
    private final Context context;
    /**
     * Screen width in pixels, read once in the constructor, so cells keep that size for the
     * adapter's lifetime.
     */
    private final int width;
    /**
     * Badge count; it starts at 0, which keeps the badge hidden until setMessage sets a non-zero
     * value.
     */
    private int number = 0;

    public BusinessGvAdapter2(Context ctx, List<ResoureBean.RESOURCEBean.ZCDBean> base) {
        data = base;
        context = ctx;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽度
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // data must be non-null here, unlike getCount, which tolerates null.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow order rather than entry identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
            // A new view and holder are built on every call. Because the view is inflated with a
            // null parent, the root's XML layout params are not applied, and the next lines set
            // the size instead.
            view = LayoutInflater.from(context).inflate(R.layout.item_business_gv, null);
            ViewHolde holder = new ViewHolde(view);
            // Integer division: a 1080-pixel width gives 270x270 cells, and 1081 also gives 270.
            view.setLayoutParams((new AbsListView.LayoutParams(width / 4, width / 4)));
            holder.name.setText(data.get(position).getCDMC());
            setImage(data.get(position).getCDMC(), holder.image);
        // CDMC must be non-null, because equals is called on it. Any non-zero count, negative
        // included, shows the badge.
        if (data.get(position).getCDMC().equals("施工维修")) {
            if (number == 0){
                holder.number.setVisibility(View.INVISIBLE);
            } else {
                holder.number.setVisibility(View.VISIBLE);
            }
        } else if (data.get(position).getCDMC().equals("施工维修")){
        }
        return view;
    }

    /**
     * Only num is stored. notifyDataSetChanged makes getView run again, so the badge follows the
     * new count.
     */
    public void setMessage(int num, String phone) {
        number = num;
        notifyDataSetChanged();

    }

    /**
     * Each label matches at most one test, because the strings differ. Several labels share an
     * icon; for example, newbusiness_4 serves "工程验收", "季节性养护" and "日常考勤". A label not listed here
     * leaves the ImageView as the layout inflated it.
     */
    private void setImage(String cdmc, ImageView imageView) {
        if ("巡查日志".equals(cdmc)) {
            imageView.setImageResource(R.mipmap.newbusiness_1);
        }
        if ("巡查病害".equals(cdmc)) {
            imageView.setImageResource(R.mipmap.newbusiness_2);
        }
        if ("审核派发".equals(cdmc)) {
            imageView.setImageResource(R.mipmap.newbusiness_2);
        }
        if ("施工维修".equals(cdmc)) {
            imageView.setImageResource(R.mipmap.newbusiness_3);
        }
        if ("工程验收".equals(cdmc)) {
            imageView.setImageResource(R.mipmap.newbusiness_4);
        }
        if ("养护统计".equals(cdmc)) {
            imageView.setImageResource(R.mipmap.newbusiness_6);
        }
        if("季节性养护".equals(cdmc)){
            imageView.setImageResource(R.mipmap.newbusiness_4);
        }
        if ("日常考勤".equals(cdmc)) {
            imageView.setImageResource(R.mipmap.newbusiness_4);
        }
        if("应急预警".equals(cdmc)){
            imageView.setImageResource(R.mipmap.newbusiness_6);
        }
        if("应急报送".equals(cdmc)){
            imageView.setImageResource(R.mipmap.newbusiness_7);
        }
        if("调度管理".equals(cdmc)){
            imageView.setImageResource(R.mipmap.newbusiness_8);
        }

        if("水毁阻断".equals(cdmc)){
            imageView.setImageResource(R.mipmap.newbusiness_9);
        }

        if("桥梁管理".equals(cdmc)){
            imageView.setImageResource(R.mipmap.newbusiness_8);
        }

        if("桥梁扫码".equals(cdmc)){
            imageView.setImageResource(R.mipmap.newbusiness_1);
        }
    }

    /**
     * Returns true at the first matching entry and false when none matches or the list is empty.
     * data must be non-null, and each CDMC checked before a match must be non-null.
     */
    public boolean isItem() {
        boolean bean = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCDMC().equals("桥梁管理")){
                return bean =true;
            }
        }
        return bean;
    }

    /**
     * Created afresh in every getView call and not stored as the view's tag.
     */
    static class ViewHolde {
        TextView name;
        TextView number;
        ImageView image;

        public ViewHolde(View view) {
            name = view.findViewById(R.id.business_tv);
            number = view.findViewById(R.id.tv_message_number);
            image = view.findViewById(R.id.business_iv);
        }
    }

}
