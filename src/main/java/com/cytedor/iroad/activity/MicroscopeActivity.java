/*
 * Shows one road in detail: a map with the road's GPS lines, a horizontal color band of
 * per-section colors for the chosen index, and the attributes of one section. onCreate sets up the
 * map, reads regionCode, roadNumber and title from the intent, and then calls init. init wires the
 * views and sends two requests that share the params map. getData loads the sections for the
 * current type and fills indexData with their colors. getGpsData draws the road as polylines and
 * fits the camera to it. Once sections arrive, onchange(0) fills the detail panel and initColor
 * passes indexData to HorizNavView after the recycler has been measured. Either request closes the
 * activity when it finds no data.
 */
package com.cytedor.iroad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.InnerProvinceRoad;
import com.cytedor.iroad.bean.MicroscopeEntety;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.DensityUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.view.FlowLayout;
import com.cytedor.iroad.view.HorizNavView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MicroscopeActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView KPI;
    private TextView detail;
    private TextView year;
    private TextView changePNO;
    private LinearLayout KPIll;
    private LinearLayout Detaill;
    /**
     * The panel currently visible, either KPIll or Detaill. Opening the other one hides this one
     * and takes its place here, so only one panel shows at a time.
     */
    private LinearLayout tagll;
    private TextView kpitv;
    private ImageView bridge;
    private ImageView tunnel;
    private ImageView gate;
    private ImageView area;
    /**
     * The backgrounds of the three tab labels. Recoloring them is how a tab is marked as selected
     * or unselected.
     */
    private GradientDrawable KPIBackground;
    private GradientDrawable detailBackground;
    private GradientDrawable yearBackground;
    private int screenWidth;
    private FlowLayout flowLayout;
    /**
     * Holds "#"-prefixed colors, one for each section whose color for the current type is not
     * "null". It is cleared and rebuilt on every getData reply.
     */
    private ArrayList<String> indexData;
    private TextView sigleRoad_titleBar;
    private ImageView sigleRoad_Remove;
    private TextView roadWidth;
    private TextView modifyYear;
    private TextView aadt;
    private TextView surfaceType;
    private TextView thisLoc;
    private TextView thisPNO;
    private MapView mapView;
    private Intent intent;
    private AMap aMap;
    private Marker marker;
    private String provinceName;
    private String roadNumber;
    private String title;
    /**
     * Shared by getData and getGpsData. A "type" entry is added only by KpiOnClick, so requests
     * sent before then carry no type, even though the type field starts at "PQI".
     */
    private Map<String,String> params;
    private View view1;
    private HorizNavView horizNavView;
    /**
     * The last parsed section reply. onchange reads from it, so onchange must not run before
     * getData has succeeded once.
     */
    private MicroscopeEntety entety;
    /**
     * The selected index name. getData compares it against PCI, PQI, RQI, RDI, SRI and PSSI to
     * pick which color to read.
     */
    private String type="PQI";
    private UiSettings mUiSettings;
    private RecyclerView rec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_microscope);

        mapView = (MapView) findViewById(R.id.microscope_aMap);
        // MapView needs its own onCreate with the saved state, and the resume, pause and destroy
        // calls forwarded below, for the map to work.
        mapView.onCreate(savedInstanceState);
        // aMap is always null on a new instance, so the map is set up once per activity.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

        intent =getIntent();
        provinceName = intent.getStringExtra("regionCode");
        roadNumber = intent.getStringExtra("roadNumber");
        title = intent.getStringExtra("title");
        // init sends the requests, so it must run after provinceName and roadNumber have been read
        // from the extras.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        // The order matters here. All gestures are switched off, and then the next line turns
        // scrolling back on, so the map can be panned but not zoomed, rotated or tilted by touch.
        mUiSettings.setAllGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮
        mUiSettings.setScrollGesturesEnabled(true);
    }

    private void init() {

        // Created before getData and getGpsData run, because both write into it.
        params = new HashMap<>();
        indexData = new ArrayList<>();

        Display dis = getWindowManager().getDefaultDisplay();
        screenWidth = dis.getWidth();

        KPI=(TextView)findViewById(R.id.MicroscopeBarKPI);
        detail=(TextView)findViewById(R.id.MicroscopeBarDtails);
        year=(TextView)findViewById(R.id.MicroscopeBarYear);
        changePNO= (TextView) findViewById(R.id.MicroscopeChangePNO);
        kpitv=(TextView)findViewById(R.id.kpi_ll_tv);
        KPIll=(LinearLayout)findViewById(R.id.MicroscopeKPI_btn);
        Detaill=(LinearLayout)findViewById(R.id.MicroscopeDtails_seekBar);
        // Starts as Detaill to match the details tab, which is styled as selected further below.
        tagll=Detaill;
        flowLayout=(FlowLayout)findViewById(R.id.mic_flowLayout);
        bridge=(ImageView)findViewById(R.id.MicroscopeDtails_b);
        tunnel=(ImageView)findViewById(R.id.MicroscopeDtails_t);
        gate=(ImageView)findViewById(R.id.MicroscopeDtails_g);
        area=(ImageView)findViewById(R.id.MicroscopeDtails_a);
        //单路段的界面
        sigleRoad_Remove=(ImageView)findViewById(R.id.sigleRoad_Remove);
        sigleRoad_Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        thisPNO=(TextView)findViewById(R.id.microscope_PNO);
        thisLoc=(TextView)findViewById(R.id.microscope_Location);
        surfaceType=(TextView)findViewById(R.id.surfaceType);
        roadWidth=(TextView)findViewById(R.id.microscope_RoadWidth);
        aadt=(TextView)findViewById(R.id.microscope_AADT);
        modifyYear=(TextView)findViewById(R.id.microscope_Year);

        sigleRoad_titleBar=(TextView)findViewById(R.id.sigleRoad_titleBar);
        sigleRoad_titleBar.setText(title);
        KPIBackground=(GradientDrawable)KPI.getBackground();
        KPIBackground.setColor(Color.parseColor("#fafafa"));
        detailBackground=(GradientDrawable)detail.getBackground();
        yearBackground=(GradientDrawable)year.getBackground();
        yearBackground.setColor(Color.parseColor("#fafafa"));

        view1=findViewById(R.id.select_view2);
        horizNavView=(HorizNavView) findViewById(R.id.select_view1);
        rec = (RecyclerView)horizNavView.findViewById(R.id.recycler);
        // Replaces the earlier list with a new empty one. It stays empty until the first getData
        // reply arrives.
        indexData=new ArrayList<String>();

        // select_view2 is sized to one fifth of the screen width.
        view1.getLayoutParams().width= DensityUtils.getSecreenWidth(this)/5;
        KPI.setOnClickListener(this);
        detail.setOnClickListener(this);
        year.setOnClickListener(this);
        // At start the details tab gets the blue background with light text, and the KPI and year
        // tabs get the reverse.
        detailBackground.setColor(Color.parseColor("#5B9CFE"));
        detail.setTextColor(Color.parseColor("#fafafa"));
        KPIBackground.setColor(Color.parseColor("#fafafa"));
        KPI.setTextColor(Color.parseColor("#5B9CFE"));
        yearBackground.setColor(Color.parseColor("#fafafa"));
        year.setTextColor(Color.parseColor("#5B9CFE"));
        // Both requests are sent at once, so their replies may arrive in either order. Each writes
        // regionCode and roadNumber into params before sending.
        getData();
        getGpsData(getString(R.string.base_url)+"statistic/road/statisGPS.json");
    }

    @Override
    public void onClick(View v) {
        // Each tab colors itself blue with light text and colors the other two the reverse. The
        // KPI and details tabs also swap the visible panel, while the year tab only changes
        // colors.
        switch (v.getId()){
            case R.id.MicroscopeBarKPI:
                KPIBackground.setColor(Color.parseColor("#5B9CFE"));
                KPI.setTextColor(Color.parseColor("#fafafa"));
                detailBackground.setColor(Color.parseColor("#fafafa"));
                detail.setTextColor(Color.parseColor("#5B9CFE"));
                yearBackground.setColor(Color.parseColor("#fafafa"));
                year.setTextColor(Color.parseColor("#5B9CFE"));
                // The panel is swapped only when it is hidden, so tapping the tab that is already
                // active just recolors the tabs and leaves tagll unchanged.
                if (KPIll.getVisibility()==View.GONE){
                    KPIll.setVisibility(View.VISIBLE);
                    tagll.setVisibility(View.GONE);
                    tagll=KPIll;
                }
                break;
            case R.id.MicroscopeBarDtails:
                detailBackground.setColor(Color.parseColor("#5B9CFE"));
                detail.setTextColor(Color.parseColor("#fafafa"));
                KPIBackground.setColor(Color.parseColor("#fafafa"));
                KPI.setTextColor(Color.parseColor("#5B9CFE"));
                yearBackground.setColor(Color.parseColor("#fafafa"));
                year.setTextColor(Color.parseColor("#5B9CFE"));
                if (Detaill.getVisibility()==View.GONE){
                    Detaill.setVisibility(View.VISIBLE);
                    tagll.setVisibility(View.GONE);
                    tagll=Detaill;
                }
                break;
            case R.id.MicroscopeBarYear:
                yearBackground.setColor(Color.parseColor("#5B9CFE"));
                year.setTextColor(Color.parseColor("#fafafa"));
                detailBackground.setColor(Color.parseColor("#fafafa"));
                detail.setTextColor(Color.parseColor("#5B9CFE"));
                KPIBackground.setColor(Color.parseColor("#fafafa"));
                KPI.setTextColor(Color.parseColor("#5B9CFE"));
                break;
        }
    }

    /**
     * Takes the tapped TextView's text as the new index type. It returns to the details tab, shows
     * the type on the KPI tab and reloads the sections with the new type.
     */
    public void KpiOnClick(View v){
        type = ((TextView)v).getText().toString();
        detailBackground.setColor(Color.parseColor("#5B9CFE"));
        detail.setTextColor(Color.parseColor("#fafafa"));
        KPIBackground.setColor(Color.parseColor("#fafafa"));
        KPI.setTextColor(Color.parseColor("#5B9CFE"));
        yearBackground.setColor(Color.parseColor("#fafafa"));
        year.setTextColor(Color.parseColor("#5B9CFE"));
        if (Detaill.getVisibility()==View.GONE){
            Detaill.setVisibility(View.VISIBLE);
            tagll.setVisibility(View.GONE);
            tagll=Detaill;
        }
        // From here on the type stays in params, so every later getData request sends it.
        params.put("type",type);
        KPI.setText(type);
        getData();
    }

    public void getData(){
        params.put("regionCode",provinceName);
        params.put("roadNumber",roadNumber);
        // The loading dialog is closed on every path below: on error, on an empty reply and after
        // a reply is parsed.
        LoadingUtils.showDialogLoad(this);
        OkHttpUtils.post()
                .url(getString(R.string.base_url)+"statistic/map/getMicroscope.json")
                .params(params)
                .build()
                .readTimeOut(60 * 1000)
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("返回技术指标数据",response);
                        // An empty reply is treated as no data: the dialog closes, a toast shows
                        // and the activity finishes.
                        if(!response.equals("")){
                            Gson gson =new Gson();
                            entety = gson.fromJson(response, MicroscopeEntety .class);
                            // Cleared before the rebuild so that switching types replaces the old
                            // band instead of adding to it.
                            indexData.clear();
                            // When the server's msg is "查无数据", the activity ends. It still reaches
                            // closeDialogLoad below.
                            if(entety.getMsg().equals("查无数据")){
                                Toast.makeText(MicroscopeActivity.this,"查无数据", Toast.LENGTH_SHORT).show();
                                MicroscopeActivity.this.finish();
                            }else{
                                List<MicroscopeEntety.DataListBean> dataList = entety.getDataList();
                                Log.i("评定值",type);
                                // At most one of these blocks matches the type, and an unmatched
                                // type leaves indexData empty. Sections whose color is the string
                                // "null" are skipped, so for colors [a, "null", c] indexData
                                // becomes ["#a", "#c"] and its positions no longer match the
                                // section indexes.
                                if(type.equals("PCI")){
                                    int j = dataList.size();
                                    for(int i=0;i<j;i++){
                                        if(!dataList.get(i).getPciColor().equals("null")){
                                            indexData.add("#"+dataList.get(i).getPciColor());
                                        }
                                    }
                                }
                                if(type.equals("PQI")){
                                    int j = dataList.size();
                                    for(int i=0;i<j;i++){
                                        if(!dataList.get(i).getPqiColor().equals("null")){
                                            indexData.add("#"+dataList.get(i).getPqiColor());
                                        }
                                    }
                                }
                                if(type.equals("RQI")){
                                    int j = dataList.size();
                                    for(int i=0;i<j;i++){
                                        if(!dataList.get(i).getRqiColor().equals("null")){
                                            indexData.add("#"+dataList.get(i).getRqiColor());
                                        }
                                    }
                                }
                                if(type.equals("RDI")){
                                    int j = dataList.size();
                                    for(int i=0;i<j;i++){
                                        if(!dataList.get(i).getRdiColor().equals("null")){
                                            indexData.add("#"+dataList.get(i).getRdiColor());
                                        }
                                    }
                                }
                                if(type.equals("SRI")){
                                    int j = dataList.size();
                                    for(int i=0;i<j;i++){
                                        if(!dataList.get(i).getSriColor().equals("null")){
                                            indexData.add("#"+dataList.get(i).getSriColor());
                                        }
                                    }
                                }
                                if(type.equals("PSSI")){
                                    int j = dataList.size();
                                    for(int i=0;i<j;i++){
                                        if(!dataList.get(i).getPssiColor().equals("null")){
                                            indexData.add("#"+dataList.get(i).getPssiColor());
                                        }
                                    }
                                }
                                // With at least one section the details are shown and the band
                                // drawn; the first details shown are those of index 0.
                                if(entety.getDataList().size()>0){
                                    onchange(0);
                                    initColor();
                                }
                            }
                            LoadingUtils.closeDialogLoad();
                        }else{
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(MicroscopeActivity.this,"查无数据", Toast.LENGTH_SHORT).show();
                            MicroscopeActivity.this.finish();
                        }
                    }
                });
    }
    //根据从后台获取到的color字段，设置色带
    private void initColor(){
        // The band needs the recycler's measured width, so the work waits for the next pre-draw
        // pass. The listener removes itself first, so it runs once per call, and returning true
        // lets the frame draw.
        ViewTreeObserver vt = rec.getViewTreeObserver();
        vt.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                rec.getViewTreeObserver().removeOnPreDrawListener(this);
                horizNavView.setDatas(indexData, MicroscopeActivity.this);
                horizNavView.setRecyclerviewWidth(rec.getMeasuredWidth());
                horizNavView.initColorBand();
                return true;
            }
        });
    }

    /**
     * The reply is a three-level list. Each innermost item's mgps holds one "longitude,latitude"
     * point.
     */
    private void getGpsData(String url) {
        params.put("regionCode",provinceName);
        params.put("roadNumber",roadNumber);
        OkHttpUtils
                .post()
                .params(params)
                .url(url)
                .build()
                .execute(new AESCallBack() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("返回数据",response);
                        PolylineOptions pop;
                        List<LatLng> latLngs = null;
                        List<Polyline> polylineWithLine=new ArrayList<>();
                        InnerProvinceRoad innerProvinceRoad = JsonUtil.json2Bean(response, InnerProvinceRoad.class);
                        LatLngBounds.Builder build=new LatLngBounds.Builder();
                        //如果有数据将地图显示到当前区域，没有数据提示无数据
                        if(innerProvinceRoad!=null){
                            // Each second-level entry becomes one polyline made of its points, 10
                            // wide and in a fixed color. latLngs is emptied before each one is
                            // filled.
                            for (int i = 0; i < innerProvinceRoad.getList().size(); i++) {
                                for (int j = 0; j < innerProvinceRoad.getList().get(i).getList().size(); j++) {
                                    if (latLngs == null) {
                                        latLngs = new ArrayList<>();
                                    } else {
                                        latLngs.clear();
                                    }
                                    for (int k = 0; k < innerProvinceRoad.getList().get(i).getList().get(j).getList().size(); k++) {
                                        String[] la = innerProvinceRoad.getList().get(i).getList().get(j).getList().get(k).getMgps().split(",");
                                        // mgps puts longitude first, so LatLng takes la[1] as
                                        // latitude and la[0] as longitude.
                                        double longitude = Double.parseDouble(la[0]);
                                        double latitude = Double.parseDouble(la[1]);
                                        latLngs.add(new LatLng(latitude, longitude));
                                    }
                                    pop = new PolylineOptions().addAll(latLngs).width(10).color(Color.parseColor("#9876AA"));
                                    polylineWithLine.add(aMap.addPolyline(pop));
                                }
                            }
                            // latLngs is refilled with the points of every top-level entry, and
                            // the camera bounds come from those.
                            latLngs = new ArrayList<>();
                            for (int i = 0; i < innerProvinceRoad.getList().size(); i++) {

                                for (int j = 0; j < innerProvinceRoad.getList().get(i).getList().size(); j++) {
                                    for (int k = 0; k < innerProvinceRoad.getList().get(i).getList().get(j).getList().size(); k++) {
                                        String[] la = innerProvinceRoad.getList().get(i).getList().get(j).getList().get(k).getMgps().split(",");
                                        double longitude = Double.parseDouble(la[0]);
                                        double latitude = Double.parseDouble(la[1]);
                                        latLngs.add(new LatLng(latitude, longitude));
                                    }
                                }
                            }
                            // Only the points at indices 0, 5, 10 and so on go into the bounds.
                            // With 12 points, indices 0, 5 and 10 are used.
                            for ( int k = 0;k<latLngs.size()   ; k++){
                                if(k % 5 == 0 || k == 0){
                                    build.include(latLngs.get(k));
                                }
                            }
                            // The bounds are built only when there is at least one point, and the
                            // camera then fits them with padding of 120.
                            if (!latLngs.isEmpty()) {
                                final LatLngBounds bounds =build.build();
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));
                            }
                        }else{
                            // A reply that does not parse into InnerProvinceRoad shows a toast and
                            // ends the activity.
                            Toast.makeText(MicroscopeActivity.this, "暂时没有数据！", Toast.LENGTH_SHORT).show();
                            MicroscopeActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Fills the detail panel and moves the marker to the section at the given position. Positions
     * past the last section are ignored, so with 3 sections only 0 to 2 have any effect.
     */
    public void onchange(int position){
        Log.i("position是多少",""+position);
        if(position<=entety.getDataList().size()-1){
            // The station's "." is shown as "+", so "12.300" is displayed as "12+300".
            changePNO.setText("当前桩号:"+entety.getDataList().get(position).getStartPointPNO().replace(".","+"));
            thisPNO.setText(entety.getDataList().get(position).getStartPointPNO().replace(".","+"));
            thisLoc.setText(entety.getDataList().get(position).getCityName());
            surfaceType.setText(entety.getDataList().get(position).getRoadPType());
            roadWidth.setText(entety.getDataList().get(position).getEffectiveWidth());
            aadt.setText(entety.getDataList().get(position).getAADT());
            modifyYear.setText(entety.getDataList().get(position).getModifyYear());
            // The previous section's marker is removed so that only the selected section has a
            // marker.
            if(marker!=null){
                marker.destroy();
            }
            Log.i("返回的gps",""+entety.getDataList().get(position).getMgps());
            if(entety.getDataList().get(position).getMgps()!=null){

                // Here mgps holds "|"-separated "longitude,latitude" points, and only the first
                // one places the marker. For example, "116.3,39.9|116.4,39.9" gives LatLng(39.9,
                // 116.3).
                String[] split = entety.getDataList().get(position).getMgps().split("\\|");

                LatLng lat=new LatLng(
                        Double.parseDouble(split[0].split(",")[1]),
                        Double.parseDouble(split[0].split(",")[0]));

                MarkerOptions markerOptions = new MarkerOptions()
                        .position(lat)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.mark_bridge));
                marker = aMap.addMarker(markerOptions);
                marker.showInfoWindow();
            }
            //桥是否显示
            if(entety.getDataList().get(position).getBridgeList().size()>0){
                bridge.setVisibility(View.VISIBLE);
            }else{
                bridge.setVisibility(View.GONE);
            }
            //隧道是否显示
            if(entety.getDataList().get(position).getTunnelList().size()>0){
                tunnel.setVisibility(View.VISIBLE);
            }else{
                tunnel.setVisibility(View.GONE);
            }
            //门架是否显示
            if(entety.getDataList().get(position).getGateList().size()>0){
                gate.setVisibility(View.VISIBLE);
            }else{
                gate.setVisibility(View.GONE);
            }
            //服务区是否显示
            if(entety.getDataList().get(position).getServiceList().size()>0){
                area.setVisibility(View.VISIBLE);
            }else{
                area.setVisibility(View.GONE);
            }
        }

    }

}
