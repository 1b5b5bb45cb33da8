/*
 * Shows one road's condition report. onCreate reads the road number, region code and mode from the
 * intent. init binds the views and starts one road request (getDatas when the mode is "one", else
 * getData) plus one GPS request. The road response fills the header, colors and sizes six index
 * bars from gradeList, and keeps each index's five percentage shares in percentMap for popo. popo
 * ranks those shares into five labelled slots with grade images, first for PQI and then for each
 * tapped bar. The GPS response draws the route and fits the camera. The loading dialog closes
 * through a delayed handler message, or through a failure path that also finishes the activity.
 */
package com.cytedor.iroad.activity.report_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.LiveOnlineActivity;
import com.cytedor.iroad.activity.MicroscopeActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.bean.InnerProvinceRoad;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.AnimationUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * The activity is its own click listener, so every view registered in init reaches the single
 * onClick switch, which branches on the view id.
 */
public class ReportActivity_sigleRoad extends Activity implements View.OnClickListener {

    /**
     * Year taken from the "yser" extra. It is read only in the "one" mode, and getDatas sends
     * StatisticData.year instead when it is null.
     */
    private String yser;
    /**
     * Obtained once from mapView in onCreate. getGpsData adds polylines and moves the camera
     * through it, so the map setup in onCreate has to run before init starts the GPS request.
     */
    private AMap aMap;
    TextView year;
    PopupWindow popupWindow;
    LinearLayout ctrlVisibility;
    TextView changetv_name;
    TextView changetv_value;
    TextView changetv_zh;

    //左上小标题
    TextView icontitle;
    //路名
    TextView iconsubtitle;
    //桥梁个数
    TextView bridge;
    //服务区个数
    TextView area;
    //隧道个数
    TextView tunnel;
    //标题栏
    TextView barTitle;
    //里程
    TextView mile;
    //路名
    TextView name;
    //公告
    TextView intro;
    /**
     * Road number from the intent. It is sent with every request, shown in noName, built into the
     * intro and placeholder texts, and passed on to the bridge, tunnel, service-area, live and
     * microscope screens.
     */
    String roadNumber;
    //regioncode
    String regionCode;
    //起止桩号
    TextView PNO;
    //评定年度
    private String newYearText;
    //评定长度
    private String evalCountMileText;
    //路线排名
    private String roadRankText;

    TextView PQI;
    TextView PCI;
    TextView RQI;
    TextView RDI;
    TextView SRI;
    TextView PSSI;
    TextView PQI_data;
    TextView PCI_data;
    TextView RQI_data;
    TextView RDI_data;
    TextView SRI_data;
    TextView PSSI_data;
    ImageView remove;
    /**
     * Display values per index, keyed by index name ("PQI", "PCI", ...). Their '#'-prefixed colors
     * are keyed by the lower-case name plus "Color" ("pqiColor", ...). The road response fills
     * them from gradeList, and onClick reads them back when an index bar is tapped.
     */
    Map<String, String> map;
    /**
     * Whole percentList entry per index label, each holding percent1 to percent5. popo reads these
     * objects. The PQI entry must already be stored when gradeList is walked, because the PQI
     * branch there passes it straight to popo.
     */
    Map<String, JSONObject> percentMap;
    private ScrollView scrollView;

    // 路段类型Icon
    ImageView sigleroad_icon;
    // 评估等级
    TextView levelA, levelB, levelC, levelD, levelE;
    // 路况评分曲线
    ImageView iv_level_a, iv_level_b, iv_level_c, iv_level_d, iv_level_e;
    // 评定详情布局
    LinearLayout isVisibility1, isVisibility2, isVisibility3, isVisibility4, isLayout;
    // 评定详情 TextView
    TextView isVisibility5;
    // 路名
    TextView sigleroad_loc;

    // 临时参数
    String mgps;

    // 权限提示
    ImageView ctrlIv;
    TextView ctrlTv;

    // 跳转页面
    LinearLayout sigleroad_bridege_skip, sigleroad_tunnel_skip, sigleroad_area_skip;
    // 显示动画
    AnimationUtils animationUtils;


    ImageView afterByBtn;
    TextView afterCity;
    /**
     * Request parameters shared by getData and getDatas. getGpsData builds its own local map, so
     * the GPS call carries only regionCode, roadNumber and user_id.
     */
    Map<String, String> params;
    RelativeLayout repoti_sigle_rl;
    TextView noName;
    boolean cityByIsOpen = false;
    /**
     * Scratch list of the five shares, sorted ascending for ranking. percentValuesCopy keeps the
     * same values in percent1 to percent5 order, so that indexOf can map a ranked value back to
     * the position it came from.
     */
    private ArrayList<Float> percentValues = new ArrayList<>();
    private ArrayList<Float> percentValuesCopy = new ArrayList<>();
    // cityList
    private JSONArray cityList;
    /**
     * Mode extra. The exact string "one" selects getDatas, which sends isYear "true" and allows a
     * year override; any other value selects getData.
     */
    private String iswhich;
    private Intent intent;
    private MapView mapView;
    private UiSettings mUiSettings;
    // 页面控件
    ImageView toLiveOnline, toMicroscope, toHistory;

    // 关闭加载框并显示内容
    private Handler mHandler = new Handler() {
        // Only what == 1 is handled. Both road responses post it 500 ms after filling the views,
        // so the loading dialog closes and the scroll view appears only once the content has been
        // set.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LoadingUtils.closeDialogLoad();
                    scrollView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_sigle_road);
        Log.i("这里走了", "123");
        mapView = (MapView) findViewById(R.id.sigleRoad_MapView);
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // Order matters here: setAllGesturesEnabled(false) turns off every gesture, including
        // scrolling, and the last call turns scrolling back on. Moving
        // setScrollGesturesEnabled(true) above it would leave the map unable to pan.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();

            mUiSettings.setRotateGesturesEnabled(false);// 关闭旋转手势
            mUiSettings.setTiltGesturesEnabled(false);// 关闭倾斜手势
            mUiSettings.setAllGesturesEnabled(false);// 关闭手势
            mUiSettings.setZoomControlsEnabled(false);// 关闭缩放控件
            mUiSettings.setScrollGesturesEnabled(true);// 启用平移手势
        }
        // The extras are read before init because init uses regionCode, roadNumber and iswhich to
        // build the requests it starts.
        intent = getIntent();
        roadNumber = intent.getStringExtra("roadNumber");
        regionCode = intent.getStringExtra("regionCode");
        iswhich = intent.getStringExtra("iswhich");
        Log.i("这里的iswhich是什么", iswhich);
        init();
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                drawLine();
            }
        });
    }

    /**
     * Opens the loading dialog, binds every view by id and fills the grade-image grid. It then
     * registers the click listeners and starts the network requests last, so every field the
     * response handlers touch already exists. The dialog opened here is closed by mHandler, or by
     * a request's error or empty-response path.
     */
    private void init() {
        LoadingUtils.showDialogLoad(this);
        params = new HashMap<>();
        barTitle = (TextView) findViewById(R.id.sigleRoad_titleBar);
        noName = (TextView) findViewById(R.id.sigleroad_noName);
        sigleroad_loc = (TextView) findViewById(R.id.sigleroad_loc);
        intro = (TextView) findViewById(R.id.sigleroad_intro);
        name = (TextView) findViewById(R.id.sigleroad_Name);
        mile = (TextView) findViewById(R.id.sigleroad_mile);
        bridge = (TextView) findViewById(R.id.sigleroad_bridge);
        area = (TextView) findViewById(R.id.sigleroad_area);
        tunnel = (TextView) findViewById(R.id.sigleroad_tunnel);
        PNO = (TextView) findViewById(R.id.sigleroad_PNO);
        PQI = (TextView) findViewById(R.id.sigleroad_PQI);
        PCI = (TextView) findViewById(R.id.sigleroad_PCI);
        RQI = (TextView) findViewById(R.id.sigleroad_RQI);
        RDI = (TextView) findViewById(R.id.sigleroad_RDI);
        SRI = (TextView) findViewById(R.id.sigleroad_SRI);
        PSSI = (TextView) findViewById(R.id.sigleroad_PSSI);
        PQI_data = (TextView) findViewById(R.id.PQI_data);
        PCI_data = (TextView) findViewById(R.id.PCI_data);
        RQI_data = (TextView) findViewById(R.id.RQI_data);
        RDI_data = (TextView) findViewById(R.id.RDI_data);
        SRI_data = (TextView) findViewById(R.id.SRI_data);
        PSSI_data = (TextView) findViewById(R.id.PSSI_data);
        ctrlIv = (ImageView) findViewById(R.id.singleroadCtrlIV);
        ctrlTv = (TextView) findViewById(R.id.singleroadCtrlTV);
        ctrlVisibility = (LinearLayout) findViewById(R.id.singleroadCtrl);
        changetv_name = (TextView) findViewById(R.id.changetv_name);
        changetv_value = (TextView) findViewById(R.id.changetv_value);
        changetv_zh = (TextView) findViewById(R.id.changetv_zh);

        // 标题
        icontitle = (TextView) findViewById(R.id.sigleroad_icontitle);
        iconsubtitle = (TextView) findViewById(R.id.sigleroad_iconsubtitle);
        // 评估等级
        levelA = (TextView) findViewById(R.id.level_a);
        levelB = (TextView) findViewById(R.id.level_b);
        levelC = (TextView) findViewById(R.id.level_c);
        levelD = (TextView) findViewById(R.id.level_d);
        levelE = (TextView) findViewById(R.id.level_e);
        // 评估年度
        year = (TextView) findViewById(R.id.sigleRoad_year);
        // 插入路况评分曲线
        iv_level_a = (ImageView) findViewById(R.id.iv_level_a);
        iv_level_b = (ImageView) findViewById(R.id.iv_level_b);
        iv_level_c = (ImageView) findViewById(R.id.iv_level_c);
        sigleroad_icon = (ImageView) findViewById(R.id.sigleroad_icon);
        iv_level_d = (ImageView) findViewById(R.id.iv_level_d);
        iv_level_e = (ImageView) findViewById(R.id.iv_level_e);
        scrollView = (ScrollView) findViewById(R.id.sigleRoad_sc);

        // 评定详情布局
        isVisibility1 = (LinearLayout) findViewById(R.id.evaluate_isVisible1);
        isVisibility2 = (LinearLayout) findViewById(R.id.evaluate_isVisible2);
        isVisibility3 = (LinearLayout) findViewById(R.id.evaluate_isVisible3);
        isVisibility4 = (LinearLayout) findViewById(R.id.evaluate_isVisible4);
        isVisibility5 = (TextView) findViewById(R.id.evaluate_isVisible5);

        afterCity = (TextView) findViewById(R.id.afterCityList);
        //toMicroscope
        toLiveOnline = (ImageView) findViewById(R.id.singleroadtoliveonline);
        toMicroscope = (ImageView) findViewById(R.id.singleroadtomicroscope);
        toHistory = (ImageView) findViewById(R.id.singleroadtohistory);

        // 跳转
        sigleroad_bridege_skip = (LinearLayout) findViewById(R.id.sigleroad_bridege_skip);
        sigleroad_tunnel_skip = (LinearLayout) findViewById(R.id.sigleroad_tunnel_skip);
        sigleroad_area_skip = (LinearLayout) findViewById(R.id.sigleroad_area_skip);
        remove = (ImageView) findViewById(R.id.sigleRoad_Remove);
        repoti_sigle_rl = (RelativeLayout) findViewById(R.id.repoti_sigle_rl);
        // Must run before the requests at the end of init, because the response handlers and popo
        // index into imas.
        setArrayList();
        PNO.setOnClickListener(this);
        PQI.setOnClickListener(this);
        PCI.setOnClickListener(this);
        RQI.setOnClickListener(this);
        RDI.setOnClickListener(this);
        SRI.setOnClickListener(this);
        PSSI.setOnClickListener(this);
        remove.setOnClickListener(this);
        toLiveOnline.setOnClickListener(this);
        toMicroscope.setOnClickListener(this);
        toHistory.setOnClickListener(this);
        sigleroad_bridege_skip.setOnClickListener(this);
        sigleroad_tunnel_skip.setOnClickListener(this);
        sigleroad_area_skip.setOnClickListener(this);
        animationUtils = new AnimationUtils();
        noName.setText(roadNumber);
        map = new HashMap<>();
        percentMap = new HashMap<>();
        // iswhich is dereferenced here, so a caller must pass that extra. Only in the "one" path
        // is the yser extra read and later sent as the year. The other path sends
        // StatisticData.year with isYear "false".
        if (iswhich.equals("one")) {
            yser = intent.getStringExtra("yser");
            getDatas(getString(R.string.base_url) + "statistic/road/searchById.json");
        } else {
            getData(getString(R.string.base_url) + "statistic/road/searchById.json");
        }
        // Runs alongside the road request and does not depend on its result. Its callback only
        // touches the map, or finishes the activity when the parsed body is null.
        getGpsData(getString(R.string.base_url) + "statistic/road/statisGPS.json");

    }

    // 总曲线图片ArrayList
    private ArrayList<ArrayList<Integer>> imas = new ArrayList<ArrayList<Integer>>();
    // 优/良/中/次/差 图片ArrayList
    private ArrayList<Integer> imageA = new ArrayList<Integer>();
    private ArrayList<Integer> imageB = new ArrayList<Integer>();
    private ArrayList<Integer> imageC = new ArrayList<Integer>();
    private ArrayList<Integer> imageD = new ArrayList<Integer>();
    private ArrayList<Integer> imageE = new ArrayList<Integer>();

    /**
     * Builds a 5×5 grid of grade images. Row r is the grade for percent(r+1), in the order 优, 良,
     * 中, 次, 差, and column c is the variant for ranking slot c (A to E). Ranking reads
     * imas.get(sourcePosition).get(slot), so both the row order and the five entries per row must
     * stay as built. Clearing first makes a second call rebuild the grid rather than append to it.
     */
    private void setArrayList() {
        imas.clear();
        imageA.clear();
        imageB.clear();
        imageC.clear();
        imageD.clear();
        imageE.clear();
        // 优
        imageA.add(R.mipmap.you);
        imageA.add(R.mipmap.you2);
        imageA.add(R.mipmap.you3);
        imageA.add(R.mipmap.you4);
        imageA.add(R.mipmap.you5);
        // 良
        imageB.add(R.mipmap.liang);
        imageB.add(R.mipmap.liang2);
        imageB.add(R.mipmap.liang3);
        imageB.add(R.mipmap.liang4);
        imageB.add(R.mipmap.liang5);
        // 中
        imageC.add(R.mipmap.zhong);
        imageC.add(R.mipmap.zhong2);
        imageC.add(R.mipmap.zhong3);
        imageC.add(R.mipmap.zhong4);
        imageC.add(R.mipmap.zhong5);
        // 次
        imageD.add(R.mipmap.ci);
        imageD.add(R.mipmap.ci2);
        imageD.add(R.mipmap.ci3);
        imageD.add(R.mipmap.ci4);
        imageD.add(R.mipmap.ci5);
        // 差
        imageE.add(R.mipmap.cha);
        imageE.add(R.mipmap.cha2);
        imageE.add(R.mipmap.cha3);
        imageE.add(R.mipmap.cha4);
        imageE.add(R.mipmap.cha5);

        imas.add(imageA);
        imas.add(imageB);
        imas.add(imageC);
        imas.add(imageD);
        imas.add(imageE);
    }

    /**
     * Posts the current-year request with isYear "false" and a 60 s read timeout. The response
     * first stores percentList into percentMap, then, for security "0", colors and sizes each
     * index bar from gradeList. It then fills the header from the same object when state is "0",
     * or placeholder texts otherwise. A network error or an empty body closes the dialog, shows a
     * toast and finishes the activity.
     */
    public void getData(String url) {
        params.put("regionCode", regionCode);
        params.put("roadNumber", roadNumber);
        params.put("user_id", Userutils.getUser_id());
        params.put("year", StatisticData.year);
        params.put("isYear", "false");
        Log.i("111111111", params.toString());
        OkHttpUtils.post().params(params).url(url).build().readTimeOut(60000).execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(ReportActivity_sigleRoad.this, "网络异常", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("111111111", response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = JSONObject.fromObject(response);
                    // Only security "0" fills the shares and index bars. "1" and "2" both just
                    // swap in the no-permission text and icon. The header block further down runs
                    // whatever the security value is.
                    String security = jsonObject.getString("security");
                    JSONArray jsonArray = JSONArray.fromObject(jsonObject.get("gradeList"));
                    JSONArray jsonArray2 = JSONArray.fromObject(jsonObject.get("percentList"));

                    if (security.equals("0")) {

                        if (!jsonArray2.isEmpty()) {
                            int length2 = jsonArray2.size();
                            for (int i = 0; i < length2; i++) {
                                // Only the six labels in the switch are stored; any other label is
                                // skipped. For these six the whole entry is kept so a later tap
                                // can rank it through popo.
                                String type = JSONObject.fromObject(jsonArray2.get(i)).get("label").toString();
                                switch (type) {
                                    case "PQI":
                                        // PQI is ranked as soon as its entry is read, so the level
                                        // labels are set even if gradeList is empty. When
                                        // gradeList also holds PQI, popo recomputes the same
                                        // labels and images from this stored entry, and that
                                        // result is what stays on screen.
                                        JSONObject pqiObj = JSONObject.fromObject(jsonArray2.get(i));

                                        percentMap.put("PQI", JSONObject.fromObject(jsonArray2.get(i)));

                                        percentValues.add(Float.parseFloat(pqiObj.get("percent1").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent2").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent3").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent4").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent5").toString()));

                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent1").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent2").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent3").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent4").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent5").toString()));

                                        // Example: percent1 to percent5 = 10, 40, 30, 15, 5 sort
                                        // to [5.0, 10.0, 15.0, 30.0, 40.0]. levelA then shows
                                        // "40.0%" and levelE "5.0%"; Float's toString supplies the
                                        // ".0".
                                        Collections.sort(percentValues);
                                        levelA.setText(percentValues.get(4) + "%");

                                        levelB.setText(percentValues.get(3) + "%");
                                        levelC.setText(percentValues.get(2) + "%");
                                        levelD.setText(percentValues.get(1) + "%");
                                        levelE.setText(percentValues.get(0) + "%");

                                        if (percentValues.get(4) == Float.parseFloat(pqiObj.get("percent1").toString())) {
                                            iv_level_a.setImageResource(imas.get(0).get(0));
                                        }

                                        // indexOf on the unsorted copy finds where a ranked value
                                        // came from. With the example above, 40.0 sits at position
                                        // 1, so slot A shows imas row 1 (良), column 0. That gives
                                        // the image for the grade holding the largest share.
                                        int aaa = percentValuesCopy.indexOf(percentValues.get(4));
                                        iv_level_a.setImageResource(imas.get(aaa).get(0));
                                        int bbb = percentValuesCopy.indexOf(percentValues.get(3));
                                        // indexOf returns the first match, so equal shares give
                                        // equal positions. On such a tie with the slot above, this
                                        // branch uses the row equal to the slot number, so slot B
                                        // takes row 1, column 1.
                                        if (aaa == bbb) {
                                            iv_level_b.setImageResource(imas.get(1).get(1));
                                        } else {
                                            iv_level_b.setImageResource(imas.get(bbb).get(1));
                                        }
                                        int ccc = percentValuesCopy.indexOf(percentValues.get(2));
                                        if (ccc == bbb) {
                                            iv_level_c.setImageResource(imas.get(2).get(2));
                                        } else {
                                            iv_level_c.setImageResource(imas.get(ccc).get(2));
                                        }

                                        int ddd = percentValuesCopy.indexOf(percentValues.get(1));
                                        if (ddd == ccc) {
                                            iv_level_d.setImageResource(imas.get(3).get(3));
                                        } else {
                                            iv_level_d.setImageResource(imas.get(ddd).get(3));
                                        }

                                        int eee = percentValuesCopy.indexOf(percentValues.get(0));
                                        if (eee == ddd) {
                                            iv_level_e.setImageResource(imas.get(4).get(4));
                                        } else {
                                            iv_level_e.setImageResource(imas.get(eee).get(4));
                                        }
                                        break;
                                    case "PCI":
                                        percentMap.put("PCI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "RQI":
                                        percentMap.put("RQI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "RDI":
                                        percentMap.put("RDI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "SRI":
                                        percentMap.put("SRI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "PSSI":
                                        percentMap.put("PSSI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                }

                            }
                        }

                        // An empty gradeList hides the intro and shows a toast, but the header
                        // below is still filled when state is "0".
                        if (jsonArray.isEmpty()) {
                            Toast.makeText(ReportActivity_sigleRoad.this, "此路暂无评定数据... ", Toast.LENGTH_SHORT).show();
                            intro.setVisibility(View.GONE);
                        } else {
                            intro.setVisibility(View.VISIBLE);
                            // A null value leaves these texts empty, so the intro then reads
                            // "当前评定年度为()" and "评定长度公里" with nothing inside.
                            Object newYear = jsonObject.get("newYear");
                            newYearText = "";
                            if (newYear != null) {
                                newYearText = newYear.toString();
                            }

                            Object evalCountMile = jsonObject.get("evalCountMile");
                            evalCountMileText = "";
                            if (evalCountMile != null) {
                                evalCountMileText = evalCountMile.toString();
                            }

                            Object evelPercentMile = jsonObject.get("evelPercentMile");
                            if (evelPercentMile != null) {
                                String evelPercentMileText = evelPercentMile.toString();
                            }
                            // A null rank is shown as "未排名"; otherwise the rank is kept as its
                            // string form.
                            Object roadRankNumber = jsonObject.get("roadRankNumber");
                            if (roadRankNumber == null) {
                                roadRankText = "未排名";
                            } else {
                                roadRankText = roadRankNumber.toString();
                            }

                            // 路况评分详情
                            isVisibility1.setAnimation(animationUtils.show());
                            isVisibility1.setVisibility(View.VISIBLE);
                            isVisibility2.setVisibility(View.VISIBLE);
                            isVisibility3.setVisibility(View.VISIBLE);
                            isVisibility4.setVisibility(View.VISIBLE);
                            isVisibility5.setVisibility(View.VISIBLE);
                            // With grade data present, the detail layouts are shown and the
                            // permission notice block is hidden.
                            ctrlVisibility.setVisibility(View.GONE);

                            int length = jsonArray.size();
                            for (int i = 0; i < length; i++) {
                                // Each gradeList entry carries a hex color without '#' and a
                                // numeric value. For example, "00FF00" becomes "#00FF00" for
                                // Color.parseColor. The bar's background must be a
                                // GradientDrawable for the cast and setColor to work.
                                String type = JSONObject.fromObject(jsonArray.get(i)).get("label").toString();
                                switch (type) {
                                    case "PQI":
                                        String colorPQI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorPQI = "#" + colorPQI;
                                        GradientDrawable PQIdrawable = (GradientDrawable) PQI.getBackground();
                                        PQIdrawable.setColor(Color.parseColor(colorPQI));
                                        String valuePQI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        PQI_data.setText(valuePQI);
                                        LinearLayout.LayoutParams pqiparam = (LinearLayout.LayoutParams) PQI.getLayoutParams();
                                        // Bar height is the value truncated to an int, times three
                                        // pixels: "85.6" gives 85, then 255. Every index uses the
                                        // same factor, so the bars can be compared directly by
                                        // height.
                                        pqiparam.height = new Double(valuePQI).intValue() * 3;
                                        PQI.setLayoutParams(pqiparam);
                                        map.put("PQI", valuePQI);
                                        map.put("pqiColor", colorPQI);
                                        // The shared detail panel (isVisibility2) starts in PQI's
                                        // color, name, value and label, the same result as a tap
                                        // on the PQI bar. PQI is therefore the index shown first.
                                        GradientDrawable myDrawable = (GradientDrawable) isVisibility2.getBackground();
                                        myDrawable.setColor(Color.parseColor(colorPQI));
                                        changetv_name.setText("PQI");
                                        changetv_value.setText(map.get("PQI"));
                                        changetv_zh.setText("路面使用性能");
                                        JSONObject PQIObj = percentMap.get("PQI");
                                        // Reads percentMap's PQI entry, stored in the percentList
                                        // loop above. This is why percentList is processed before
                                        // gradeList.
                                        popo(PQIObj);
                                        break;
                                    case "PCI":
                                        String colorPCI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorPCI = "#" + colorPCI;
                                        GradientDrawable PCIdrawable = (GradientDrawable) PCI.getBackground();
                                        PCIdrawable.setColor(Color.parseColor(colorPCI));
                                        String valuePCI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        PCI_data.setText(valuePCI);
                                        ViewGroup.LayoutParams pciparam = PCI.getLayoutParams();
                                        pciparam.height = new Double(valuePCI).intValue() * 3;
                                        PCI.setLayoutParams(pciparam);
                                        map.put("PCI", valuePCI);
                                        map.put("pciColor", colorPCI);
                                        break;
                                    case "RQI":
                                        String colorRQI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorRQI = "#" + colorRQI;
                                        GradientDrawable RQIdrawable = (GradientDrawable) RQI.getBackground();
                                        RQIdrawable.setColor(Color.parseColor(colorRQI));
                                        String valueRQI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        RQI_data.setText(valueRQI);
                                        ViewGroup.LayoutParams rqiParam = RQI.getLayoutParams();
                                        rqiParam.height = new Double(valueRQI).intValue() * 3;
                                        RQI.setLayoutParams(rqiParam);
                                        map.put("RQI", valueRQI);
                                        map.put("rqiColor", colorRQI);
                                        break;
                                    case "RDI":
                                        String colorRDI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorRDI = "#" + colorRDI;
                                        GradientDrawable RDIdrawable = (GradientDrawable) RDI.getBackground();
                                        RDIdrawable.setColor(Color.parseColor(colorRDI));
                                        String valueRDI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        RDI_data.setText(valueRDI);
                                        ViewGroup.LayoutParams rdiParam = RDI.getLayoutParams();
                                        rdiParam.height = new Double(valueRDI).intValue() * 3;
                                        RDI.setLayoutParams(rdiParam);
                                        map.put("RDI", valueRDI);
                                        map.put("rdiColor", colorRDI);
                                        break;
                                    case "SRI":
                                        String colorSRI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorSRI = "#" + colorSRI;
                                        GradientDrawable SRIdrawable = (GradientDrawable) SRI.getBackground();
                                        SRIdrawable.setColor(Color.parseColor(colorSRI));
                                        String valueSRI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        SRI_data.setText(valueSRI);
                                        ViewGroup.LayoutParams sriParam = SRI.getLayoutParams();
                                        sriParam.height = new Double(valueSRI).intValue() * 3;
                                        SRI.setLayoutParams(sriParam);
                                        map.put("SRI", valueSRI);
                                        map.put("sriColor", colorSRI);
                                        break;
                                    case "PSSI":
                                        String colorPSSI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        GradientDrawable PSSIdrawable = (GradientDrawable) PSSI.getBackground();
                                        // PSSI may arrive without a color or value, as an empty
                                        // string or the text "null". A missing color leaves the
                                        // bar's background as it was, and a missing value hides
                                        // the bar. pssiColor is stored only for a usable color,
                                        // and onClick checks for it before recoloring the panel.
                                        if (colorPSSI != null && !"".equals(colorPSSI) && !"null".equals(colorPSSI)) {
                                            Log.i("这里的颜色值是多少", JSONObject.fromObject(jsonArray.get(i)).get("color").toString());
                                            PSSIdrawable.setColor(Color.parseColor("#" + colorPSSI.trim()));
                                        }
                                        String valuePSSI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        if (valuePSSI != null && !"".equals(valuePSSI) && !"null".equals(valuePSSI)) {
                                            PSSI_data.setText(valuePSSI);
                                            PSSI.setVisibility(View.VISIBLE);
                                            ViewGroup.LayoutParams pssiParam = PSSI.getLayoutParams();
                                            pssiParam.height = new Double(valuePSSI).intValue() * 3;
                                            PSSI.setLayoutParams(pssiParam);
                                        } else {
                                            PSSI.setVisibility(View.GONE);
                                        }
                                        // The raw value is stored even when it is empty or "null",
                                        // and a PSSI tap shows that text in the detail panel.
                                        map.put("PSSI", valuePSSI);
                                        if (colorPSSI != null && !"".equals(colorPSSI) && !"null".equals(colorPSSI)) {
                                            map.put("pssiColor", "#" + colorPSSI.trim());
                                        }
                                        break;
                                }

                            }
                        }
                    } else if (security.equals("1")) {
                        ctrlTv.setText("没有权限");
                        ctrlIv.setImageResource(R.mipmap.sigleroad_nopower);
                    } else if (security.equals("2")) {
                        ctrlTv.setText("没有权限");
                        ctrlIv.setImageResource(R.mipmap.sigleroad_nopower);
                    }

                    // When state is "0", the header is filled from the response. Any other state
                    // shows placeholder texts and hides repoti_sigle_rl.
                    if (jsonObject.get("state").toString().equals("0")) {
                        // This local roadJName holds only the bracketed title suffix. With
                        // roadJName "X" and title "Y", barTitle becomes "X(Y)"; an empty title
                        // leaves just "X".
                        String roadJName = "";
                        String jsonTitle = jsonObject.getString("title");
                        if (TextUtils.isEmpty(jsonTitle)) {
                            roadJName = "";
                        } else {
                            roadJName = "(" + jsonObject.get("title").toString() + ")";
                        }
                        repoti_sigle_rl.setVisibility(View.VISIBLE);
                        // The live-view button is shown only when isRoadFrontImg is non-empty and
                        // true; otherwise it is hidden.
                        if (!TextUtils.isEmpty(jsonObject.getString("isRoadFrontImg"))) {
                            if (jsonObject.getBoolean("isRoadFrontImg")) {
                                toLiveOnline.setVisibility(View.VISIBLE);
                            } else {
                                toLiveOnline.setVisibility(View.GONE);
                            }
                        } else {
                            toLiveOnline.setVisibility(View.GONE);
                        }

                        // Picks the road-type icon and the caption over it. 国高 and 省高 fill the
                        // caption and subtitle from the response, and 省高 also switches the caption
                        // to black. A grade outside these five cases leaves the icon and captions
                        // as they were.
                        switch (jsonObject.getString("roadGrade").toString()) {
                            case "国道":
                                sigleroad_icon.setImageResource(R.mipmap.icon_guodao);
                                icontitle.setText("");
                                iconsubtitle.setText("");
                                break;
                            case "国高":
                                sigleroad_icon.setImageResource(R.mipmap.icon_guogao);
                                icontitle.setText("国家高速");
                                iconsubtitle.setText(jsonObject.get("roadJName").toString());
                                break;
                            case "省高":
                                sigleroad_icon.setImageResource(R.mipmap.icon_shenggao);
                                icontitle.setText(jsonObject.get("provinceAbbrName").toString());
                                icontitle.setTextColor(Color.parseColor("#000000"));
                                iconsubtitle.setText(jsonObject.get("roadJName").toString());
                                break;
                            case "省道":
                                sigleroad_icon.setImageResource(R.mipmap.icon_shengdao);
                                noName.setTextColor(Color.parseColor("#000000"));
                                icontitle.setText("");
                                iconsubtitle.setText("");
                                break;
                            case "县道":
                                sigleroad_icon.setImageResource(R.mipmap.icon_xiandao);
                                noName.setTextColor(Color.parseColor("#000000"));
                                icontitle.setText("");
                                iconsubtitle.setText("");
                                break;
                        }

                        sigleroad_loc.setText(jsonObject.get("startName").toString() + "－" + jsonObject.get("endName").toString());
                        mile.setText(jsonObject.get("countMile").toString() + "km");
                        name.setText(jsonObject.get("roadName").toString());
                        barTitle.setText(jsonObject.get("roadJName").toString() + roadJName);
                        bridge.setText(jsonObject.get("bridgeCount").toString());
                        area.setText(jsonObject.get("serviceAreaCount").toString());
                        tunnel.setText(jsonObject.get("tunnelCount").toString());

                        // Dots in the stake values become '+', and the two ends are joined with
                        // '－'. For example, "0.000" and "35.120" are shown as "0+000－35+120".
                        PNO.setText(jsonObject.get("startPointPNO").toString().replace(".", "+") + "－" + jsonObject.get("endPointPNO")
                                .toString().replace(".", "+"));
                        // Each city is followed by two spaces, so ["A", "B"] becomes "A  B  ". An
                        // empty list leaves afterCity's text unchanged.
                        cityList = JSONArray.fromObject(jsonObject.get("afterCityList"));
                        if (!cityList.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            int costLength = cityList.size();
                            for (int i = 0; i < costLength; i++) {
                                builder.append(cityList.get(i) + "  ");
                            }
                            afterCity.setText(builder.toString());
                        }
                        // Reads name and PNO back from the views just set, so it has to stay after
                        // those setText calls. It produces three lines: number and name, stake
                        // range, then the evaluation year and evaluated length.
                        intro.setText(roadNumber + " " + name.getText() + "\r\n" + PNO.getText().toString().replace(".", "+").replace("－","－")
                                + "\r\n" + "当前评定年度为(" + newYearText + ")," + "评定长度" + evalCountMileText + "公里");

                    } else {
                        // Placeholder view for a state other than "0". The counts are set to "0",
                        // so the bridge, tunnel and service-area taps show their no-data toasts
                        // instead of opening a screen.
                        barTitle.setText(roadNumber);
                        repoti_sigle_rl.setVisibility(View.GONE);
                        sigleroad_loc.setText("____");
                        PNO.setText("K____K");
                        name.setText(roadNumber + "无基础数据");
                        bridge.setText("0");
                        tunnel.setText("0");
                        area.setText("0");
                        mile.setText("0.00km");
                        afterCity.setText("");
                        toLiveOnline.setVisibility(View.GONE);
                        intro.setText(roadNumber + " " + "无基础数据" + "\r\n" + "k___k" + "\r\n" + "当前评定年度为(" + newYearText + "),"
                                + "评定长度" + evalCountMileText + "公里");
                    }
                    // Posted on every non-empty response, whatever the security and state values
                    // were, so the dialog closes and the content appears in all of these cases.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                } else {
                    // An empty body counts as no data: the dialog closes, a toast is shown and the
                    // activity finishes.
                    LoadingUtils.closeDialogLoad();
                    Toast.makeText(ReportActivity_sigleRoad.this, "查无数据", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

    }

    /**
     * Same endpoint and rendering as getData, but for a chosen year. isYear is "true", and state
     * "0" is added to the parameters.
     */
    public void getDatas(String url) {
        params.put("regionCode", regionCode);
        params.put("roadNumber", roadNumber);
        params.put("user_id", Userutils.getUser_id());
        // A null yser falls back to the shared StatisticData.year, which is the same year getData
        // would send.
        if (yser == null) {
            params.put("year", StatisticData.year);
        } else {
            params.put("year", yser);
        }
        params.put("isYear", "true");
        params.put("state","0");
        Log.i("传入参数是", params.toString());
        // Same 60 s read timeout and error path as getData: a failure closes the dialog, shows a
        // toast and finishes the activity.
        OkHttpUtils.post().params(params).url(url).build().readTimeOut(60000).execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Toast.makeText(ReportActivity_sigleRoad.this, "网络异常", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("11111111222", response);
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = JSONObject.fromObject(response);
                    String security = jsonObject.getString("security");
                    JSONArray jsonArray = JSONArray.fromObject(jsonObject.get("gradeList"));
                    JSONArray jsonArray2 = JSONArray.fromObject(jsonObject.get("percentList"));
                    // As in getData, percentList is walked before gradeList, so percentMap already
                    // holds PQI when gradeList's PQI branch calls popo.
                    if (security.equals("0")) {

                        if (!jsonArray2.isEmpty()) {
                            int length2 = jsonArray2.size();
                            for (int i = 0; i < length2; i++) {
                                String type = JSONObject.fromObject(jsonArray2.get(i)).get("label").toString();
                                switch (type) {
                                    case "PQI":
                                        JSONObject pqiObj = JSONObject.fromObject(jsonArray2.get(i));

                                        percentMap.put("PQI", JSONObject.fromObject(jsonArray2.get(i)));

                                        percentValues.add(Float.parseFloat(pqiObj.get("percent1").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent2").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent3").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent4").toString()));
                                        percentValues.add(Float.parseFloat(pqiObj.get("percent5").toString()));

                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent1").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent2").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent3").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent4").toString()));
                                        percentValuesCopy.add(Float.parseFloat(pqiObj.get("percent5").toString()));

                                        Collections.sort(percentValues);
                                        levelA.setText(percentValues.get(4) + "%");

                                        levelB.setText(percentValues.get(3) + "%");
                                        levelC.setText(percentValues.get(2) + "%");
                                        levelD.setText(percentValues.get(1) + "%");
                                        levelE.setText(percentValues.get(0) + "%");

                                        if (percentValues.get(4) == Float.parseFloat(pqiObj.get("percent1").toString())) {
                                            iv_level_a.setImageResource(imas.get(0).get(0));
                                        }

                                        // Tie trace for this branch: shares 30, 30, 20, 10, 10
                                        // give aaa = 0 and bbb = 0, so slot B uses row 1, column
                                        // 1. ccc = 2 and ddd = 3 differ from the slot above and
                                        // keep their own rows. eee = 3 equals ddd, so slot E uses
                                        // row 4, column 4.
                                        int aaa = percentValuesCopy.indexOf(percentValues.get(4));
                                        iv_level_a.setImageResource(imas.get(aaa).get(0));
                                        int bbb = percentValuesCopy.indexOf(percentValues.get(3));
                                        if (aaa == bbb) {
                                            iv_level_b.setImageResource(imas.get(1).get(1));
                                        } else {
                                            iv_level_b.setImageResource(imas.get(bbb).get(1));
                                        }

                                        int ccc = percentValuesCopy.indexOf(percentValues.get(2));
                                        if (ccc == bbb) {
                                            iv_level_c.setImageResource(imas.get(2).get(2));
                                        } else {
                                            iv_level_c.setImageResource(imas.get(ccc).get(2));
                                        }

                                        int ddd = percentValuesCopy.indexOf(percentValues.get(1));
                                        if (ddd == ccc) {
                                            iv_level_d.setImageResource(imas.get(3).get(3));
                                        } else {
                                            iv_level_d.setImageResource(imas.get(ddd).get(3));
                                        }

                                        int eee = percentValuesCopy.indexOf(percentValues.get(0));
                                        if (eee == ddd) {
                                            iv_level_e.setImageResource(imas.get(4).get(4));
                                        } else {
                                            iv_level_e.setImageResource(imas.get(eee).get(4));
                                        }
                                        break;
                                    case "PCI":
                                        percentMap.put("PCI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "RQI":
                                        percentMap.put("RQI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "RDI":
                                        percentMap.put("RDI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "SRI":
                                        percentMap.put("SRI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                    case "PSSI":
                                        percentMap.put("PSSI", JSONObject.fromObject(jsonArray2.get(i)));
                                        break;
                                }

                            }
                        }
                        // An empty gradeList leaves the bars and the detail panel as laid out, and
                        // the intro is hidden.
                        if (jsonArray.isEmpty()) {
                            Toast.makeText(ReportActivity_sigleRoad.this, "此路暂无评定数据... ", Toast.LENGTH_SHORT).show();
                            intro.setVisibility(View.GONE);

                        } else {

                            Object newYear = jsonObject.get("newYear");
                            intro.setVisibility(View.VISIBLE);
                            newYearText = "";
                            if (newYear != null) {
                                newYearText = newYear.toString();
                            }

                            Object evalCountMile = jsonObject.get("evalCountMile");
                            evalCountMileText = "";
                            if (evalCountMile != null) {
                                evalCountMileText = evalCountMile.toString();
                            }

                            Object evelPercentMile = jsonObject.get("evelPercentMile");
                            if (evelPercentMile != null) {
                                String evelPercentMileText = evelPercentMile.toString();
                            }
                            Object roadRankNumber = jsonObject.get("roadRankNumber");
                            if (roadRankNumber == null) {
                                roadRankText = "未排名";
                            } else {
                                roadRankText = roadRankNumber.toString();
                            }

                            // The show animation is attached only to the first detail layout; the
                            // other four just become visible.
                            isVisibility1.setAnimation(animationUtils.show());
                            isVisibility1.setVisibility(View.VISIBLE);
                            isVisibility2.setVisibility(View.VISIBLE);
                            isVisibility3.setVisibility(View.VISIBLE);
                            isVisibility4.setVisibility(View.VISIBLE);
                            isVisibility5.setVisibility(View.VISIBLE);
                            ctrlVisibility.setVisibility(View.GONE);

                            int length = jsonArray.size();
                            for (int i = 0; i < length; i++) {
                                String type = JSONObject.fromObject(jsonArray.get(i)).get("label").toString();
                                switch (type) {
                                    case "PQI":
                                        String colorPQI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorPQI = "#" + colorPQI;
                                        GradientDrawable PQIdrawable = (GradientDrawable) PQI.getBackground();
                                        PQIdrawable.setColor(Color.parseColor(colorPQI));
                                        String valuePQI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        PQI_data.setText(valuePQI);
                                        LinearLayout.LayoutParams pqiparam = (LinearLayout.LayoutParams) PQI.getLayoutParams();
                                        // Small values give short bars: "7.9" truncates to 7,
                                        // which gives 21 pixels, and "0" gives a zero-height bar.
                                        pqiparam.height = new Double(valuePQI).intValue() * 3;
                                        PQI.setLayoutParams(pqiparam);
                                        map.put("PQI", valuePQI);
                                        map.put("pqiColor", colorPQI);
                                        GradientDrawable myDrawable = (GradientDrawable) isVisibility2.getBackground();
                                        myDrawable.setColor(Color.parseColor(colorPQI));
                                        changetv_name.setText("PQI");
                                        changetv_value.setText(map.get("PQI"));
                                        changetv_zh.setText("路面使用性能");
                                        JSONObject PQIObj = percentMap.get("PQI");
                                        popo(PQIObj);
                                        break;
                                    case "PCI":
                                        String colorPCI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorPCI = "#" + colorPCI;
                                        GradientDrawable PCIdrawable = (GradientDrawable) PCI.getBackground();
                                        PCIdrawable.setColor(Color.parseColor(colorPCI));
                                        String valuePCI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        PCI_data.setText(valuePCI);
                                        ViewGroup.LayoutParams pciparam = PCI.getLayoutParams();
                                        pciparam.height = new Double(valuePCI).intValue() * 3;
                                        PCI.setLayoutParams(pciparam);
                                        map.put("PCI", valuePCI);
                                        map.put("pciColor", colorPCI);
                                        break;
                                    case "RQI":
                                        String colorRQI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorRQI = "#" + colorRQI;
                                        GradientDrawable RQIdrawable = (GradientDrawable) RQI.getBackground();
                                        RQIdrawable.setColor(Color.parseColor(colorRQI));
                                        String valueRQI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        RQI_data.setText(valueRQI);
                                        ViewGroup.LayoutParams rqiParam = RQI.getLayoutParams();
                                        rqiParam.height = new Double(valueRQI).intValue() * 3;
                                        RQI.setLayoutParams(rqiParam);
                                        map.put("RQI", valueRQI);
                                        map.put("rqiColor", colorRQI);
                                        break;
                                    case "RDI":
                                        String colorRDI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorRDI = "#" + colorRDI;
                                        GradientDrawable RDIdrawable = (GradientDrawable) RDI.getBackground();
                                        RDIdrawable.setColor(Color.parseColor(colorRDI));
                                        String valueRDI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        RDI_data.setText(valueRDI);
                                        ViewGroup.LayoutParams rdiParam = RDI.getLayoutParams();
                                        rdiParam.height = new Double(valueRDI).intValue() * 3;
                                        RDI.setLayoutParams(rdiParam);
                                        map.put("RDI", valueRDI);
                                        map.put("rdiColor", colorRDI);
                                        break;
                                    case "SRI":
                                        String colorSRI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        colorSRI = "#" + colorSRI;
                                        GradientDrawable SRIdrawable = (GradientDrawable) SRI.getBackground();
                                        SRIdrawable.setColor(Color.parseColor(colorSRI));
                                        String valueSRI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        SRI_data.setText(valueSRI);
                                        ViewGroup.LayoutParams sriParam = SRI.getLayoutParams();
                                        sriParam.height = new Double(valueSRI).intValue() * 3;
                                        SRI.setLayoutParams(sriParam);
                                        map.put("SRI", valueSRI);
                                        map.put("sriColor", colorSRI);
                                        break;
                                    case "PSSI":
                                        String colorPSSI = JSONObject.fromObject(jsonArray.get(i)).get("color").toString();
                                        GradientDrawable PSSIdrawable = (GradientDrawable) PSSI.getBackground();
                                        // The color check matches getData: a missing or "null"
                                        // color leaves the PSSI background untouched.
                                        if (colorPSSI != null && !"".equals(colorPSSI) && !"null".equals(colorPSSI)) {
                                            Log.i("这里的颜色值是多少", JSONObject.fromObject(jsonArray.get(i)).get("color").toString());
                                            PSSIdrawable.setColor(Color.parseColor("#" + colorPSSI.trim()));
                                        }
                                        String valuePSSI = JSONObject.fromObject(jsonArray.get(i)).get("value").toString();
                                        if (valuePSSI != null && !"".equals(valuePSSI) && !"null".equals(valuePSSI)) {
                                            PSSI_data.setText(valuePSSI);
                                            PSSI.setVisibility(View.VISIBLE);
                                            ViewGroup.LayoutParams pssiParam = PSSI.getLayoutParams();
                                            pssiParam.height = new Double(valuePSSI).intValue() * 3;
                                            PSSI.setLayoutParams(pssiParam);
                                        } else {
                                            PSSI.setVisibility(View.GONE);
                                        }
                                        map.put("PSSI", valuePSSI);
                                        map.put("pssiColor", "#" + JSONObject.fromObject(jsonArray.get(i)).get("color").toString());
                                        break;
                                }

                            }
                        }
                    } else if (security.equals("1")) {
                        ctrlTv.setText("没有权限");
                        ctrlIv.setImageResource(R.mipmap.sigleroad_nopower);
                    } else if (security.equals("2")) {
                        ctrlTv.setText("没有权限");
                        ctrlIv.setImageResource(R.mipmap.sigleroad_nopower);
                    }
                    // Header filling is the same as in getData and also runs when security is not
                    // "0".
                    if (jsonObject.get("state").toString().equals("0")) {
                        String roadJName = "";
                        String jsonTitle = jsonObject.getString("title");
                        if (TextUtils.isEmpty(jsonTitle)) {
                            roadJName = "";
                        } else {
                            roadJName = "(" + jsonObject.get("title").toString() + ")";
                        }
                        repoti_sigle_rl.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(jsonObject.getString("isRoadFrontImg"))) {
                            if (jsonObject.getBoolean("isRoadFrontImg")) {
                                toLiveOnline.setVisibility(View.VISIBLE);
                            } else {
                                toLiveOnline.setVisibility(View.GONE);
                            }
                        } else {
                            toLiveOnline.setVisibility(View.GONE);
                        }

                        switch (jsonObject.getString("roadGrade").toString()) {
                            case "国道":
                                sigleroad_icon.setImageResource(R.mipmap.icon_guodao);
                                icontitle.setText("");
                                iconsubtitle.setText("");
                                break;
                            case "国高":
                                sigleroad_icon.setImageResource(R.mipmap.icon_guogao);
                                icontitle.setText("国家高速");
                                iconsubtitle.setText(jsonObject.get("roadJName").toString());
                                break;
                            case "省高":
                                sigleroad_icon.setImageResource(R.mipmap.icon_shenggao);
                                icontitle.setText(jsonObject.get("provinceAbbrName").toString());
                                icontitle.setTextColor(Color.parseColor("#000000"));
                                iconsubtitle.setText(jsonObject.get("roadJName").toString());
                                break;
                            case "省道":
                                sigleroad_icon.setImageResource(R.mipmap.icon_shengdao);
                                noName.setTextColor(Color.parseColor("#000000"));
                                icontitle.setText("");
                                iconsubtitle.setText("");
                                break;
                            case "县道":
                                sigleroad_icon.setImageResource(R.mipmap.icon_xiandao);
                                noName.setTextColor(Color.parseColor("#000000"));
                                icontitle.setText("");
                                iconsubtitle.setText("");
                                break;
                        }
                        sigleroad_loc.setText(jsonObject.get("startName").toString() + "－" + jsonObject.get("endName").toString());
                        mile.setText(jsonObject.get("countMile").toString() + "km");
                        name.setText(jsonObject.get("roadName").toString());
                        barTitle.setText(jsonObject.get("roadJName").toString() + roadJName);
                        bridge.setText(jsonObject.get("bridgeCount").toString());
                        area.setText(jsonObject.get("serviceAreaCount").toString());
                        tunnel.setText(jsonObject.get("tunnelCount").toString());
                        PNO.setText(jsonObject.get("startPointPNO").toString().replace(".", "+") + "－" + jsonObject.get("endPointPNO")
                                .toString().replace(".", "+"));
                        // afterCityList is joined with two spaces after each city; an empty list
                        // keeps whatever afterCity showed before.
                        cityList = JSONArray.fromObject(jsonObject.get("afterCityList"));
                        if (!cityList.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            int costLength = cityList.size();
                            for (int i = 0; i < costLength; i++) {
                                builder.append(cityList.get(i) + "  ");
                            }
                            afterCity.setText(builder.toString());
                        }
                        // Built after name and PNO are set, because it reads their text back from
                        // the views.
                        intro.setText(roadNumber + " " + name.getText() + "\r\n" + PNO.getText().toString().replace(".", "+").replace("－","－")
                                + "\r\n" + "当前评定年度为(" + newYearText + ")," + "评定长度" + evalCountMileText + "公里");

                    } else {
                        barTitle.setText(roadNumber);
                        repoti_sigle_rl.setVisibility(View.GONE);
                        sigleroad_loc.setText("____");
                        PNO.setText("K____K");
                        name.setText(roadNumber + "无基础数据");
                        bridge.setText("0");
                        tunnel.setText("0");
                        area.setText("0");
                        mile.setText("0.00km");
                        afterCity.setText("");
                        toLiveOnline.setVisibility(View.GONE);
                        intro.setText(roadNumber + " " + "无基础数据" + "\r\n" + "k___k" + "\r\n" + "当前评定年度为(" + newYearText + "),"
                                + "评定长度" + evalCountMileText + "公里");
                    }
                    // The same 500 ms message as in getData closes the dialog and reveals the
                    // scroll view.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                } else {
                    LoadingUtils.closeDialogLoad();
                    Toast.makeText(ReportActivity_sigleRoad.this, "查无数据", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * Latest GPS response, parsed into three nested lists: top-level entries, segments within each
     * entry, and points whose mgps is a "longitude,latitude" string.
     */
    private InnerProvinceRoad innerProvinceRoad;

    /**
     * Posts regionCode, roadNumber and user_id with a 30 s read timeout. Each segment becomes its
     * own polyline on aMap, and a second pass gathers all points for the camera bounds. A null
     * parse result shows a toast and finishes the activity. onError has an empty body, so a failed
     * request leaves the map without route lines and the activity open.
     */
    private void getGpsData(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("regionCode", regionCode);
        params.put("roadNumber", roadNumber);
        params.put("user_id", Userutils.getUser_id());
        OkHttpUtils.post().params(params).url(url).build().readTimeOut(30000).execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("返回数据", response);
                List<LatLng> listPoint = null;
                List<Polyline> polylineWithLine = new ArrayList<Polyline>();
                innerProvinceRoad = JsonUtil.json2Bean(response, InnerProvinceRoad.class);
                LatLngBounds bounds;
                LatLngBounds.Builder build = new LatLngBounds.Builder();
                if (innerProvinceRoad != null) {
                    for (int i = 0; i < innerProvinceRoad.getList().size(); i++) {
                        for (int j = 0; j < innerProvinceRoad.getList().get(i).getList().size(); j++) {
                            // listPoint is reused across segments and emptied before each
                            // segment's points are gathered, so each polyline gets only its own
                            // segment's points.
                            if (listPoint == null) {
                                listPoint = new ArrayList<LatLng>();
                            } else {
                                listPoint.clear();
                            }
                            for (int k = 0; k < innerProvinceRoad.getList().get(i).getList().get(j).getList().size(); k++) {
                                String mgps = innerProvinceRoad.getList().get(i).getList().get(j).getList().get(k).getMgps();
                                // The first field is passed as longitude and the second as
                                // latitude, because AMap's LatLng takes latitude first. For
                                // example, "116.40,39.90" becomes LatLng(39.90, 116.40).
                                String[] split = mgps.split(",");
                                double jing = Double.parseDouble(split[0]);
                                double wei = Double.parseDouble(split[1]);
                                LatLng latlng = new LatLng(wei, jing);
                                listPoint.add(latlng);
                            }
                            // Every segment gets the same 10-pixel width and fixed color, so the
                            // route reads as one line even where it is split into segments.
                            PolylineOptions props = new PolylineOptions().addAll(listPoint).width(10).color(Color.parseColor("#9876AA"));
                            polylineWithLine.add(aMap.addPolyline(props));
                        }
                    }


                    // Second pass, for the camera bounds. The list is cleared once, before the
                    // first top-level entry, so after the loop it holds every entry's points.
                    for (int i = 0; i < innerProvinceRoad.getList().size(); i++) {
                        // listPoint is still null here only when the first pass met no segments,
                        // for example when every top-level entry had an empty list. In that case
                        // this pass starts a new list.
                        if(listPoint == null){
                            listPoint = new ArrayList<LatLng>();
                        }else if (i == 0){
                            listPoint.clear();
                        }
                        for (int j = 0; j < innerProvinceRoad.getList().get(i).getList().size(); j++) {
                            for (int k = 0; k < innerProvinceRoad.getList().get(i).getList().get(j).getList().size(); k++)  {
                                String mgps = innerProvinceRoad.getList().get(i).getList().get(j).getList().get(k).getMgps();
                                String[] split = mgps.split(",");
                                double jing = Double.parseDouble(split[0]);
                                double wei = Double.parseDouble(split[1]);
                                LatLng latlng = new LatLng(wei, jing);
                                listPoint.add(latlng);
                            }

                        }
                    }
                    // Null only when the response had no top-level entries. Returning here leaves
                    // the camera where it was.
                    if (listPoint == null) {
                        return;
                    }
                    // Only every fifth point goes into the bounds; i % 5 == 0 already covers i ==
                    // 0. With 12 points, indices 0, 5 and 10 are included, so the last point
                    // counts only when its index is a multiple of five.
                    for(int i = 0;i < listPoint.size();i++){
                        if( i % 5 == 0 || i == 0 ){
                            build.include(listPoint.get(i));
                        }
                    }
                    bounds = build.build();

                    // Animates to the sampled bounds with 120 pixels of padding on each side.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));

                } else {
                    Toast.makeText(ReportActivity_sigleRoad.this, "暂时没有数据！", Toast.LENGTH_SHORT).show();
                    ReportActivity_sigleRoad.this.finish();
                }
            }
        });
    }

    private void drawLine() {
    }

    /**
     * The index cases recolor the shared detail panel with the stored color, show that index's
     * name, value and label, and re-rank its shares through popo. The three facility cases open
     * their list screen only when the count shown is not "0".
     */
    @Override
    public void onClick(View v) {
        // Fetched before the switch because all six index cases recolor this one panel background.
        GradientDrawable myDrawable = (GradientDrawable) isVisibility2.getBackground();
        switch (v.getId()) {
            case R.id.sigleRoad_Remove:
                finish();
                break;
            case R.id.sigleRoad_year:
                popupWindow.showAsDropDown(year, 0, 0);
                break;
            // 桥梁
            case R.id.sigleroad_bridege_skip:
                // The count shown in the view decides whether to open the bridge list. That same
                // count is passed on as the bridegeNumber extra.
                if (bridge.getText().equals("0")) {
                    Toast.makeText(this, "此路线上无桥梁信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ReportActivity_sigleBridge_spk.class);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("roadNumber", roadNumber);
                    intent.putExtra("bridegeNumber", bridge.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            // 隧道
            case R.id.sigleroad_tunnel_skip:
                if (tunnel.getText().equals("0")) {
                    Toast.makeText(this, "此路线上无隧道信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ReportActivity_sigleTunnel_spk.class);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("roadNumber", roadNumber);
                    startActivity(intent);
                }
                break;
            // 服务区
            case R.id.sigleroad_area_skip:
                if (area.getText().equals("0")) {
                    Toast.makeText(this, "此路线上无服务区信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, ReportActivity_sigleArea_spk.class);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("roadNumber", roadNumber);
                    startActivity(intent);
                }
                break;
            // Restores the same panel state that the road response set for PQI when the page
            // loaded.
            case R.id.sigleroad_PQI:
                myDrawable.setColor(Color.parseColor(map.get("pqiColor")));
                changetv_name.setText("PQI");
                changetv_value.setText(map.get("PQI"));
                changetv_zh.setText("路面使用性能");
                JSONObject PQIObj = percentMap.get("PQI");

                popo(PQIObj);

                break;
            case R.id.sigleroad_PCI:
                myDrawable.setColor(Color.parseColor(map.get("pciColor")));
                changetv_name.setText("PCI");
                changetv_value.setText(map.get("PCI"));
                changetv_zh.setText("路面损坏状况");
                JSONObject PCIObj = percentMap.get("PCI");
                popo(PCIObj);
                break;
            case R.id.sigleroad_RQI:
                myDrawable.setColor(Color.parseColor(map.get("rqiColor")));
                changetv_name.setText("RQI");
                changetv_value.setText(map.get("RQI"));
                changetv_zh.setText("路面行驶质量");
                JSONObject RQIObj = percentMap.get("RQI");
                popo(RQIObj);
                break;
            case R.id.sigleroad_RDI:
                myDrawable.setColor(Color.parseColor(map.get("rdiColor")));
                changetv_name.setText("RDI");
                changetv_value.setText(map.get("RDI"));
                changetv_zh.setText("路面车辙深度");
                JSONObject RDIObj = percentMap.get("RDI");
                popo(RDIObj);
                break;
            case R.id.sigleroad_SRI:
                myDrawable.setColor(Color.parseColor(map.get("sriColor")));
                changetv_name.setText("SRI");
                changetv_value.setText(map.get("SRI"));
                changetv_zh.setText("路面抗滑性能");

                JSONObject SRIObj = percentMap.get("SRI");
                popo(SRIObj);
                break;
            case R.id.sigleroad_PSSI:
                // pssiColor exists only when the response had a usable PSSI color. Otherwise the
                // panel keeps the color of the previously shown index.
                if (map.get("pssiColor") != null) {
                    myDrawable.setColor(Color.parseColor(map.get("pssiColor")));
                }
                changetv_name.setText("PSSI");
                changetv_value.setText(map.get("PSSI"));
                changetv_zh.setText("路面结构强度");

                JSONObject PSSIObj = percentMap.get("PSSI");
                popo(PSSIObj);
                break;

            // This button is visible only when the response's isRoadFrontImg was true, so this
            // case is reachable only then.
            case R.id.singleroadtoliveonline:
                Intent intent = new Intent(this, LiveOnlineActivity.class);
                intent.putExtra("regionCode", regionCode);
                intent.putExtra("roadNumber", roadNumber);
                startActivity(intent);
                break;

            case R.id.singleroadtomicroscope:
                Intent intent1 = new Intent(this, MicroscopeActivity.class);
                intent1.putExtra("regionCode", regionCode);
                intent1.putExtra("roadNumber", roadNumber);
                // Passes the title bar text, which is the road name with its bracketed title, or
                // just the road number in the placeholder state.
                intent1.putExtra("title", barTitle.getText().toString());
                startActivity(intent1);
                break;

            case R.id.singleroadtohistory:
                break;
        }
    }

    /**
     * Ranks one index's five shares into slots A to E, largest first. Each slot's image comes from
     * imas, with the row given by the share's source position and the column by the slot. Both
     * scratch lists are cleared first, so repeated taps leave nothing behind. MQIObj must hold
     * percent1 to percent5 as values parseable as floats.
     */
    private void popo(JSONObject MQIObj) {

        percentValues.clear();
        percentValuesCopy.clear();

        percentValues.add(Float.parseFloat(MQIObj.get("percent1").toString()));
        percentValues.add(Float.parseFloat(MQIObj.get("percent2").toString()));
        percentValues.add(Float.parseFloat(MQIObj.get("percent3").toString()));
        percentValues.add(Float.parseFloat(MQIObj.get("percent4").toString()));
        percentValues.add(Float.parseFloat(MQIObj.get("percent5").toString()));

        percentValuesCopy.add(Float.parseFloat(MQIObj.get("percent1").toString()));
        percentValuesCopy.add(Float.parseFloat(MQIObj.get("percent2").toString()));
        percentValuesCopy.add(Float.parseFloat(MQIObj.get("percent3").toString()));
        percentValuesCopy.add(Float.parseFloat(MQIObj.get("percent4").toString()));
        percentValuesCopy.add(Float.parseFloat(MQIObj.get("percent5").toString()));

        // Example: shares 20, 30, 20, 20, 10 sort to [10, 20, 20, 20, 30]. Slot A shows "30.0%",
        // slots B, C and D show "20.0%", and slot E shows "10.0%".
        Collections.sort(percentValues);
        levelA.setText(percentValues.get(4) + "%");

        levelB.setText(percentValues.get(3) + "%");
        levelC.setText(percentValues.get(2) + "%");
        levelD.setText(percentValues.get(1) + "%");
        levelE.setText(percentValues.get(0) + "%");

        if (percentValues.get(4) == Float.parseFloat(MQIObj.get("percent1").toString())) {
            iv_level_a.setImageResource(imas.get(0).get(0));
        }

        // Continuing the example: 30.0 is at position 1, so aaa = 1. bbb = indexOf(20.0) = 0,
        // which differs from aaa, so slot B keeps row 0.
        int aaa = percentValuesCopy.indexOf(percentValues.get(4));
        iv_level_a.setImageResource(imas.get(aaa).get(0));
        int bbb = percentValuesCopy.indexOf(percentValues.get(3));
        // Equal percentages give the same indexOf result because it always returns the first
        // match. A tie with the slot above is caught here, and the slot then uses the next position
        // holding the same share, instead of the row just used for the slot above.
        if (aaa == bbb) {
            bbb = aaa + 1 + percentValuesCopy.subList(aaa + 1, percentValuesCopy.size()).indexOf(percentValues.get(3));
        }
        iv_level_b.setImageResource(imas.get(bbb).get(1));
        // The same rule for slots C, D and E, each against the slot above it.
        int ccc = percentValuesCopy.indexOf(percentValues.get(2));
        // In the example, C ties with B, so the search restarts after bbb = 0 in [30, 20, 20, 10].
        // It finds 20.0 at offset 1, so ccc = 0 + 1 + 1 = 2.
        if (percentValues.get(2).equals(percentValues.get(3))) {
            ccc = bbb + 1 + percentValuesCopy.subList(bbb + 1, percentValuesCopy.size()).indexOf(percentValues.get(2));
        }
        iv_level_c.setImageResource(imas.get(ccc).get(2));


        int ddd = percentValuesCopy.indexOf(percentValues.get(1));
        // In the example, D ties with C, so the search runs over [20, 10] after position 2, giving
        // ddd = 3. Slot E (10.0) does not tie and gets eee = 4, so the rows run 1, 0, 2, 3, 4.
        if (percentValues.get(1).equals(percentValues.get(2))) {
            ddd = ccc + 1 + percentValuesCopy.subList(ccc + 1, percentValuesCopy.size()).indexOf(percentValues.get(1));
        }
        iv_level_d.setImageResource(imas.get(ddd).get(3));

        int eee = percentValuesCopy.indexOf(percentValues.get(0));
        if (percentValues.get(0).equals(percentValues.get(1))) {
            eee = ddd + 1 + percentValuesCopy.subList(ddd + 1, percentValuesCopy.size()).indexOf(percentValues.get(0));
        }
        iv_level_e.setImageResource(imas.get(eee).get(4));

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // The map view needs each lifecycle call from its host. onPause, onSaveInstanceState and
        // onDestroy below forward theirs the same way.
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the bundle that onCreate later hands to mapView.onCreate when
        // the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view after the activity's own teardown.
        mapView.onDestroy();
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 排序
     *
     * @param numbers 要排序的数组
     */
    public static void selectSort(int[] numbers) {
        // Sorts the array in place into ascending order by selection. Each pass scans from the end
        // down to i+1 for the smallest value and swaps it into position i. Example {3, 1, 2}: pass
        // 0 finds 1 and gives {1, 3, 2}; pass 1 finds 2 and gives {1, 2, 3}. An empty array skips
        // the loop, and a null array fails on numbers.length.
        int size = numbers.length; // 数组大小
        int temp; // 记录临时中间值
        int index; // 记录最小值位置，每轮确定当前循环小标为分界线的最小值
        for (int i = 0; i < size; i++) {
            index = i;
            // The downward scan with a strict < keeps the last of several equal minima. For ints
            // this makes no visible difference to the result.
            for (int j = size - 1; j > i; j--) {
                if (numbers[j] < numbers[index]) {
                    index = j;
                }
            }
            temp = numbers[i];
            numbers[i] = numbers[index];
            numbers[index] = temp;
        }
    }
}
