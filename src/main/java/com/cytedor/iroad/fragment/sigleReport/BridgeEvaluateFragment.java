/*
 * Shows the bridge-evaluation page as a list of text rows. On creation it fills seven fixed label
 * and value lines into a ListAdapter_BridgeBaseList, and callers can later swap in their own rows
 * through notifyDataChanged.
 */
package com.cytedor.iroad.fragment.sigleReport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.report.ListAdapter_BridgeBaseList;

import java.util.ArrayList;
import java.util.List;

/**
 * 桥梁评定单独一页显示
 */
public class BridgeEvaluateFragment extends Fragment{
    private View view;
    private ListView listView;
    private List<String> mData ;
    private ListAdapter_BridgeBaseList adapter;
    public BridgeEvaluateFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_bridge_evaluate, container, false);
        init();
        return view;
    }

    private void init() {
        listView = (ListView) view.findViewById(R.id.bridgeEvaluateList);
        mData = new ArrayList<String>();
        // Each row is already a complete label: value string, and these rows are shown until
        // notifyDataChanged supplies others.
        mData.add("BCI指数: 76");
        mData.add("评定等级: 三级 ");
        mData.add("评定日期: 2016-12-12 ");
        mData.add("评定方法: 分层综合评定法 ");
        mData.add("上次监测: 2015-04-12 ");
        mData.add("下次监测: 2017-06-13 ");
        mData.add("评定说明: 无 ");
        adapter = new ListAdapter_BridgeBaseList(getContext(),mData);
        listView.setAdapter(adapter);
    }
    /**
     * Must be called after onCreateView, since it needs listView; it takes the caller's list as
     * the new data and builds a fresh adapter instead of notifying the old one.
     */
    public void notifyDataChanged(List<String> mData){
        this.mData = mData;
        adapter = new ListAdapter_BridgeBaseList(getContext(), this.mData);
        listView.setAdapter(adapter);
    }

}
