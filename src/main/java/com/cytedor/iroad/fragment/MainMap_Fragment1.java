/*
 * Drives the main road map screen: it shows an AMap view, follows the device location, and turns
 * map gestures into form posts whose responses are drawn as road polylines with a draggable
 * marker. A long press, a tap in state 4, the road button or the host's baseLine call fills params
 * and url and calls getData, and the response branch chosen by that URL fills baseLineBean or
 * KPILinebean and calls drawLine or drawLineWithKPI. Taps and marker drags then read mapState to
 * snap the marker with findBaseLineNearPNO or findPNOandSetVelus, which also feed the detail and
 * live-video popups. EventBus events switch between base and KPI lines or move the marker to a new
 * PNO, speech input fills the search box and opens the search screen, and each good location fix
 * draws an accuracy circle and is posted to two endpoints.
 */
package com.cytedor.iroad.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.DrawLineMap;
import com.cytedor.iroad.activity.LocSelectActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.search.SearchActivity;
import com.cytedor.iroad.activity.search.searchActivitySigle;
import com.cytedor.iroad.bean.MapDrawLineWithKPI;
import com.cytedor.iroad.bean.MapLongClickEntety;
import com.cytedor.iroad.bean.eventBus.liveOnlineFull2lite;
import com.cytedor.iroad.bean.modle.City;
import com.cytedor.iroad.bean.zggk.Busniss.GpsBean;
import com.cytedor.iroad.bean.zggk.CodeNumber;
import com.cytedor.iroad.custom.popup.EventBus_Switch;
import com.cytedor.iroad.custom.popup.GeneralRoadDetailsPopup;
import com.cytedor.iroad.custom.popup.KPIswitch;
import com.cytedor.iroad.custom.popup.LiveOnlinePopup;
import com.cytedor.iroad.custom.popup.OnPopupDisMissListener;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.DBManager;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.JsonParser;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.MapUtils;
import com.cytedor.iroad.utils.SensorEventHelper;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.utils.voiceinput.LSpeechManager;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MainMap_Fragment1.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class MainMap_Fragment1 extends Fragment implements AMap.OnMapClickListener ,
        AMap.OnMapLongClickListener,AMap.OnMarkerDragListener, AMap.OnMapLoadedListener, LocationSource,
        AMapLocationListener,View.OnClickListener, OnPopupDisMissListener,
        GeocodeSearch.OnGeocodeSearchListener, OfflineMapManager.OfflineMapDownloadListener {


    /**
     * Accuracy circle colours used by addCircle: the outline is a blue at alpha 180 of 255, the
     * fill a nearly transparent blue at alpha 10.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * One polyline per KPI segment drawn by drawLineWithKPI; the list index is the segment index
     * findPNOandSetVelus uses. ClearKPILine empties the list but keeps it, so null means no KPI
     * line was ever drawn.
     */
    private List<Polyline> polylineWithKPI;
    /**
     * One polyline per group in baseLineBean, in the same order, so an index here is also a group
     * index. Non-null, even when empty, makes the road button redraw from cached data instead of
     * sending a request.
     */
    private List<Polyline> polylineWithLine;
    private Polyline polyline;
    /**
     * Scratch point list shared by drawLine and drawLineWithKPI; each clears and refills it, so
     * its content reflects whichever of them ran last.
     */
    private List<LatLng> latLngs;

    private String URL_LONG_CLICK_LINE="statistic/map/searchRangeDistanceRoadNumber.json";//长按地图
    private String URL_BASE_LINE="statistic/map/searchMapRoadData.json";//基本路况
    private String URL_KPI_LINE="statistic/map/searchRoadTrafficByRoadNumber_result.json";//KPI路况
    private String URL_Select1ForLINES="statistic/map/searchLatelyRoadNumber.json";//选择一条路

    /**
     * Latest KPI response; non-null tells isback and the road button that the KPI view is current,
     * and both set it back to null when returning to base lines.
     */
    private MapDrawLineWithKPI kpiEntety;
    private MapLongClickEntety baseEntety;
    private List<MapDrawLineWithKPI.ListBeanX> KPILinebean;
    /**
     * Groups of base-line records from the last base or long-press response; drawLine,
     * findBaseLineNearPNO and liveFull2Lite all index into it by group and record.
     */
    private List<MapLongClickEntety.ListBeanX> baseLineBean;

    private Marker marker;//增量图标
    private MarkerOptions markerOptions;
    private String seletedReginCode;//拖动后，最近的一条道路的数据，为更新后台接口准备参数
    private String seletedRoadNumber;//拖动后，最近的一条道路的数据，为更新后台接口准备参数
    private String url;//更新后台接口准备参数
    private Map<String,String> params;//更新后台接口准备参数
    private GeocodeSearch searchPOI;//根据经纬度逆向地理编码
    private GeneralRoadDetailsPopup generalPopup;//右边基本说明信息popup
    private KPIswitch switchPopup; //路况评定左边切换按钮popup
    private int mapState = 0;//地图状态 0：基本地图。 1：显示基本路况线。 2：显示KPI路况线。 4：选择一条路。
    private int navagationBarHight=-1;
    private LiveOnlinePopup livePopup;
    private List<String> isRoadAssetMentList;
    private List<City> ProvinceList;

    private String Frome_LiveActivity_PNO;//从实时视频过来后 PNO改变了，计算当前的Marker
    private boolean isFrome_LiveActivity = false;
    /**
     * Selected KPI kind such as PQI or RDI; null means base lines are shown. drawLineWithKPI and
     * findPNOandSetVelus switch on it, and the chained tap response reads it to pick the URL.
     */
    private String KPIType = null;
    private boolean isFistLocation = true;
    private DBManager dbManager;
    /**
     * Accumulates recognized speech for the input box; printResult empties it whenever the box is
     * empty.
     */
    private StringBuffer resultBuffer;

    private GpsBean gpsBean;
    private  String strength;
    private Context context;
    private OfflineMapManager offlineMapManager;
    private ProgressDialog pdialog;

    private onMapLoaded mapLoaded;
    private String kpiLinesNumber; //选择一条路，删选。

    private OnFragmentInteractionListener mListener;

    @InjectView(R.id.location_btn)
    ImageView location_btn;
    @InjectView(R.id.btn_lukuang)
    ImageView lukuang_btn;
    @InjectView(R.id.search_bar_4)
    TextView search_bar_4;
    @InjectView(R.id.selectionbar)
    LinearLayout selectionbar;
    @InjectView(R.id.search_iv_4)
    ImageView search_iv_4;
    @InjectView(R.id.btn_luxian)
    ImageView luxian_btn;
    @InjectView(R.id.btn_liveonline)
    ImageView live_btn;
    @InjectView(R.id.select_province)
    TextView loc_btn;
    @InjectView(R.id.input_box)
    EditText input_box;
    /**
     * Speech helper whose successful results are written straight into the input box.
     */
    LSpeechManager manager;
    private View rootView;

    public MainMap_Fragment1() {

        // Required empty public constructor
    }


    /**
     * Notifies the host activity; called after a base-line response is drawn and when the KPI
     * polyline list is first created.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, otherwise attaching throws, so
        // this fragment cannot sit in any other activity.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(R.layout.fragment_main_map, container, false);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // for the whole life of this view.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this, rootView);
        mapView =  (MapView) rootView.findViewById(R.id.MainMap);

        mapView.onCreate(savedInstanceState);// 此方法必须重写

        // Asks for coarse location when it is not yet granted; the result is delivered to the
        // activity and the map setup below does not wait for it.
        if (ContextCompat.checkSelfPermission(getContext(),
                "android.permission.ACCESS_COARSE_LOCATION")!= PackageManager.PERMISSION_GRANTED)
        {
           ActivityCompat.requestPermissions(getActivity(),
                    new String[]{ "android.permission.ACCESS_COARSE_LOCATION"},0);
        }
        // Listeners and setUpMap are attached only while aMap is null; isback repeats the same
        // steps if it finds aMap null.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLongClickListener(this);
            setUpMap();
        }
        // Starts the offline map download and update for the province named in the literal;
        // progress arrives in onDownload, and an AMapException here is only printed.
        offlineMapManager = new OfflineMapManager(getActivity(), this);
        try {
            offlineMapManager.downloadByProvinceName("云南");
            offlineMapManager.updateOfflineMapProvinceByName("云南");
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // init uses the injected views and the aMap set up above, so it has to run last.
        init();
        return rootView;
    }
    private void init(){
        // Cached because the callbacks created below run later and use this context.
        context=getContext();
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        speechRecognizer = SpeechRecognizer.createRecognizer(getActivity(), mInitListener);
        recognizerDialog = new RecognizerDialog(getActivity(), mInitListener);
        resultBuffer = new StringBuffer();
        manager = new LSpeechManager(getActivity());
        input_box.setFocusable(true);
        input_box.setFocusableInTouchMode(true);
        input_box.requestFocus();
        // Tapping the box opens SearchActivity with an empty yuyin extra rather than typing in
        // place.
        input_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("走二环里", "1123132");
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("yuyin","");
                startActivity(intent);

            }
        });
        // Only onSuccess acts; errors and start events are ignored.
        manager.setResultListener(new LSpeechManager.LSpeechResultListener() {
            @Override
            public void onSuccess(String result) {
                input_box.setText(result);
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {

            }
        });

        // The sensor helper rotates the location marker once onLocationChanged hands it
        // locationMarker; its listener is removed in onDestroy.
        mSensorHelper = new SensorEventHelper(context);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }

        // Seeds the static province name and region code from saved preferences, or the national
        // defaults when no province has been stored.
        if(SharedPreferencesUtil.getlocation(context,"provincename","").isEmpty()){//防止第一次进来，全国地图显示不到的bug。
            StatisticData.ProvinceName="全国";
            StatisticData.regionCode ="000000";
        }else{//防止第一次进来，全国地图显示不到的bug。
            StatisticData.ProvinceName=SharedPreferencesUtil.getlocation(context,"provincename","");
            StatisticData.regionCode=SharedPreferencesUtil.getlocation(context,"provincename_code","");
        }

        // Handles reverse geocoding sent by a tap in state 0: it updates the stored province, the
        // province label and the region code from the answer.
        searchPOI= new GeocodeSearch(context);
        searchPOI.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.i("走了吗","没有");
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            if(regeocodeResult.getRegeocodeAddress().getProvince()!=null&&!regeocodeResult.getRegeocodeAddress().getProvince().equals("")){
                                // Only a province different from the current one triggers saving
                                // and redrawing; the same province just closes the loading dialog.
                                if(!StatisticData.ProvinceName.equals(regeocodeResult.getRegeocodeAddress().getProvince())){
                                    StatisticData.ProvinceName=regeocodeResult.getRegeocodeAddress().getProvince();
                                    // Only the first two characters of the province name are
                                    // saved, while ProvinceName keeps the full name from the
                                    // geocoder.
                                    SharedPreferencesUtil.saveString(getActivity(),"provincename",StatisticData.ProvinceName.substring(0,2));

                                    Log.i("AdCode",regeocodeResult.getRegeocodeAddress().getAdCode());
                                    // The saved region code keeps the first two digits of the
                                    // adCode and pads with zeros, so an adCode of 123456 is stored
                                    // as 120000.
                                    SharedPreferencesUtil.saveString(getActivity(),"provincename_code",regeocodeResult.getRegeocodeAddress().getAdCode().substring(0,2)+"0000");
                                    MapUtils.searchDrawLine(StatisticData.ProvinceName,aMap,context);
                                }else{
                                    LoadingUtils.closeDialogLoad();
                                }
                            }else{
                                StatisticData.ProvinceName="全国";//防止第一次进来，全国地图显示不到的bug。
                                StatisticData.regionCode ="000000";
                                LoadingUtils.closeDialogLoad();
                            }
                            Log.i("省份记录",SharedPreferencesUtil.getlocation(getActivity(),"provincename",""));
                            // The label prefers the saved short name and falls back to
                            // ProvinceName when nothing is saved.
                            if(TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(),"provincename",""))){
                                loc_btn.setText(StatisticData.ProvinceName);
                            }else{
                                loc_btn.setText(SharedPreferencesUtil.getlocation(getActivity(),"provincename",""));
                            }
                            // The database helper and the province list are created once and
                            // reused for later results.
                            if(dbManager==null){
                                dbManager = new DBManager(context);
                            }
                            if(ProvinceList==null){
                                ProvinceList=dbManager.getAllCities(true);
                            }
                            // An exact name match against ProvinceName sets regionCode; with no
                            // match, regionCode keeps its previous value.
                            for(City city:ProvinceList){
                                if(city.getName().equals(StatisticData.ProvinceName)){
                                    StatisticData.regionCode=city.getCode();
                                    Log.i("省份编码",city.getCode());
                                    break;
                                }
                            }

                        }
            }


            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });


        generalPopup=new GeneralRoadDetailsPopup(context,rootView);
        generalPopup.setOnPopupDisMissListener(this);
        switchPopup = new KPIswitch(context);
        livePopup = new LiveOnlinePopup(context);

        // Repositions the popups whenever the layout height relation changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // heightDiff is the window root height minus this fragment's view height;
                // navagationBarHight starts at -1 so the first measured difference is recorded. A
                // showing popup is dismissed and shown again so it takes the new size and
                // position.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (navagationBarHight != heightDiff) {
                    navagationBarHight = heightDiff;
                    if(generalPopup.isShowing()){
                        generalPopup.dismiss();
                        String mobileYsersion = String.valueOf(Build.VERSION.RELEASE);
                        String result = mobileYsersion.split("\\.")[0];
                        Double aDouble = Double.valueOf(result);
                        if (aDouble >= 7.0) {
                            generalPopup.show();
                            mUiSettings.setZoomPosition(1);//缩放按钮的位置改变
                            location_btn.setY(ImageUtils.getHeight(getActivity())/2-100);//定位图标移动
                        } else {
                            generalPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            mUiSettings.setZoomPosition(1);
                            location_btn.setY(ImageUtils.getHeight(getActivity())/2-100);
                        }
                        generalPopup.update();
                    }
                    if(livePopup.isShowing()){
                        livePopup.dismiss();
                        livePopup.showAsDropDown(rootView);
                        livePopup.update();
                    }
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @OnClick({R.id.input_box,R.id.location_btn,R.id.search_iv_4,R.id.btn_luxian,R.id.btn_lukuang,R.id.btn_liveonline,R.id.select_province})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.input_box:
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("yuyin","");
                startActivity(intent);
                break;
            case R.id.select_province:
                StatisticData.isback="1";//返回按钮定义
                Intent intent2=new Intent(getActivity(), LocSelectActivity.class);
                intent2.putExtra("select_province",StatisticData.ProvinceName);
                startActivity(intent2);
                break;
            case R.id.search_iv_4://语音搜索框
                getPersimmions_audio();
                break;
            case R.id.location_btn://定位
                // Restarts location and, when a fix is already known, animates there at zoom 10;
                // the new fix itself arrives later in onLocationChanged.
                if(mlocationClient!=null){
                    mlocationClient.startLocation();
                    if(locatuonLatLng!=null){
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locatuonLatLng, 10));
                    }
                }
                break;
            case R.id.btn_luxian://普通地图处选一条路的mapState

                StatisticData.selecRoadAssetMent = "";
                // With base polylines already built, returns to state 1 by removing KPI lines and
                // redrawing from baseLineBean; otherwise it asks for the selected road again
                // through the long-press URL.
                if(polylineWithLine!=null){
                    mapState = 1;
                    ClearKPILine();
                    kpiEntety = null;
                    drawLine();
                    generalPopup.isKPI(false);
                }else{
                    // params is reused across requests, so it is cleared rather than replaced; the
                    // same pattern repeats wherever a request is built.
                    if(params==null){
                        params = new HashMap<>();
                    }else{
                        params.clear();
                    }
                    params.put("regionCode", seletedReginCode);
                    params.put("roadNumber", seletedRoadNumber);
                    params.put("user_id", Userutils.getUser_id());
                    url = URL_LONG_CLICK_LINE;
                    getData();
                }
                break;
            case R.id.btn_lukuang://路况切换
                // Drops the KPI type popup 180 pixels below the input box.
                switchPopup.showAsDropDown(input_box,0,180);
                break;
            case R.id.btn_liveonline://实时视频点击事件
                Log.i("手机版本号是:", "" + Build.VERSION.RELEASE);
                // Android 7 and later anchor the popup under rootView, earlier versions show it at
                // the bottom; drawLine and findPNOandSetVelus repeat this check.
                String mobileYsersion = String.valueOf(Build.VERSION.RELEASE);
                String result = mobileYsersion.split("\\.")[0];
                Double aDouble = Double.valueOf(result);
                if (aDouble >= 7.0) {
                    livePopup.showAsDropDown(rootView);
                } else {
                    livePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                livePopup.getliveIMGData();//实时视频在线,图片
                break;
        }
    }

    /**
     * Confirm dialog whose OK button runs okListener and whose cancel button only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(
                "确定", okListener).setNegativeButton(
                "取消", null)
                .create()
                .show();
    }
    /**
     * Below API 23 this method does nothing. With the microphone granted it opens the speech
     * dialog at once; otherwise it shows a rationale dialog when the system asks for one, or
     * chooses between asking again and a toast pointing to settings, using build properties and a
     * flag that onRequestPermissionsResult saves after a refusal.
     */
    @TargetApi(23)
    private void getPersimmions_audio() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED) {
                if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.RECORD_AUDIO)) {
                    showMessageOKCancel("您需要授权麦克风功能",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, SDK_PERMISSION_REQUEST_VIDEO);
                        }
                    });
                }else{
                    // Reads the system build.prop; if it cannot be read, prop stays empty and all
                    // three lookups below return null.
                    prop = new Properties();
                    try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                        prop.load(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Trace: before any refusal the saved flag is false, so the outer test passes,
                    // the inner one fails, and the permission is requested. After a refusal the
                    // flag is true: with none of the three properties present, a display id
                    // containing the literal gives a toast and any other id a new request; with
                    // any of them present the toast is shown.
                    if ((prop.getProperty(KEY_MIUI_VERSION_CODE, null) == null
                            && prop.getProperty(KEY_MIUI_VERSION_NAME, null) == null
                            && prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) == null) || !SharedPreferencesUtil.getPhotoState(getActivity())) {
                        if (getMeizuFlymeOSFlag().toLowerCase().contains("flyme") && SharedPreferencesUtil.getPhotoState(getActivity())) {
                            Toast.makeText(getActivity(), "请去手机设置里设置权限", Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(),  new String[]{Manifest.permission.RECORD_AUDIO}, SDK_PERMISSION_REQUEST_VIDEO);
                        }
                    } else {
                        Toast.makeText(getActivity(), "请去手机设置里设置权限", Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                setParam();
                recognizerDialog.setListener(mRecognizerDialogListener);
                recognizerDialog.show();
                Toast.makeText(getActivity(), "请开始说话...", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Handles only the microphone request code; a grant opens the speech dialog exactly as the
     * granted path above does, and a refusal saves the flag that getPersimmions_audio reads.
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case  SDK_PERMISSION_REQUEST_VIDEO:
                if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(getActivity(),"已授权",Toast.LENGTH_SHORT).show();
                    setParam();
                    recognizerDialog.setListener(mRecognizerDialogListener);
                    recognizerDialog.show();
                    Toast.makeText(getActivity(), "请开始说话...", Toast.LENGTH_SHORT).show();
                }else{
                    SharedPreferencesUtil.savePhotoState(getActivity(),true);
                    Toast.makeText(getActivity(),"授权失败",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }
    /**
     * 列出小米权限相关信息
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    /**
     * Refilled from build.prop each time getPersimmions_audio reaches the not-granted,
     * no-rationale path.
     */
    private Properties prop;
    /**
     * Request code shared by the microphone request and the switch in onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST_VIDEO=129;
    // 语音听写对象 科大讯飞
    private SpeechRecognizer speechRecognizer;
    // 语音听写UI
    private RecognizerDialog recognizerDialog;
    // 用HashMap存储听写结果
    private HashMap<String, String> mRecoginizerResult = new LinkedHashMap<>();
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;// 云端听写
    /**
     * Configures speechRecognizer before each dialog; setting PARAMS to null first drops earlier
     * settings. It needs the recognizer that init creates.
     */
    public void setParam() {
        // 清空参数
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // lag is a fixed literal, so the else branch always runs and the accent is taken from it.
        String lag =  "mandarin";
        if (lag.equals("en_us")) {
            // 设置语言
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            // 设置语言
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter(SpeechConstant.ACCENT, lag);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存格式和路径
        speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Recorded audio is written to msc/iat.wav under external storage.
        speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH,
                Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }
    /**
     * Returns ro.build.display.id, or an empty string when it cannot be read; getPersimmions_audio
     * lowercases it and looks for a literal.
     */
    public static String getMeizuFlymeOSFlag() {
        return getSystemProperty("ro.build.display.id", "");
    }
    /**
     * Reads a system property by reflection on the hidden SystemProperties class; any exception
     * leaves defaultValue as the result.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored.
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
        }
        return value;
    }
    /**
     * 初始化监听器
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Only logs the init code; the recognizer and dialog are used later whether or not
            // init succeeded.
            Log.d("MainMapFragment", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.e("MainMapFragment", "初始化失败，错误码：" + code);
            } else {
                Log.e("MainMapFragment", "初始化成功");
            }
        }
    };

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        // May be called several times for one utterance; each non-null result goes to printResult.
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.i("走了两边","是的是的");
            if (null != results) {
                printResult(results);
            }
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            Log.e("MainMapFragment", error.getPlainDescription(true));
        }

    };
    //判断是否为第一次说话
    private boolean xunfei =true;
    /**
     * 听写结果解析
     * @param results
     */
    private void printResult(RecognizerResult results) {
        // Turns one result into text and shows it in the input box; the first result after
        // onResume also opens SearchActivity with that text.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // sn numbers the result pieces; on bad JSON it stays null and is still used as the map
            // key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The LinkedHashMap keeps insertion order and is cleared after each result, so it holds
        // just this piece when joined below.
        mRecoginizerResult.put(sn, text);

        // An empty box means a new utterance, so earlier text in resultBuffer is dropped;
        // otherwise the new piece is appended to what is there.
        if(TextUtils.isEmpty(input_box.getText().toString().trim())){
            resultBuffer.delete(0, resultBuffer.length());
        }
        for (String key : mRecoginizerResult.keySet()) {
            resultBuffer.append(mRecoginizerResult.get(key));
        }

        input_box.setText(resultBuffer.toString());
        // 设置输入框的光标
        input_box.setSelection(input_box.length());
        mRecoginizerResult.clear();
        Log.i("走了几遍", "两边是吧");
        // Runs at most once: xunfei turns false inside and only onResume sets it true again. The
        // box is then cleared, so the next result starts a fresh buffer. Example: results a then b
        // give one search for a and leave b in the box.
        while (xunfei) {
            Intent intent = new Intent(context, SearchActivity.class);
            Log.i("语音值", resultBuffer.toString());
            intent.putExtra("yuyin", resultBuffer.toString());
            startActivity(intent);
            input_box.setText("");
            xunfei =false;
        }
    }

    /**
     * Acts on the current mapState; values other than 0, 1, 2 and 4 do nothing.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        Log.i("这里的mapState",""+mapState);

        switch (mapState){
            case 0://地图的默认状态 是基本图
                // Clearing the map also removes the location circle and marker, so mFirstFix is
                // reset to make the next fix add them again.
                aMap.clear();
                mFirstFix = false;
                Log.i("走的这里？","what?");
                // Reverse geocodes the tapped point with radius 0 in AMap coordinates; the
                // listener set in init handles the answer.
                searchPOI.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 0f, GeocodeSearch.AMAP));
                break;
            case 1://显示基本路况线
                findBaseLineNearPNO(latLng);
                if(livePopup.isShowing()){
                    livePopup.getliveIMGData();
                }
                break;
            case 2://显示KPI路况线

                findPNOandSetVelus(latLng);

                break;
            case 4://选择一条路
                // Swaps the search icon for a label that finishes the host activity when tapped.
                search_iv_4.setVisibility(View.GONE);
                search_bar_4.setVisibility(View.VISIBLE);
                search_bar_4.setText("取消");
                search_bar_4.setBackgroundColor(getResources().getColor(R.color.white));
                search_bar_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
                Log.i("是走的这里", "走了");
                LoadingUtils.showDialogLoad(context);
                url=URL_Select1ForLINES;
                if(params==null){
                    params = new HashMap<>();
                }else{
                    params.clear();
                }
                // Asks for the road nearest the tapped point among kpiLinesNumber; the response
                // chains a second request inside getData.
                params.put("regionCode", StatisticData.regionCode);
                params.put("roadNumberList", kpiLinesNumber);
                params.put("lon", latLng.longitude + "");
                params.put("lat", latLng.latitude + "");
                params.put("user_id", Userutils.getUser_id());
                getData();
                break;
        }
    }

    /**
     * Clears every overlay and returns to state 0, then asks for roads around the pressed point in
     * the current region; the response draws base lines.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {//画线，清空线

        StatisticData.selecRoadAssetMent="";
        clearMap();

        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        LoadingUtils.showDialogLoad(getContext());
        params.put("regionCode", StatisticData.regionCode);
        params.put("user_id", Userutils.getUser_id());

        String lon = latLng.longitude + "";
        String lat = latLng.latitude + "";
        // Drops the last three characters of each coordinate string, so 102.7654321 is sent as
        // 102.7654.
        params.put("lon", lon.substring(0, lon.length() - 3));
        params.put("lat", lat.substring(0, lat.length() - 3));
        params.put("isGpsList", "0");
        url = URL_LONG_CLICK_LINE;
        getData();
    }

    /**
     * 这里接收到EventBus返回值，
     * 如果isSwitch为true  ，接受路况类型，画KPI线
     * 如果isSwitch为false 没有路况类型，去掉KPI线，画基本线
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Changed(EventBus_Switch event){

        // With isSwitch true it stores the event's KPI type and requests KPI lines for the
        // selected road; a null params means no road was requested yet, so nothing is sent. With
        // false it drops the KPI layer and redraws the base lines.
        if(event.isSwitch()){//KPI线出现，
            if(KPIType!=null){//第二个横竖线请求连接
                KPIType=event.getType();
                if(params!=null){
                    params.clear();
                    params.put("regionCode", seletedReginCode);
                    params.put("roadNumber", seletedRoadNumber);
                    params.put("user_id", Userutils.getUser_id());
                    url=URL_KPI_LINE;
                    getData();
                }
            }else{//第一个横竖线请求连接
                KPIType=event.getType();
                if(params!=null){
                    params.clear();
                    params.put("regionCode", seletedReginCode);
                    params.put("roadNumber", seletedRoadNumber);
                    params.put("user_id", Userutils.getUser_id());
                    url=URL_KPI_LINE;
                    getData();
                }

            }

        }else{
            KPIType=null;
            ClearKPILine();
            drawLine();
        }
    }


    /**
     * PNO改变后，刷新实时视频并重新定位marker
     * @param pno
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveFull2Lite(liveOnlineFull2lite pno) {
        // Ignored unless the live popup is showing; then it reloads images for the new PNO and
        // moves the marker to the nearest base record.
        if (livePopup.isShowing()) {
            isFrome_LiveActivity = true;
            livePopup.setParams(pno.getPNO(), seletedReginCode,seletedRoadNumber);
            livePopup.getliveIMGData();
            // Finds the entry whose centerPNO is nearest to the new PNO. It needs baseLineBean to
            // be loaded and to have at least one entry with one item.
            double flagPNO = Double.valueOf(pno.getPNO());
            int i =0;
            int n =0;
            double minVelue = Math.abs(Double.valueOf(baseLineBean.get(0).getList().get(0).getCenterPNO())-flagPNO);
            int size = baseLineBean.size();

            for (int j = 0; j <size ; j++) {
                for (int k = 0; k <baseLineBean.get(j).getList().size() ; k++) {
                    // Strict less-than keeps the earliest record on ties. Example: PNO 12.5
                    // against centres 12.0, 12.4 and 13.0 gives differences 0.5, 0.1 and 0.5, so
                    // 12.4 is picked.
                    if(Math.abs(Double.valueOf(baseLineBean.get(j).getList().get(k).getCenterPNO())-flagPNO)<minVelue){
                        i = j;
                        n = k;
                        minVelue = Math.abs(Double.valueOf(baseLineBean.get(j).getList().get(k).getCenterPNO())-flagPNO);
                    }
                }
            }

            // mgps is lon,lat, so index 0 is longitude and 1 latitude; findBaseLineNearPNO then
            // snaps this point onto the drawn line.
            String[] coords1 = baseLineBean.get(i).getList().get(n).getMgps().split(",");
            double lon1 = Double.parseDouble(coords1[0]);
            double lat1 = Double.parseDouble(coords1[1]);
            findBaseLineNearPNO(new LatLng(lat1,lon1));

        }

    }

    /**
     * 接收返回标志，清空KPI线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isback(String flag){
        // Any String posted on EventBus reaches here. It always drops the KPI type and lines; 1
        // restores base lines or closes the detail popup when no KPI data is held, 4 finishes the
        // host, and any other value restores base lines or finishes the host.
        KPIType=null;
        ClearKPILine();
        if(aMap==null){
            aMap = mapView.getMap();
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLongClickListener(this);
            setUpMap();
        }
        //点击地图过来的数据
        if(flag.equals("1")){
            if(kpiEntety!=null){
                drawLine();
                kpiEntety = null;
            }else{
                generalPopup.dismiss();
            }
        }else if(flag.equals("4")){
            // The host must be a DrawLineMap here, or the cast throws.
            DrawLineMap activity= (DrawLineMap) getActivity();
            activity.finish();
        }else{
            if(kpiEntety!=null){//恢复到基本画线状态
                drawLine();
                kpiEntety = null;
            }else{
                // Here the host must be a searchActivitySigle, or the cast throws.
                searchActivitySigle activity= (searchActivitySigle) getActivity();
                activity.finish();
            }
        }
    }



    @Override
    public void onMarkerDragStart(Marker marker) {

    }
    /**
     * 拖动marker的过程中，查找线上距离最近的那个点
     */
    @Override
    public void onMarkerDrag(Marker dragMark) {
        // Snaps the marker to the nearest base-line point while it moves, whatever mapState is.
        findBaseLineNearPNO(dragMark.getPosition());
    }
    /**
     * 拖动完成后，重算最短距离。
     */
    @Override
    public void onMarkerDragEnd(Marker dragMark) {
        // Only state 2 recomputes after the drag, replacing the marker with the nearest KPI point
        // and its values.
        switch (mapState){
            case 2:
                findPNOandSetVelus(dragMark.getPosition());
                break;
        }
    }

    /**
     * Posts params as a form to base_url plus url with a loading dialog and a 15000 ms read
     * timeout. Callers must fill params and url first; params is logged before sending, so it
     * cannot be null.
     */
    public void getData(){
        Log.i("传入参数",params.toString());
        LoadingUtils.showDialogLoad(context);
        final String requestUrl = url;
        PostFormBuilder builder = OkHttpUtils.post().url(getString(R.string.base_url) + url);
        builder.params(params).build().readTimeOut(15000).execute(new AESCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingUtils.closeDialogLoad();
                Log.i("异常",e+"");
                Toast.makeText(context,e+"",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                // The branch is picked from the url this request was sent with, so another getData
                // call that changes url before this response comes back does not change how it is
                // parsed. These literals must stay equal to the URL_ fields above.
                switch (requestUrl){
                    case "statistic/map/searchMapRoadData.json":
                        // Base-line response: stores the groups and the selected road, shows the
                        // KPI and live buttons as the flags say, then draws and notifies the host.
                        baseEntety = JsonUtil.json2Bean(response, MapLongClickEntety.class);
                        if (baseEntety != null) {
                            if (baseEntety.getList() != null) {
                                baseLineBean = baseEntety.getList();
                                seletedRoadNumber = baseEntety.getRoadNumber();
                                seletedReginCode = baseEntety.getRegionCode();
                                if (baseEntety.isIsRoadAssetMent()) {
                                    lukuang_btn.setVisibility(View.VISIBLE);
                                } else {
                                    lukuang_btn.setVisibility(View.GONE);
                                }
                                if (baseEntety.isIsRoadFrontImg()) {
                                    live_btn.setVisibility(View.VISIBLE);
                                    // The live popup starts at the first record's centre PNO,
                                    // which needs at least one group with one record.
                                    livePopup.setParams(baseEntety.getList().get(0).getList().get(0).getCenterPNO(), seletedReginCode,seletedRoadNumber);
                                } else {
                                    live_btn.setVisibility(View.GONE);
                                }
                                if (baseEntety.getIsRoadAssetMentList() != null) {
                                    switchPopup.setmData(baseEntety.getIsRoadAssetMentList());
                                    drawLine();
                                    onButtonPressed();
                                } else {
                                    // These breaks leave the switch, not the callback, so
                                    // closeDialogLoad below still runs.
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        break;
                    // Long-press response, handled like the base-line one except that the host is
                    // not notified.
                    case "statistic/map/searchRangeDistanceRoadNumber.json":
                        Log.i("这里走了吗,加上返回值",""+response);
                        baseEntety = JsonUtil.json2Bean(response, MapLongClickEntety.class);
                        if (baseEntety != null) {
                            if (baseEntety.getList() == null) {
                                Log.i("走了", "嗯嗯呐");
                                break;
                            } else {
                                baseLineBean = baseEntety.getList();
                                seletedRoadNumber = baseEntety.getRoadNumber();
                                seletedReginCode = baseEntety.getRegionCode();
                                if (baseEntety.isIsRoadAssetMent()) {
                                    lukuang_btn.setVisibility(View.VISIBLE);
                                } else {
                                    lukuang_btn.setVisibility(View.GONE);
                                }
                                Log.i("当前桩号", baseLineBean.get(0).getList().toString() + "----不是空的");
                                if (baseEntety.isIsRoadFrontImg()) {
                                    live_btn.setVisibility(View.VISIBLE);
                                    livePopup.setParams(baseEntety.getList().get(0).getList().get(0).getCenterPNO(), seletedReginCode,seletedRoadNumber);
                                } else {
                                    live_btn.setVisibility(View.GONE);
                                }
                                if (baseEntety.getIsRoadAssetMentList() != null) {
                                    switchPopup.setmData(baseEntety.getIsRoadAssetMentList());
                                    drawLine();
                                } else {
                                    break;
                                }
                            }

                        }
                        break;
                    case "statistic/map/searchRoadTrafficByRoadNumber_result.json"://横竖线数据
                        Log.i("返回数据", response);
                        // A null parse result leaves the previous KPI lines and popup unchanged.
                        kpiEntety = JsonUtil.json2Bean(response, MapDrawLineWithKPI.class);
                        if (kpiEntety != null) {
                            KPILinebean = kpiEntety.getList();
                            generalPopup.setKpiEntety(kpiEntety,1);
                            drawLineWithKPI();
                        }
                        break;
                    case "statistic/map/searchLatelyRoadNumber.json":
                        // Chains a second request. params is refilled with the road found, url
                        // switches to the KPI path (the base line's with no KPI type), and getData
                        // runs again from inside this callback.
                        params.clear();
                        CodeNumber codeNumber = JsonUtil.json2Bean(response, CodeNumber.class);
                        seletedReginCode = codeNumber.getRegionCode();
                        seletedRoadNumber = codeNumber.getRoadNumber();
                        params.put("regionCode", seletedReginCode);

                        params.put("roadNumber", seletedRoadNumber);
                        params.put("user_id", Userutils.getUser_id());
                        url = KPIType == null ? URL_BASE_LINE : URL_KPI_LINE;
                        getData();
                        break;
                }
                // Runs after every branch of the switch.
                LoadingUtils.closeDialogLoad();
            }
        });
    }


    /**
     * 画基本图线
     * 1.画默认颜色的线
     * 2.找到中心位置，制定markerOptions的option，
     * 3.移动到该位置。
     */
    public void drawLine() {
        // Rebuilds the base view: one polyline per group, a camera fit, the marker on the first
        // point, the detail popup, and mapState 1. It needs aMap and a non-empty baseLineBean.
        if (polylineWithLine == null) {
            polylineWithLine = new ArrayList<>();
        }else{
            polylineWithLine.clear();
        }
        // A null baseLineBean ends here with the polyline list emptied and nothing drawn.
        if(baseLineBean==null){
            return;
        }

        Log.i("baseLineBean集合长度",baseLineBean.size()+"");

        if(baseLineBean!=null&&baseLineBean.size()>0){
            // Each group becomes its own polyline of width 10 in one fixed colour; mgps is parsed
            // as lon,lat.
            for (int k =  0; k <baseLineBean.size() ; k++) {
                if(latLngs==null){
                    latLngs = new ArrayList<>();
                }else{
                    latLngs.clear();
                }
                for (int j = 0; j <baseLineBean.get(k).getList().size() ; j++) {
                    String[] coords = baseLineBean.get(k).getList().get(j).getMgps().split(",");
                    double lon1 = Double.parseDouble(coords[0]);
                    double lat1 = Double.parseDouble(coords[1]);
                    latLngs.add(new LatLng(lat1, lon1));
                }
                PolylineOptions pop = new PolylineOptions()
                        .addAll(latLngs).width(10f).color(Color.parseColor("#9876AA"));
                polylineWithLine.add(aMap.addPolyline(pop));
            }
        }

        // This rebuilds latLngs as every point of every group, in order. The bounds and the marker
        // position rely on this flat order.
        if(baseLineBean!=null&&baseLineBean.size()>0){
            if(latLngs==null){
                latLngs = new ArrayList<>();
            }else{
                latLngs.clear();
            }
            for (int k = 0; k <baseLineBean.size() ; k++) {
                for (int j = 0; j <baseLineBean.get(k).getList().size() ; j++) {
                    String[] coords = baseLineBean.get(k).getList().get(j).getMgps().split(",");
                    double lon1 = Double.parseDouble(coords[0]);
                    double lat1 = Double.parseDouble(coords[1]);
                    latLngs.add(new LatLng(lat1, lon1));
                }
            }

        }
        LatLngBounds.Builder build = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {

            // Only every fifth point joins the bounds: with 12 points, indices 0, 5 and 10. The
            // camera then fits them with 120 pixels of padding.
            if (i % 5 == 0||i==0) {
                build.include(latLngs.get(i));
            }
        }
        LatLngBounds bounds = build.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));
        selectionbar.setVisibility(View.VISIBLE);

        if(baseLineBean != null&& baseLineBean.size()>0){
            // With no city code the snippet is empty, otherwise it shows the code; the title is
            // the road number plus the first record's centre PNO with each dot shown as a plus, so
            // 12.300 reads 12+300.
            if (baseLineBean.get(0).getList().get(0).getCityCode() == null) {//跨市判定  if是没有的，else是有的
                markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(30f))
                        .position(latLngs.get(0))
                        .title(seletedRoadNumber + "  " + baseLineBean.get(0).getList().get(0).getCenterPNO().replace(".", "+")).snippet("")
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locationbtn24dp));
            } else {
                markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(30f))
                        .position(latLngs.get(0))
                        .title(seletedRoadNumber + "  " + baseLineBean.get(0).getList().get(0).getCenterPNO().replace(".", "+")).snippet(baseLineBean.get(0).getList().get(0).getCityCode())
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locationbtn24dp));
            }
        }
        // The old marker is destroyed before the new one is added, so the previous road marker
        // leaves the map.
        if(marker!=null){
            marker.destroy();
        }
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();

        // Set before the popup work so taps treat the view as base lines even if the early return
        // below is taken.
        mapState = 1;

        if(baseLineBean != null&& baseLineBean.size()>0){
            // With no after-city list it returns here, before the popup is shown and before this
            // method closes the loading dialog.
            if(baseEntety.getAfterCityList()==null){return;}
            generalPopup.setEntety(baseEntety,2);
            generalPopup.setGeneralChangeData(0, 0);
        }
        String mobileYsersion = String.valueOf(Build.VERSION.RELEASE);
        // The major version is read from RELEASE up to its first dot. For example, "7.1.2"
        // gives 7.0 and uses show(), and "6.0" gives 6.0 and uses showAtLocation.
        String result = mobileYsersion.split("\\.")[0];
        Double aDouble = Double.valueOf(result);
        if (aDouble >= 7.0) {
            generalPopup.show();
            mUiSettings.setZoomPosition(1);
            location_btn.setY(ImageUtils.getHeight(getActivity())/2-100);
        } else {
            generalPopup.showAtLocation(rootView,Gravity.BOTTOM,0,0);
            mUiSettings.setZoomPosition(1);
            location_btn.setY(ImageUtils.getHeight(getActivity())/2-100);
        }
        selectionbar.setVisibility(View.VISIBLE);

        LoadingUtils.closeDialogLoad();
    }

    /**
     * 画KPI图线
     * 1.PQI等画线
     * 2.把基本的线设置看不见
     */
    private void drawLineWithKPI() {
        // Draws KPI polylines for KPIType from KPILinebean and hides the base ones; any exception
        // while drawing removes the KPI lines and shows the base ones again.
        Log.i("这里的kpi",String.valueOf(KPIType));
        List<Integer> KPILine;
        try{
            // An empty list shows a dialog and resets the selected asset type instead of drawing;
            // a null list throws and goes to the catch.
            if(KPILinebean.size()>=1){
                Log.i("哪里的异常","这里？");
                Log.i("哪里的异常","这里？"+(polylineWithLine==null));
                // Base lines are hidden, not removed, so the catch below can show them again.
                if(polylineWithLine!=null){
                    for(Polyline p:polylineWithLine){
                        p.setVisible(false);
                    }
                }
                for (int i = 0; i < KPILinebean.size(); i++) {
                    for (int j = 0; j < KPILinebean.get(i).getList().size(); j++) {
                        KPILine = new ArrayList<>();
                        PolylineOptions options = new PolylineOptions();
                        for (int k = 0; k < KPILinebean.get(i).getList().get(j).size(); k++) {
                            // mgps here is two lon,lat pairs joined by a bar; only the first pair
                            // becomes a point on the line, one point per record.
                            String[] split = KPILinebean.get(i).getList().get(j).get(k).getMgps().split("\\|");
                            String[] coords1 = split[0].split(",");
                            String[] coords2 = split[1].split(",");
                            double lon1 = Double.parseDouble(coords1[0]);
                            double lat1 = Double.parseDouble(coords1[1]);
                            double lon2 = Double.parseDouble(coords2[0]);
                            double lat2 = Double.parseDouble(coords2[1]);

                            // latLngs is cleared for every record, so after this loop it holds
                            // only the last record's first point.
                            if (latLngs == null) {
                                latLngs = new ArrayList<>();
                            } else {
                                latLngs.clear();
                            }
                            latLngs.add(new LatLng(lat1, lon1));
                            // A null KPIType throws here and lands in the catch; a type matching
                            // no case adds no points.
                            switch (KPIType) {
                                case "PQI":
                                    // Group 0 adds one colour per record and later groups add two;
                                    // colorValues is handed the list built so far each time.
                                    if (i == 0) {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPqi_Color()));
                                    } else {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPqi_Color()));
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPqi_Color()));
                                    }
                                    options.width(10f);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(KPILine);
                                    break;
                                case "PCI":
                                    if (i == 0) {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPci_Color()));
                                    } else {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPci_Color()));
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPci_Color()));
                                    }
                                    options.width(10f);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(KPILine);
                                    break;
                                case "RQI":
                                    if (i == 0) {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getRqi_Color()));
                                    } else {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getRqi_Color()));
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getRqi_Color()));
                                    }
                                    options.width(10f);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(KPILine);
                                    break;
                                case "RDI":
                                    // RDI records with an empty value add neither a point nor a
                                    // colour, so an RDI line can be shorter than its record list.
                                    if (KPILinebean.get(i).getList().get(j).get(k).getRdi_value().equals("")) {
                                        break;
                                    } else {
                                        if (i == 0) {
                                            KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getRdi_Color()));
                                        } else {
                                            KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getRdi_Color()));
                                            KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getRdi_Color()));
                                        }
                                        options.width(10f);
                                        options.add(new LatLng(lat1, lon1));
                                        options.colorValues(KPILine);
                                        break;
                                    }
                                case "SRI":
                                    if (i == 0) {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getSri_Color()));
                                    } else {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getSri_Color()));
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getSri_Color()));
                                    }
                                    options.width(10f);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(KPILine);
                                    break;
                                case "PSSI":
                                    if (i == 0) {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPssi_Color()));
                                    } else {
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPssi_Color()));
                                        KPILine.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(k).getPssi_Color()));
                                    }
                                    options.width(10f);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(KPILine);
                                    break;
                            }
                        }
                        // The list is created once and onButtonPressed fires at that moment;
                        // ClearKPILine only empties it later, so the host hears of the first KPI
                        // drawing alone.
                        if (polylineWithKPI == null) {
                            polylineWithKPI = new ArrayList<>();
                            onButtonPressed();
                        }
                        Log.i("画了没","嗯");
                        polylineWithKPI.add(aMap.addPolyline(options));
                        Log.i("画了","嗯");
                        // Uses the marker's position when a marker exists, else the first point of
                        // the first KPI line; either way the marker ends on the nearest KPI point.
                        if(marker==null){
                            findPNOandSetVelus(polylineWithKPI.get(0).getPoints().get(0));
                        }else{
                            findPNOandSetVelus(marker.getPosition());
                        }

                    }
                    if(selectionbar.getVisibility()==View.GONE){
                        selectionbar.setVisibility(View.VISIBLE);
                    }
                }
                // mapState becomes 2 only after all groups drew without an exception.
                mapState = 2;
            }else{
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(getActivity());
                dialog1.setCancelable(false);
                dialog1.setTitle("未查找到评定数据");
                dialog1.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog1.show();
                StatisticData.selecRoadAssetMent="";
            }
        }catch(Exception e){
            // Any exception in drawing ends here: KPI lines are removed and base lines shown
            // again, and the toast appears only when a type had been chosen.
            Log.i("有一场？","什么？");
            ClearKPILine();
            if(polylineWithLine!=null){
                for(Polyline p:polylineWithLine){
                    p.setVisible(true);
                }
            }
            if (KPIType != null) {
                Toast.makeText(context, "评定数据异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * searchPOI is given its own listener in init, so these interface methods stay empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * The progress dialog is created on the first call; status 0 shows a spinner, 4 closes it and
     * reloads the map with offline data, 1002 shows a toast, and the other listed statuses only
     * log.
     */
    @Override
    public void onDownload(int status, int completeCode, String downName) {

        if (pdialog == null) {
            pdialog = new ProgressDialog(getActivity());
        }

        switch (status) {
            case -1:
                Log.i("download","解压失败错误，数据有可能有问题，所以重新下载");
                break;
            case 0:
                pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pdialog.setMessage("正在下载地图请稍候...");
                pdialog.setCancelable(true);
                pdialog.setCanceledOnTouchOutside(false);
                pdialog.show();
                Log.i("download","正在下载");
                break;
            case 1:
                Log.i("download","正在解压");
                break;
            case 2:
                Log.i("download","等待下载");
                break;
            case 3:
                Log.i("download","暂停下载");
                break;
            case 4:
                pdialog.dismiss();
                pdialog.cancel();
                Toast.makeText(getActivity(),"下载成功",Toast.LENGTH_SHORT).show();
                aMap.setLoadOfflineData(false);
                aMap.setLoadOfflineData(true);
                aMap.reloadMap();
                Log.i("","下载成功");
                break;
            case 5:
                Log.i("download","停止下载");
                break;
            case 1002:
                Log.i("download","开始下载失败，已下载该城市地图");
                Toast.makeText(getActivity(),"下载失败，已下载该城市地图",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onCheckUpdate(boolean haveNewVersion, String name) {
        Log.i("download","Update:"+name+"--"+haveNewVersion);
    }

    @Override
    public void onRemove(boolean success, String downName, String message) {
        Log.i("download","Remove"+downName);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Setting this fragment as location source makes AMap call activate and deactivate; the
        // built-in locate button is hidden in favour of location_btn, and rotate and tilt gestures
        // are turned off.
        mUiSettings = aMap.getUiSettings();
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnMarkerDragListener(this);
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        //高德地图加载完成监听
        aMap.setOnMapLoadedListener(this);
        //屏蔽旋转手势
        mUiSettings.setRotateGesturesEnabled(false);
        //屏蔽 倾斜手势
        mUiSettings.setTiltGesturesEnabled(false);
        //显示缩放按钮
        mUiSettings.setZoomControlsEnabled(true);

    }
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * False until the first fix after onResume or a state-0 tap; onLocationChanged then adds the
     * circle and marker instead of moving them.
     */
    private boolean mFirstFix = false;
    /**
     * Resumes the map, resets per-visit flags, hides popups when isback is 2, and refreshes the
     * province label and outline.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

        if (isFrome_LiveActivity) {
            isFrome_LiveActivity = false;
        }

        // xunfei is reset so the next speech result opens the search screen again.
        mFirstFix = false;
        xunfei =true;
        if (StatisticData.isback.equals("2")) {
            if (generalPopup.isShowing()) {
                mUiSettings.setZoomPosition(2);
                location_btn.setY(ImageUtils.getHeight(getActivity()) - 300);
                generalPopup.dismiss();
            }
            if (livePopup.isShowing()) {
                livePopup.dismiss();
            }
        }


        // With a stored province the label shows it and MapUtils redraws using ProvinceName;
        // otherwise the label shows ProvinceName.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""))) {
            loc_btn.setText(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
            MapUtils.searchDrawLine(StatisticData.ProvinceName,aMap,context);
        } else {
            loc_btn.setText(StatisticData.ProvinceName);
        }


    }
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    /**
     * Mirrors onCreateView: the map is destroyed and the sensor listener and EventBus registration
     * are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mSensorHelper.unRegisterSensorListener();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called when the detail popup is dismissed: moves the zoom controls and location button back
     * down and clears the map state.
     */
    @Override
    public void disMis() {
        mUiSettings.setZoomPosition(2);
        location_btn.setY(ImageUtils.getHeight(getActivity()) - 300);
        clearMap();
    }
    /**
     * Returns to state 0: removes base and KPI polylines and the road marker, clears KPIType,
     * hides the popups and the selection bar. baseLineBean and kpiEntety are left as they are.
     */
    private void clearMap(){
        if(polylineWithLine!=null){
            for(Polyline p:polylineWithLine){
                p.remove();
            }
            polylineWithLine.clear();
        }
        ClearKPILine();
        if(marker!=null){
            marker.destroy();
        }
        if(KPIType!=null){
            KPIType=null;
        }
        if(generalPopup.isShowing()){
            mUiSettings.setZoomPosition(2);
            location_btn.setY(ImageUtils.getHeight(getActivity()) - 300);
            generalPopup.dismiss();
        }
        if(livePopup.isShowing()){
            livePopup.dismiss();
        }
        mapState = 0;
        selectionbar.setVisibility(View.GONE);
    }
    /**
     * Removes KPI polylines from the map and empties the list while keeping it allocated.
     */
    public void ClearKPILine(){

        if(polylineWithKPI!=null){
            for(Polyline p:polylineWithKPI){
                p.remove();
            }
            polylineWithKPI.clear();
        }

    }

    /**
     * 找到当前位置，最近的一条基本路线的Point
     * 放进去  找到的路况线PNO数值。
     * @param latLng
     */
    public void findBaseLineNearPNO(LatLng latLng) {
        // Picks the base polyline whose nearest point is closest to latLng, then that point's
        // index in its own point list, which follows the record order of baseEntety group tag.
        // Needs at least one polyline; the start values 100000 and 20 are replaced on the first
        // pass. Example: distances 40, 15 and 22 metres give tag 1.
        float min = 100000f;
        int tag = 20;
        for (int i = 0; i < polylineWithLine.size(); i++) {
            float minTag;
            if (i == 0) {
                min = AMapUtils.calculateLineDistance(polylineWithLine.get(i).getNearestLatLng(latLng), latLng);
                tag = 0;
            } else {
                minTag = AMapUtils.calculateLineDistance(polylineWithLine.get(i).getNearestLatLng(latLng), latLng);
                if (minTag < min) {
                    min = minTag;
                    tag = i;
                }
            }
        }
        LatLng nearestLatLngLine = polylineWithLine.get(tag).getNearestLatLng(latLng);
        // indexOf relies on LatLng equality with a point stored in the polyline's options when
        // drawLine built it.
        int index = polylineWithLine.get(tag).getOptions().getPoints().indexOf(nearestLatLngLine);

        generalPopup.setGeneralChangeData(index,tag);

        // With no marker a new one is added; otherwise the existing one is moved and its title and
        // snippet are updated.
        if(marker==null){
            Log.i("这里走到了？","222");
            if (baseEntety.getList().get(tag).getList().get(index).getCityCode() == null) {//跨市判定  1.null是没有的，else是有的
                Log.i("这里走到了？","没有好心");
                markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(30f))
                        .position(nearestLatLngLine)
                        .title(seletedRoadNumber + "  K" + baseEntety.getList().get(tag).getList().get(index).getCenterPNO().replace(".", "+")).snippet("")
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locationbtn24dp));
            } else {
                Log.i("这里走到了？","没有好心1111");
                markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(30f))
                        .position(nearestLatLngLine)
                        .title(seletedRoadNumber + "  K" + baseEntety.getList().get(tag).getList().get(index).getCenterPNO().replace(".", "+")).snippet(baseEntety.getList().get(tag).getList().get(index).getCityCode())
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locationbtn24dp));
            }
            marker = aMap.addMarker(markerOptions);
            marker.showInfoWindow();
        }else{
            marker.setPosition(nearestLatLngLine);
            marker.setTitle(seletedRoadNumber + "  " + baseEntety.getList().get(tag).getList().get(index).getCenterPNO().replace(".", "+"));
            marker.setSnippet(baseEntety.getList().get(tag).getList().get(index).getCityCode());
        }
        // The live popup follows the snapped record's centre PNO.
        livePopup.setParams(baseEntety.getList().get(tag).getList().get(index).getCenterPNO(), seletedReginCode,seletedRoadNumber);
    }
    /**
     * Replaces the marker with one at the nearest point of the nearest KPI polyline and shows that
     * record's KPI value in the snippet and the detail popup. Records are read from group 0 of
     * kpiEntety, with polyline i taken as its segment i.
     */
    private void findPNOandSetVelus(LatLng latLng){
        if (marker != null) {
            marker.destroy();
        }
        // Same nearest-line search as findBaseLineNearPNO; polylineWithKPI must hold at least one
        // polyline.
        float min = 100000f;
        int i = 20;
        for (int j = 0; j < polylineWithKPI.size(); j++) {
            float minTag;
            if (j == 0) {
                min = AMapUtils.calculateLineDistance(polylineWithKPI.get(j).getNearestLatLng(latLng), latLng);
                i = 0;
            } else {
                minTag = AMapUtils.calculateLineDistance(polylineWithKPI.get(j).getNearestLatLng(latLng), latLng);
                if (minTag < min) {
                    min = minTag;
                    i = j;
                }
            }
        }
        LatLng nearestLatLngKPI = polylineWithKPI.get(i).getNearestLatLng(latLng);
        int o = polylineWithKPI.get(i).getOptions().getPoints().indexOf(nearestLatLngKPI);
        // An RDI line leaves out the records with no RDI value, so its point o is the o-th record
        // that has one.
        for (int k = 0; "RDI".equals(KPIType) && k <= o; k++) {
            if (kpiEntety.getList().get(0).getList().get(i).get(k).getRdi_value().equals("")) {
                o++;
            }
        }
        String kpiname = null;
        // A null KPIType throws here, so a type must be set before this runs.
        switch (KPIType){
            case "PQI":
                // The point index o picks the record, as drawLineWithKPI draws one point a
                // record.
                kpiname ="  PQI"+kpiEntety.getList().get(0).getList().get(i).get(o).getPqi_value();
                break;
            case "PCI":
                kpiname ="  PCI"+kpiEntety.getList().get(0).getList().get(i).get(o).getPci_value();
                break;
            case "RQI":
                kpiname = "  RQI"+kpiEntety.getList().get(0).getList().get(i).get(o).getRqi_value();
                break;
            case "RDI":
                kpiname = "  RDI"+kpiEntety.getList().get(0).getList().get(i).get(o).getRdi_value();
                break;
            case "SRI":
                kpiname = "  SRI"+kpiEntety.getList().get(0).getList().get(i).get(o).getSri_value();
                break;
            case "PSSI":
                kpiname = "  PSSI"+kpiEntety.getList().get(0).getList().get(i).get(o).getPssi_value();
                break;
        }

        // The title uses the record's start PNO with each dot shown as a plus, and the snippet is
        // the city name followed by the KPI label and value.
        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(30f))
                .position(nearestLatLngKPI)
                .title(seletedRoadNumber + "  " + kpiEntety.getList().get(0).getList().get(i).get(o).getStartPointPNO().replace(".", "+"))
                .snippet(kpiEntety.getList().get(0).getList().get(i).get(o).getCityName() + kpiname)
                .draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locationbtn24dp));
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();

        livePopup.setParams(kpiEntety.getList().get(0).getList().get(i).get(o).getStartPointPNO(), seletedReginCode,seletedRoadNumber);
        if(livePopup.isShowing()){
            livePopup.getliveIMGData();
        }

        // The popup gets the line and record indices and switches to KPI mode; it is shown only if
        // hidden, using the same version check and button moves as drawLine.
        generalPopup.setKPIChangeData(i,o);
        generalPopup.isKPI(true);
        if (!generalPopup.isShowing()) {
            String mobileYsersion = String.valueOf(Build.VERSION.RELEASE);
            String result = mobileYsersion.split("\\.")[0];
            Double aDouble = Double.valueOf(result);
            if (aDouble >= 7.0) {
                generalPopup.show();
                mUiSettings.setZoomPosition(1);
                location_btn.setY(ImageUtils.getHeight(getActivity())/2-100);
            } else {
                generalPopup.showAtLocation(rootView,Gravity.BOTTOM,0,0);
                mUiSettings.setZoomPosition(1);
                location_btn.setY(ImageUtils.getHeight(getActivity())/2-100);
            }
        }
    }
    /**
     * The host must implement onMapLoaded, or the cast throws when the map finishes loading.
     */
    @Override
    public void onMapLoaded() {
        mapLoaded = (onMapLoaded) getActivity();
        mapLoaded.onMapLoaded();
    }
    public  interface  onMapLoaded{
        public void onMapLoaded();
    }
    public AMap getaMap() {
        return  aMap;
    }

    /**
     * Lets the host preset a state such as 4 and the road list that a tap in that state sends.
     */
    public void setKpiLinesNumber(int mapState,String kpiLinesNumber){
        this.mapState = mapState;
        this.kpiLinesNumber = kpiLinesNumber;
        Log.i("这里的mapState",""+mapState);
    }

    public void setKPIType(String KPIType){
        // A non-null type makes the chained tap response request KPI lines instead of base lines.
        this.KPIType = KPIType;
    }

    /**
     * Keeps the caller's map as params itself, so later requests clear and refill that same map.
     */
    public void baseLine(Map params){
        this.params = params;
        url=URL_BASE_LINE;
        getData();

    }


    /**
     * Listener handed in by AMap through activate; deactivate nulls it, which also stops
     * onLocationChanged from acting.
     */
    private OnLocationChangedListener mListeners;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private SensorEventHelper mSensorHelper;
    private Circle mCircle;
    private Marker locationMarker;

    /**
     * Last good fix, used by the location button to move the camera.
     */
    private LatLng locatuonLatLng;
    /**
     * 激活定位
     */
    public void activate(OnLocationChangedListener listener) {
        // The client is created and started only when none exists, in high-accuracy mode with a
        // 20000 ms interval, and its fixes go to onLocationChanged.
        mListeners = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求
            mLocationOption.setInterval(20000);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void deactivate() {
        // Stops and destroys the client and drops it, so the next activate builds a new one.
        mListeners = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /*
    * 根据定位结果更新图标显示状态
    * */
    private  void addCircle(LatLng latlng, double radius) {
        // The circle is centred on the fix with the fix accuracy as radius and kept in mCircle for
        // later updates.
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    private  void addMarker(LatLng latlng) {
        // Any earlier location marker is destroyed first; the 0.5 anchors centre the icon on the
        // point.
        if (locationMarker != null) {
            locationMarker.destroy();
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                this.getResources(), R.mipmap.navi_map_gps_locked)));
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        locationMarker = aMap.addMarker(options);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Acts only while activated and on error code 0; other errors are logged.
        if (mListeners != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                locatuonLatLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                // The fix is also stored in StatisticData's static fields.
                StatisticData.Latitude=amapLocation.getLatitude();
                StatisticData.Longitude=amapLocation.getLongitude();
                // The first fix adds the circle and marker and hands the marker to the sensor
                // helper; later fixes only move and resize them.
                if (!mFirstFix) {
                    mFirstFix = true;
                    addCircle(locatuonLatLng, amapLocation.getAccuracy());//添加定位精度圆
                    addMarker(locatuonLatLng);//添加定位图标
                    mSensorHelper.setCurrentMarker(locationMarker);//定位图标旋转
                } else {
                    mCircle.setCenter(locatuonLatLng);
                    mCircle.setRadius(amapLocation.getAccuracy());
                    locationMarker.setPosition(locatuonLatLng);
                }

              // Each good fix is uploaded.
              upGps(amapLocation);

                if (isFistLocation) {
                    isFistLocation = false;
                }
            } else {
                Log.i("有错误", amapLocation.getErrorInfo());
            }
        }
    }
    /**
     * 上传当前位置
     * @param amapLocation
     */
    private void upGps(AMapLocation amapLocation){
        // Uploads the fix to two endpoints only when getZGGKuser_ren returns a non-empty value;
        // responses are ignored and failures only logged.
        double latitude = amapLocation.getLatitude();//获取纬度
        double longitude = amapLocation.getLongitude();//获取经度
        float accurcy = amapLocation.getAccuracy();//获取精度信息
        if(!TextUtils.isEmpty(Userutils.getZGGKuser_ren())) {
            if (gpsBean == null) {
                gpsBean = new GpsBean();
            }
            gpsBean.setXCR(Userutils.getZGGKuser_ren());
            gpsBean.setJD(String.valueOf(longitude));
            gpsBean.setWD(String.valueOf(latitude));
            // Accuracy over 30 is sent as state 1, otherwise 0: 45 gives 1 and 30 gives 0. The
            // same value goes out as strength.
            if (accurcy > 30) {
                gpsBean.setGPSSTATE("1");
                strength ="1";
            } else {
                gpsBean.setGPSSTATE("0");
                strength ="0";
            }
            Gson gson = new Gson();
            String s = gson.toJson(gpsBean);
            // gpsBean is serialised with Gson and sent as the json form field.
            OkHttpUtils.post().url(getString(R.string.zg_base_url) + "SaveGPS")
                    .addParams("json", s).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("MainMap_Fragment", "获取失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                        }
                    });
            // The second upload sends the user name, coordinates and strength as separate form
            // fields.
            OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/user/setBusinessGps.json")
                    .addParams("userName", Userutils.getZGGKuser_ren())
                    .addParams("lon", String.valueOf(longitude))
                    .addParams("lat", String.valueOf(latitude))
                    .addParams("strength", strength)
                    .build()
                    .execute(new AESCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("MainMap_Fragment", "获取失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                        }
                    });
        }
    }

    /**
     * Host callback; onAttach requires the activity to implement it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }
}
