/*
 * Shows on a map the road lines a server returns for the region, roads and type passed in the
 * launching intent. onCreate places one of two map fragments, chosen by Android version, reads the
 * intent, fills the summary views and posts the filters to the intent's URL. The response is
 * parsed into groups of point lists on a worker thread, and each list is drawn as a multicolored
 * polyline with the camera fitted to its points. The map object is fetched lazily from whichever
 * fragment exists, the first time anything is drawn. A district search path separately outlines a
 * named region in blue and can centre on it.
 */
package com.cytedor.iroad.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.bean.KpiDrawLineEntety;
import com.cytedor.iroad.fragment.MainMap_Fragment;
import com.cytedor.iroad.fragment.MainMap_Fragment1;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the listeners of both fragment classes, since either one may host the map.
 */
public class DrawLineMap extends AppCompatActivity implements DistrictSearch.OnDistrictSearchListener, View.OnClickListener, MainMap_Fragment.OnFragmentInteractionListener, MainMap_Fragment1.OnFragmentInteractionListener, MainMap_Fragment.onMapLoaded, MainMap_Fragment1.onMapLoaded {
    @InjectView(R.id.drawlinePopup)
    LinearLayout drawlinePopup;
    /**
     * Only one of these two is ever set, matching the twoCode branch in onCreate; every later
     * twoCode branch picks that same one, so the other stays null.
     */
    private MainMap_Fragment map_fragment;
    private MainMap_Fragment1 map_fragment1;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.iv_clear)
    ImageView iv_clear;
    /**
     * Null until the first line or boundary is drawn, then taken from the hosted fragment and
     * reused.
     */
    AMap aMap;
    private String[] split;

    private String regionCode;
    private String year;
    private Map<String, String> params;
    String url;
    private String length;
    private String value;
    String tag;
    private String key;
    /**
     * Comma-separated road numbers from the intent; being static, the value outlives this activity
     * and each new instance overwrites it.
     */
    public static String road;
    /**
     * When true, a district search result also moves the camera to the district centre at zoom
     * level.
     */
    boolean DrawLineProvinceIsCamere = true;
    String type;
    float level = 7;
    @InjectView(R.id.tv_drawlinemap_2)
    TextView tv_drawlinemap_2;
    @InjectView(R.id.tv_drawlinemap_22)
    TextView tv_drawlinemap_22;
    @InjectView(R.id.tv_drawlinemap_11)
    TextView tv_drawlinemap_11;
    @InjectView(R.id.tv_drawlinemap_3)
    TextView tv_drawlinemap_3;
    @InjectView(R.id.tv_drawlinemap_32)
    TextView tv_drawlinemap_32;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_line_map);
        // Stores "4" under the "isback" preference key each time this screen is created.
        SharedPreferencesUtil.saveString(this, "isback", "4");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Below API 24 twoCode is 6.0, so MainMap_Fragment1 is used; from API 24 on it is 7.0 and
        // MainMap_Fragment is used.
        if (twoCode < 7) {
            map_fragment1 = new MainMap_Fragment1();
            transaction.replace(R.id.searchActivitySigle_Map, map_fragment1);
        } else {
            map_fragment = new MainMap_Fragment();
            transaction.replace(R.id.searchActivitySigle_Map, map_fragment);
        }
        // commit is asynchronous, so the fragment's map may not exist yet when the request is
        // sent; the map is fetched only when the first line is drawn.
        transaction.commit();
        Intent intent = getIntent();
        regionCode = intent.getStringExtra("regionCode");
        provinceName = regionCode;
        // The year comes from shared static state, not the intent, so it is whatever StatisticData
        // held when this screen opened.
        year = StatisticData.year;
        url = intent.getStringExtra("url");
        tag = intent.getStringExtra("tag");
        key = intent.getStringExtra("key");
        road = intent.getStringExtra("roadArray");
        length = intent.getStringExtra("length");
        value = intent.getStringExtra("value");
        type = intent.getStringExtra("type");
        // Must run before init, which sets listeners and texts on the injected views.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // The count of road numbers is shown in tv_drawlinemap_11; for "G1,G2,G3" it shows "3".
        split = road.split("\\,");
        iv_back.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        params = new HashMap<>();
        // POST body: region, road numbers, user id, the type under the key params7, and year.
        params.put("regionCode", regionCode);
        params.put("roadNumber", road);
        params.put("user_id", Userutils.getUser_id());
        params.put("params7", type);
        params.put("year", year);
        tv_title.setText(type);
        tv_drawlinemap_11.setText(split.length + "");
        tv_drawlinemap_2.setText("评定长度:");
        tv_drawlinemap_22.setText(length);
        tv_drawlinemap_3.setText(type);
        tv_drawlinemap_32.setText(value);
        // Replaces the plain length set above; a length of "12.5" is shown as "12.5km".
        tv_drawlinemap_22.setText(length + "km");
        draLin();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    String provinceName;

    /**
     * Starts an asynchronous district search for name that also asks for boundary points; the
     * result comes back through onDistrictSearched.
     */
    private void toP(String name) {
        DistrictSearch search = new DistrictSearch(getApplicationContext());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(name);//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        search.setQuery(query);
        search.setOnDistrictSearchListener(this);//绑定监听器
        search.searchDistrictAsyn();//开始搜索
    }

    /**
     * On either outcome the loading dialog is closed; on error nothing is drawn.
     */
    private void draLin() {
        OkHttpUtils.post().url(url).params(params).build().execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("返回数据", response);

                setLie(response);
                LoadingUtils.closeDialogLoad();
            }
        });
    }

    /**
     * Parses on the calling thread and draws on a new worker thread; Gson gives null for an empty
     * response, which skips drawing and the closing call inside the thread, though onResponse
     * closes the dialog right after anyway.
     */
    public void setLie(String response) {
        //使用Gson解析json
        Gson gson = new Gson();
        final KpiDrawLineEntety entety = gson.fromJson(response, KpiDrawLineEntety.class);
        new Thread() {
            @Override
            public void run() {
                if (entety != null) {
                    // Each top-level entry holds a list of point lists, and every one goes to
                    // drawLineOnMap in order.
                    int k = entety.getList().size();
                    for (int i = 0; i < k; i++) {
                        List<List<KpiDrawLineEntety.ListBeanX.ListBean>> bean = entety.getList().get(i).getList();
                        drawLineOnMap(bean);
                    }
                    //关闭dialog
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingUtils.closeDialogLoad();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Each inner list becomes one polyline. Every item's mgps holds two "x,y" pairs joined by "|",
     * the first number being longitude (LatLng takes them swapped). Both pairs become vertices.
     * Malformed mgps throws on split indexing or parseDouble.
     */
    private void drawLineOnMap(List<List<KpiDrawLineEntety.ListBeanX.ListBean>> bean) {
        for (int m = 0; m < bean.size(); m++) {
            PolylineOptions options = new PolylineOptions();
            List<Integer> colorList = new ArrayList<>();
            int s = bean.get(m).size();
            LatLngBounds.Builder build = new LatLngBounds.Builder();
            for (int n = 0; n < s; n++) {
                String[] mgps = bean.get(m).get(n).getMgps().split("\\|");
                String[] la1 = mgps[0].split(",");
                String[] la2 = mgps[1].split(",");
                double itemLa1 = Double.parseDouble(la1[0]);
                double itemCa1 = Double.parseDouble(la1[1]);
                double itemLA2 = Double.parseDouble(la2[0]);
                double itemCa2 = Double.parseDouble(la2[1]);
                // Every item adds two vertices, the first item one color and each later item two,
                // so colors match segments: for 3 items there are 6 vertices, 5 segments and 1+2+2
                // = 5 colors. Each item's color covers its own segment and the one joining it from
                // the previous item.
                if (n == 0) {
                    // getColor must hold hex digits without the leading "#", or Color.parseColor
                    // throws.
                    colorList.add(Color.parseColor("#" + bean.get(m).get(n).getColor()));
                } else {
                    colorList.add(Color.parseColor("#" + bean.get(m).get(n).getColor()));
                    colorList.add(Color.parseColor("#" + bean.get(m).get(n).getColor()));
                }
                options.width(10);
                options.add(new LatLng(itemCa1, itemLa1));
                build.include(new LatLng(itemCa1, itemLa1));
                options.add(new LatLng(itemCa2, itemLA2));
                build.include(new LatLng(itemCa2, itemLA2));
                options.colorValues(colorList);
            }

            // The map is fetched on the first line drawn, and only then are the fragment's line
            // number and type set, so they are set once.
            if (aMap == null) {
                if (twoCode < 7) {
                    Log.i("走了吗", "走了");
                    map_fragment1.setKpiLinesNumber(4, road);
                    map_fragment1.setKPIType(type);
                    aMap = map_fragment1.getaMap();
                } else {
                    map_fragment.setKpiLinesNumber(4, road);
                    map_fragment.setKPIType(type);
                    aMap = map_fragment.getaMap();
                }
            }
            // Only road lines are recorded here, so onFragmentInteraction removes them and leaves
            // any district outline.
            if (polylines == null) {
                polylines = new ArrayList<>();
            }
            polylines.add(aMap.addPolyline(options));
            LatLngBounds bounds = build.build();
            // The camera is moved after every inner list, so each later call replaces the earlier
            // target and the last list's points end up framed.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0, 0, 0));
        }
    }

    DistrictResult districtResult;

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Kept in a field because drwaLineProvince reads the result from here, not from a
        // parameter.
        this.districtResult = districtResult;
        drwaLineProvince();
    }

    public void drwaLineProvince() {
        Log.i("走了吗", "走了");
        if (districtResult != null && districtResult.getDistrict() != null) {
            // Only the first district of the result is drawn.
            final DistrictItem item = districtResult.getDistrict().get(0);//获取行政区域
            if (item != null) {
                //获取省中心点并移动摄像机
                LatLonPoint centerLatLng = item.getCenter();
                if (centerLatLng != null && DrawLineProvinceIsCamere) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLatLng.getLatitude(), centerLatLng.getLongitude()), level));
                }
                //获取并解析边界值点
                new Thread() {
                    @Override
                    public void run() {
                        // Each boundary string is "lon,lat;lon,lat;..." and becomes one ring:
                        // "116.1,39.9;116.2,40.0" gives vertices (39.9,116.1), (40.0,116.2) and
                        // again (39.9,116.1) to close it.
                        String[] polyStr = item.districtBoundary();
                        if (polyStr == null || polyStr.length == 0) {
                            return;
                        }
                        for (String s : polyStr) {
                            String[] lat = s.split(";");
                            PolylineOptions polylineOption = new PolylineOptions();
                            boolean isFirst = true;
                            LatLng firstLatLng = null;
                            for (String latstr : lat) {
                                String[] lats = latstr.split(",");
                                if (isFirst) {
                                    isFirst = false;
                                    firstLatLng = new LatLng(Double.parseDouble(lats[1]),
                                            Double.parseDouble(lats[0]));
                                }
                                polylineOption.add(new LatLng(Double.parseDouble(lats[1]),
                                        Double.parseDouble(lats[0])));
                            }
                            // Adding the first point again closes the outline, since a polyline is
                            // not closed on its own.
                            if (firstLatLng != null) {
                                polylineOption.add(firstLatLng);
                            }
                            polylineOption.width(10).color(Color.BLUE);
                            // Same lazy map fetch as drawLineOnMap, but without setting the
                            // fragment's line number or type.
                            if (aMap == null) {
                                if (twoCode < 7) {
                                    aMap = map_fragment1.getaMap();
                                } else {
                                    aMap = map_fragment.getaMap();
                                }
                            }
                            aMap.addPolyline(polylineOption);
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Field initializers run before onCreate, so twoCode is ready at the fragment choice. twoCode
     * is 7.0 from API level 24 (release 7.0) on and 6.0 below it.
     */
    String string = String.valueOf(Build.VERSION.RELEASE);
    String substring = string.substring(0, 1);
    Double twoCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 7.0 : 6.0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // mainTag is set before MainActivity starts, so it holds "map" when the new screen
                // opens.
                StatisticData.mainTag = "map";
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task and removes this
                // activity along with the old task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    List<Polyline> polylines;

    /** The hosted map fragment reports its map loaded here; the lines are drawn when their data comes. */
    @Override
    public void onMapLoaded() {
    }

    /**
     * Called by the hosting fragment; it hides the summary popup and removes every road line drawn
     * so far.
     */
    @Override
    public void onFragmentInteraction() {
        drawlinePopup.setVisibility(View.GONE);
        if (polylines != null) {
            for (Polyline line : polylines) {
                line.remove();
            }
        }
    }
}
