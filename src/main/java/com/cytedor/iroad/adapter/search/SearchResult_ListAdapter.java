package com.cytedor.iroad.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.bean.SearchResultEntety;
import com.cytedor.iroad.bean.SearchTypeEntety;
import com.cytedor.iroad.callback.OnSelectChangeToMap;

import java.util.List;

/**
 * The search results under the map: the first row is a bar of the five types with their counts,
 * the rows below are the results of the chosen type (drawn by that type's own adapter). Choosing
 * a type tells the map, which then shows that type's points.
 */
public class SearchResult_ListAdapter extends BaseAdapter {
    private Context context;
    private List<SearchTypeEntety> types;
    private BaseAdapter[] adapters;
    private OnSelectChangeToMap onSelectChange;
    private int selected;

    public SearchResult_ListAdapter(Context context, List<SearchTypeEntety> types,
                                    List<SearchResultEntety.RoadListBean> roads, List<SearchResultEntety.BridgeListBean> bridges,
                                    List<SearchResultEntety.TunnelListBean> tunnels, List<SearchResultEntety.ServiceListBean> services,
                                    List<SearchResultEntety.GateListBean> gates, String regionCode,
                                    OnSelectChangeToMap onSelectChange, String firstType) {
        this.context = context;
        this.types = types;
        this.onSelectChange = onSelectChange;
        adapters = new BaseAdapter[]{new SearchResult_roadListAdapter(context, roads, false),
                new SearchResult_bridgeListAdapter(context, bridges, false),
                new SearchResult_tunnelListAdapter(context, tunnels, false),
                new SearchResult_serviceListAdapter(context, services, false),
                new SearchResult_gateListAdapter(context, gates, false)};
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getName().equals(firstType)) {
                selected = i;
            }
        }
    }

    @Override
    public int getCount() {
        return 1 + adapters[selected].getCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1 + adapters.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1 + selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position > 0) {
            return adapters[selected].getView(position - 1, convertView, parent);
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < types.size(); i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setText(types.get(i).getName() + "\n" + types.get(i).getCount());
            tab.setTextColor(i == selected ? Color.parseColor("#5B9CFE") : Color.parseColor("#666666"));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = index;
                    notifyDataSetChanged();
                    onSelectChange.OnSelectChanged(types.get(index).getName());
                }
            });
            bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return bar;
    }
}
