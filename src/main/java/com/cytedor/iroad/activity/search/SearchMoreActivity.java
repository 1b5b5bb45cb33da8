/*
 * Shows the full list for one category of search results and opens a detail screen for the tapped
 * entry. onCreate sets the layout, binds lv and back, reads the "type" extra, wires back to
 * finish, and only then calls initData. initData parses the JSON held in the static
 * StatisticData.response into a SearchResultEntety, picks the list matching the type, and attaches
 * both an adapter and a click listener. The listener copies the tapped entry's fields into extras
 * for searchActivitySigle. StatisticData.response must hold the search result before this activity
 * starts.
 */
package com.cytedor.iroad.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.adapter.search.SearchResult_bridgeListAdapter;
import com.cytedor.iroad.adapter.search.SearchResult_gateListAdapter;
import com.cytedor.iroad.adapter.search.SearchResult_roadListAdapter;
import com.cytedor.iroad.adapter.search.SearchResult_serviceListAdapter;
import com.cytedor.iroad.adapter.search.SearchResult_tunnelListAdapter;
import com.cytedor.iroad.bean.SearchResultEntety;
import com.google.gson.Gson;

/**
 * Each category case builds its own adapter and listener, so adding a category means adding a
 * case, an adapter and a matching set of extras.
 */
public class SearchMoreActivity extends AppCompatActivity {

    @InjectView(R.id.searchLodingMoreLv)
    ListView lv;
    @InjectView(R.id.searchLodingMoreBack)
    ImageView back;
    /**
     * Kept so the anonymous listeners can build Intents and start activities without qualifying
     * the outer class.
     */
    private Context context;
    /**
     * Selects the switch branch in initData, so it must be one of the exact case labels.
     */
    private String type;
    /**
     * The launching Intent; the listeners declare their own local Intent that shadows this field.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
        // Must follow setContentView, because the injector looks lv and back up in the inflated
        // layout.
        ButterKnife.inject(this);
        context = this;
        intent = getIntent();
        // A missing extra leaves this null, and the string switch in initData then throws a
        // NullPointerException.
        type = intent.getStringExtra("type");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs last so that context, type and the bound views are all set before any adapter is
        // built.
        initData();
    }

    private void initData() {
        Gson gson = new Gson();
        // The entity is parsed once and captured by every listener below, so clicks read the same
        // lists that the adapter shows.
        final SearchResultEntety entety = gson.fromJson(StatisticData.response,SearchResultEntety.class);
        // A type that matches no case sets no adapter and no listener, leaving the list empty and
        // untappable.
        switch (type){
            case "收费站":
                // The same gate list is indexed by location in the listener, so row position and
                // list index line up.
                lv.setAdapter(new SearchResult_gateListAdapter(context, entety.getGateList(), true));

                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int location, long l) {
                        // searchActivitySigle reads a different set of keys per category, with
                        // "type" telling it which set to expect.
                        Intent intent = new Intent(context, searchActivitySigle.class);

                        intent.putExtra("regioncode", entety.getGateList().get(location).getGateregioncode());

                        intent.putExtra("name", entety.getGateList().get(location).getGateName());

                        // Appending "" turns the value into a String, so the receiver must read it
                        // with getStringExtra; a null object becomes the text "null".
                        intent.putExtra("pno", entety.getGateList().get(location).getCenterPNO() + "");

                        // Gate entries send the road number under "num", while the bridge, tunnel
                        // and service cases use "roadNumber".
                        intent.putExtra("num", entety.getGateList().get(location).getRoadNumber());

                        intent.putExtra("hot", entety.getGateList().get(location).getHotCount() + "");

                        intent.putExtra("Distance", entety.getGateList().get(location).getDistance() + "");

                        intent.putExtra("mgps", entety.getGateList().get(location).getMgps() + "");

                        intent.putExtra("countNum", entety.getGateList().get(location).getGateTypeName() + "");

                        intent.putExtra("rcountNum", entety.getGateList().get(location).getRcountNum()+"");

                        // The category label is passed on unchanged so the detail screen can
                        // branch the same way this switch does.
                        intent.putExtra("type", "收费站");
                        context.startActivity(intent);
                    }
                });
                break;
            case "桥梁":
                // Bridge rows send two extra type fields, bridgetype and bridgetype2, taken from
                // the span and structure names.
                lv.setAdapter(new SearchResult_bridgeListAdapter(context, entety.getBridgeList(), true));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int location, long l) {
                        Intent intent = new Intent(context, searchActivitySigle.class);
                        intent.putExtra("regioncode", entety.getBridgeList().get(location).getBridgeregioncode());

                        // The road number is put without the "" suffix, so it keeps whatever type
                        // the getter returns.
                        intent.putExtra("roadNumber", entety.getBridgeList().get(location).getRoadNumber());
                        intent.putExtra("name", entety.getBridgeList().get(location).getBridgeName());
                        intent.putExtra("hot", entety.getBridgeList().get(location).getHotCount() + "");

                        intent.putExtra("Distance", entety.getBridgeList().get(location).getDistance() + "");

                        intent.putExtra("pno", entety.getBridgeList().get(location).getCenterPNO() + "");

                        intent.putExtra("mgps", entety.getBridgeList().get(location).getMgps() + "");

                        intent.putExtra("bridgetype", entety.getBridgeList().get(location).getBridgespanname() + "");

                        intent.putExtra("bridgetype2", entety.getBridgeList().get(location).getBridgestructurename() + "");

                        intent.putExtra("type", "桥梁");
                        context.startActivity(intent);
                    }
                });
                break;
            case "隧道":
                // The tunnel case adds only tunneltypename beyond the fields it shares with the
                // other categories.
                lv.setAdapter(new SearchResult_tunnelListAdapter(context, entety.getTunnelList(), true));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int location, long l) {
                        Intent intent = new Intent(context, searchActivitySigle.class);

                        intent.putExtra("regioncode", entety.getTunnelList().get(location).getTunnelregioncode());
                        intent.putExtra("roadNumber", entety.getTunnelList().get(location).getRoadNumber());
                        intent.putExtra("name", entety.getTunnelList().get(location).getTunnelName());
                        intent.putExtra("pno", entety.getTunnelList().get(location).getCenterPNO()+"");
                        intent.putExtra("hot", entety.getTunnelList().get(location).getHotCount()+"");
                        intent.putExtra("Distance", entety.getTunnelList().get(location).getDistance() + "");
                        intent.putExtra("mgps", entety.getTunnelList().get(location).getMgps() + "");
                        // As with the other appended values, a missing type name reaches the
                        // receiver as "null" rather than as an absent extra.
                        intent.putExtra("tunneltypename", entety.getTunnelList().get(location).getTunneltypename() + "");
                        intent.putExtra("type", "隧道");
                        context.startActivity(intent);
                    }

                });
                break;
            case "服务区":
                // Service entries carry no category-specific fields; the receiver gets only the
                // shared location and count extras.
                lv.setAdapter(new SearchResult_serviceListAdapter(context, entety.getServiceList(), true));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int location, long l) {
                        Intent intent = new Intent(context, searchActivitySigle.class);
                        intent.putExtra("regioncode", entety.getServiceList().get(location).getServiceregioncode());
                        // pno is converted to text here, while regioncode above is passed as the
                        // getter returns it.
                        intent.putExtra("pno", entety.getServiceList().get(location).getCenterPNO() + "");
                        intent.putExtra("roadNumber", entety.getServiceList().get(location).getRoadNumber());
                        intent.putExtra("name", entety.getServiceList().get(location).getServiceName());
                        intent.putExtra("hot", entety.getServiceList().get(location).getHotCount() + "");
                        intent.putExtra("Distance", entety.getServiceList().get(location).getDistance() + "");
                        intent.putExtra("mgps", entety.getServiceList().get(location).getMgps() + "");

                        intent.putExtra("type", "服务区");
                        context.startActivity(intent);
                    }
                });
                break;
            case "路线":
                // Passing this is the same object as context, so behaviour matches the other
                // cases.
                final SearchResult_roadListAdapter roadAdapter = new SearchResult_roadListAdapter(this, entety.getRoadList(), true);
                lv.setAdapter(roadAdapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int location, long l) {
                        Intent intent = new Intent(context, searchActivitySigle.class);
                        // Road entries use different keys from the other categories: "num",
                        // "hotcount" and "CountMile" instead of "roadNumber", "hot" and
                        // "Distance".
                        intent.putExtra("regioncode", entety.getRoadList().get(location).getRegioncode());

                        intent.putExtra("name", entety.getRoadList().get(location).getRoadName());

                        intent.putExtra("num", entety.getRoadList().get(location).getRoadNumber());

                        intent.putExtra("roadgrade", entety.getRoadList().get(location).getRoadGrade());

                        intent.putExtra("JName",entety.getRoadList().get(location).getRoadJName());

                        // A fixed suffix is appended to the abbreviation, so the receiver gets a
                        // display string rather than the raw abbreviation.
                        intent.putExtra("ProvinceAbbrName", entety.getRoadList().get(location).getAbbrName() + "高速");

                        // For example, a hot count of 12 arrives as the string "12" under
                        // "hotcount".
                        intent.putExtra("hotcount", entety.getRoadList().get(location).getHotCount() + "");

                        intent.putExtra("CountMile", entety.getRoadList().get(location).getCountMile() + "");

                        intent.putExtra("type", "路线");
                        context.startActivity(intent);
                    }
                });
                // No default branch exists, so an unknown type falls through silently after the
                // switch.
                break;
        }
    }
}
