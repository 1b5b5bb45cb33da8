package com.cytedor.iroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytedor.iroad.bean.TestBean;

import java.util.List;

/**
 * Rows of PdfTableActivity: a group's name over its children's names.
 */
public class PdfTableAdapter extends BaseAdapter {
    private final Context context;
    private final List<TestBean> data;

    public PdfTableAdapter(Context context, List<TestBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, viewGroup, false);
        }
        TestBean bean = data.get(i);
        StringBuilder children = new StringBuilder();
        for (TestBean.ChildBean child : bean.getList()) {
            children.append(children.length() > 0 ? "  " : "").append(child.getName());
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(bean.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(children);
        return view;
    }
}
