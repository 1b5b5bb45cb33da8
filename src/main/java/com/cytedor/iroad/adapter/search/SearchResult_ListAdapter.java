package com.cytedor.iroad.adapter.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.activity.search.SearchMoreActivity;
import com.cytedor.iroad.activity.search.searchActivitySigle;
import com.cytedor.iroad.bean.SearchResultEntety;
import com.cytedor.iroad.bean.SearchTypeEntety;
import com.cytedor.iroad.callback.OnSelectChangeToMap;

import java.util.List;

/**
 * The search results under the map: the first row is a bar of the five types with their counts,
 * the rows below are the results of the chosen type (drawn by that type's own adapter, at most 20;
 * then a last row opens SearchMoreActivity with all of them). Choosing a type tells the map, which
 * then shows that type's points; tapping a result opens it on its own map (searchActivitySigle,
 * with the extras SearchMoreActivity and the map's markers give it).
 */
public class SearchResult_ListAdapter extends BaseAdapter {
    private Context context;
    private List<SearchTypeEntety> types;
    private List<?>[] lists;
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
        lists = new List<?>[]{roads, bridges, tunnels, services, gates};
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
        return 1 + adapters[selected].getCount() + (hasMore() ? 1 : 0);
    }

    /** Whether the chosen type's adapter shows fewer rows than there are results. */
    private boolean hasMore() {
        return adapters[selected].getCount() < lists[selected].size();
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
        return 2 + adapters.length;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return position > adapters[selected].getCount() ? 1 + adapters.length : 1 + selected;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position > adapters[selected].getCount()) {
            TextView more = new TextView(context);
            more.setGravity(Gravity.CENTER);
            more.setPadding(0, 24, 0, 24);
            more.setText("查看更多");
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SearchMoreActivity.class);
                    intent.putExtra("type", types.get(selected).getName());
                    context.startActivity(intent);
                }
            });
            return more;
        }
        if (position > 0) {
            View row = adapters[selected].getView(position - 1, convertView, parent);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(position - 1);
                }
            });
            return row;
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

    /** Opens the chosen type's result on its own map. */
    private void open(int location) {
        Intent intent = new Intent(context, searchActivitySigle.class);
        switch (selected) {
            case 0:
                SearchResultEntety.RoadListBean road = (SearchResultEntety.RoadListBean) lists[0].get(location);
                intent.putExtra("regioncode", road.getRegioncode());
                intent.putExtra("name", road.getRoadName());
                intent.putExtra("num", road.getRoadNumber());
                intent.putExtra("roadgrade", road.getRoadGrade());
                intent.putExtra("JName", road.getRoadJName());
                intent.putExtra("ProvinceAbbrName", road.getAbbrName() + "高速");
                intent.putExtra("hotcount", road.getHotCount() + "");
                intent.putExtra("CountMile", road.getCountMile() + "");
                intent.putExtra("type", "路线");
                break;
            case 1:
                SearchResultEntety.BridgeListBean bridge = (SearchResultEntety.BridgeListBean) lists[1].get(location);
                intent.putExtra("regioncode", bridge.getBridgeregioncode());
                intent.putExtra("roadNumber", bridge.getRoadNumber());
                intent.putExtra("name", bridge.getBridgeName());
                intent.putExtra("hot", bridge.getHotCount() + "");
                intent.putExtra("Distance", bridge.getDistance() + "");
                intent.putExtra("pno", bridge.getCenterPNO() + "");
                intent.putExtra("mgps", bridge.getMgps() + "");
                intent.putExtra("bridgetype", bridge.getBridgespanname() + "");
                intent.putExtra("bridgetype2", bridge.getBridgestructurename() + "");
                intent.putExtra("type", "桥梁");
                break;
            case 2:
                SearchResultEntety.TunnelListBean tunnel = (SearchResultEntety.TunnelListBean) lists[2].get(location);
                intent.putExtra("regioncode", tunnel.getTunnelregioncode());
                intent.putExtra("roadNumber", tunnel.getRoadNumber());
                intent.putExtra("name", tunnel.getTunnelName());
                intent.putExtra("pno", tunnel.getCenterPNO() + "");
                intent.putExtra("hot", tunnel.getHotCount() + "");
                intent.putExtra("Distance", tunnel.getDistance() + "");
                intent.putExtra("mgps", tunnel.getMgps() + "");
                intent.putExtra("tunneltypename", tunnel.getTunneltypename() + "");
                intent.putExtra("type", "隧道");
                break;
            case 3:
                SearchResultEntety.ServiceListBean service = (SearchResultEntety.ServiceListBean) lists[3].get(location);
                intent.putExtra("regioncode", service.getServiceregioncode());
                intent.putExtra("pno", service.getCenterPNO() + "");
                intent.putExtra("roadNumber", service.getRoadNumber());
                intent.putExtra("name", service.getServiceName());
                intent.putExtra("hot", service.getHotCount() + "");
                intent.putExtra("Distance", service.getDistance() + "");
                intent.putExtra("mgps", service.getMgps() + "");
                intent.putExtra("type", "服务区");
                break;
            default:
                SearchResultEntety.GateListBean gate = (SearchResultEntety.GateListBean) lists[4].get(location);
                intent.putExtra("regioncode", gate.getGateregioncode());
                intent.putExtra("name", gate.getGateName());
                intent.putExtra("pno", gate.getCenterPNO() + "");
                intent.putExtra("num", gate.getRoadNumber());
                intent.putExtra("hot", gate.getHotCount() + "");
                intent.putExtra("Distance", gate.getDistance() + "");
                intent.putExtra("mgps", gate.getMgps() + "");
                intent.putExtra("countNum", gate.getGateTypeName() + "");
                intent.putExtra("rcountNum", gate.getRcountNum() + "");
                intent.putExtra("type", "收费站");
                break;
        }
        context.startActivity(intent);
    }
}
