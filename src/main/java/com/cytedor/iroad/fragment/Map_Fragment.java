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
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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

public class Map_Fragment extends Fragment implements AMap.OnMapClickListener, AMap.OnMapLongClickListener,
        AMap.OnMarkerDragListener, AMap.OnMapLoadedListener, LocationSource,
        AMapLocationListener, View.OnClickListener, OnPopupDisMissListener, GeocodeSearch.OnGeocodeSearchListener, OfflineMapManager.OfflineMapDownloadListener {
    private OnFragmentInteractionListener mListener;

    /*获取点击地图所需数据*/
    private String URL_LONG_CLICK_LINE = "statistic/map/searchRangeDistanceRoadNumber.json";
        /*获取base线的数据*/

    private String URL_BASE_LINE = "statistic/map/searchMapRoadData.json";

        /*获取KPI线的数据*/
    private String URL_KPI_LINE = "statistic/map/searchRoadTrafficByRoadNumber_result.json";
    private String URL_Select1ForLINES = "statistic/map/searchLatelyRoadNumber.json";

    @InjectView(R.id.btn_luxian)
    ImageView luxian_btn;
    @InjectView(R.id.btn_lukuang)
    ImageView lukuang_btn;
    @InjectView(R.id.btn_liveonline)
    ImageView live_btn;
    @InjectView(R.id.location_btn)
    ImageView location_btn;
  /*
        存储的数据
    */

    private List<City> ProvinceList;
    private DBManager dbManager;
    private AMap aMap;
    /*地图使用的UI*/
    private UiSettings mUiSettings;
    /*获取highmap中的线需要的bean*/
    private List<MapLongClickEntety.ListBeanX> baseLineBean;
    /*获取KPI等带颜色线的bean*/
    private List<MapDrawLineWithKPI.ListBeanX> KPILinebean;


    private GpsBean gpsBean;
    private String strength;


    /*landLog操作的器材*/
    private List<LatLng> latLngs;
    private Polyline polyline;
    private MarkerOptions markerOptions;
    private Marker marker;

    private String seletedRoadNumber;
    private String seletedReginCode;
    private OfflineMapManager offlineMapManager;
    private ProgressDialog dialog;
    private MapLongClickEntety baseEntety;

    private List<Polyline> polylineWithKPI;


    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListeners;
    private Circle mCircle;
    private Marker locationMarker;
    private SensorEventHelper mSensorHelper;
    /**
     * Alpha 180 of 255 keeps the stroke mostly opaque, while 10 of 255 (about 4%) leaves the
     * accuracy fill nearly clear.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private GeocodeSearch searchPOI;
    private GeocodeSearch geocoderSearch;


    //滑块和KPI检测的滑块
    private GeneralRoadDetailsPopup generalPopup;
    private KPIswitch switchPopup;
    private LiveOnlinePopup livePopup;
    private Map<String, String> params;
    private String url;
    /*地图状态标识*/
    private int mapState = 0;
    /*KPI检测共用一个URL，用一个Type标识KPI检测类型*/
    private String KPIType = null;
    private List<String> isRoadAssetMentList;
    private MapDrawLineWithKPI kpiEntety;

    private String kpiLinesNumber;
    private int navagationBarHight = -1;

    private boolean isFrome_LiveActivity = false;
    private String Frome_LiveActivity_PNO;
    private boolean isFistLocation = true;


    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The host activity must implement OnFragmentInteractionListener; attaching to any
            // other activity throws.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private MapView mapView;
    private View rootView;

    @InjectView(R.id.select_province)
    TextView loc_btn;

    @InjectView(R.id.search_bar_4)
    TextView search_bar_4;     //用于从首页打开的搜索页面
    @InjectView(R.id.search_iv_4)
    ImageView search_iv_4;      //用于从首页打开的搜索页面
    @InjectView(R.id.input_box)//搜索的弹窗按钮
            EditText input_box;
    @InjectView(R.id.selectionbar)
    LinearLayout selectionbar;//左右移动的按钮

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_main_map, container, false);
        // Registered here and released only in onDestroy, so events keep arriving while the view
        // is gone. A second onCreateView before onDestroy would register again, which EventBus
        // rejects.
        EventBus.getDefault().register(this);
        ButterKnife.inject(this, rootView);
        mapView = ((MapView) rootView.findViewById(R.id.MainMap));
        // MapView needs onCreate before getMap below. Its other lifecycle calls are forwarded in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 goes to the activity's callback; this fragment does not handle it.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    0);
        }
        if (aMap == null) {
            aMap = mapView.getMap();
            /*监听单击事件*/
            aMap.setOnMapClickListener(this);
            /*监听长按事件*/
            aMap.setOnMapLongClickListener(this);
            /*高德地图的初始化设置*/
            setUpMap();
        }
        offlineMapManager = new OfflineMapManager(getActivity(), this);
        try {
            // The province download starts each time the view is created. Progress and completion
            // arrive in onDownload.
            offlineMapManager.downloadByProvinceName("云南");
            offlineMapManager.updateOfflineMapProvinceByName("云南");
        } catch (AMapException e) {
            e.printStackTrace();
        }

        init();
        return rootView;
    }

    private RecognizerDialog recognizerDialog;
    private StringBuffer resultBuffer;
    private Context context;
    LSpeechManager manager;

    private void init() {

        context = getContext();

        speechRecognizer = SpeechRecognizer.createRecognizer(getActivity(), mInitListener);

        recognizerDialog = new RecognizerDialog(getActivity(), mInitListener);
        resultBuffer = new StringBuffer();
        manager = new LSpeechManager(getActivity());
        input_box.setFocusable(true);
        // 确保在获取焦点时获得焦点
        input_box.setFocusableInTouchMode(true);
        // 请求获得焦点
        input_box.requestFocus();
        // Replaces the listener ButterKnife bound to input_box, because init runs after inject.
        // Both open SearchActivity with an empty "yuyin".
        input_box.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Log.i("走二环里", "1123132");
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("yuyin", "");
                startActivity(intent);
            }
        });
        manager.setResultListener(new LSpeechManager.LSpeechResultListener() {
            @Override
            public void onSuccess(String results) {
                input_box.setText(results);
            }

            @Override
            public void onError(String results) {

            }

            @Override
            public void onStart() {

            }
        });
        /*方向传感器初始化*/
        /*进入界面后开启方向传感器的监听*/
        mSensorHelper = new SensorEventHelper(context);
    /*判断是否需要使用方向传感器*/
        if (mSensorHelper != null) {
      /*注册OritationSensor传感器监听*/
            mSensorHelper.registerSensorListener();
        }
/*
        初始化ProvinceName
         */
        if (SharedPreferencesUtil.getlocation(context, "provincename", "").isEmpty()) {
            // With no saved province, the defaults "全国" and "000000" are used.
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        } else {
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(context, "provincename", "");
            StatisticData.regionCode = SharedPreferencesUtil.getlocation(context, "provincename_code", "");
        }

        searchPOI = new GeocodeSearch(context);
        // This listener handles reverse geocoding for taps in state 0; the fragment's own
        // onRegeocodeSearched is empty.
        searchPOI.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override//根据经纬度查询地址
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                Log.i("走了吗", "没有");
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null
                        || regeocodeResult.getRegeocodeAddress().getFormatAddress() == null
                        ) {

                } else {
                    if (regeocodeResult.getRegeocodeAddress().getProvince() != null && !regeocodeResult.getRegeocodeAddress().getProvince().equals("")) {
                        if (!StatisticData.ProvinceName.equals(regeocodeResult.getRegeocodeAddress().getProvince())) {
                            StatisticData.ProvinceName = regeocodeResult.getRegeocodeAddress().getProvince();
                            // Only the first two characters of the province name are stored.
                            // StatisticData.ProvinceName keeps the full name for the city lookup
                            // below.
                            SharedPreferencesUtil.saveString(getActivity(), "provincename", StatisticData.ProvinceName.substring(0, 2));
                            Log.i("AdCode", regeocodeResult.getRegeocodeAddress().getAdCode());
                            // The stored region code is the first two digits of the adCode
                            // followed by "0000"; "123456" becomes "120000".
                            // StatisticData.regionCode itself is set by the city lookup below, not
                            // from this value.
                            SharedPreferencesUtil.saveString(getActivity(), "provincename_code", regeocodeResult.getRegeocodeAddress().getAdCode().substring(0, 2) + "0000");
                            MapUtils.searchDrawLine(StatisticData.ProvinceName, aMap, context);
                        } else LoadingUtils.closeDialogLoad();

                    } else {
                        StatisticData.ProvinceName = "全国";
                        StatisticData.regionCode = "000000";
                        LoadingUtils.closeDialogLoad();
                    }
                    Log.i("省份记录", SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""))) {
                        loc_btn.setText(StatisticData.ProvinceName);
                    } else
                        loc_btn.setText(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
                    if (dbManager == null)
                        dbManager = new DBManager(context);
                    // The city list is read from the database once and reused by later searches.
                    if (ProvinceList == null)
                        ProvinceList = dbManager.getAllCities(true);
                    // regionCode changes only when a city name equals ProvinceName exactly. With
                    // no match it keeps its previous value.
                    for (City city : ProvinceList) {
                        if (city.getName().equals(StatisticData.ProvinceName)) {
                            StatisticData.regionCode = city.getCode();
                            Log.i("省份编码", StatisticData.regionCode);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                ///根据地址的得到的经纬度
            }
        });


        /*PopupwindowGeneralRoadDetails:基础线路的PopupWindow*/
        generalPopup = new GeneralRoadDetailsPopup(context, rootView);
        generalPopup.setOnPopupDisMissListener(this);
        /*背景滑块的PopupWindow*/
        switchPopup = new KPIswitch(context);
        /*实时路况的的PopupWindow*/
        livePopup = new LiveOnlinePopup(context);
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {

                        // This difference between the root height and this view's height changes
                        // when system bars or the keyboard take space. Open popups are dismissed
                        // and shown again so they lay out against the new size.
                        int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();

                        // navagationBarHight starts at -1, so the first layout pass always counts
                        // as a change.
                        if (navagationBarHight != heightDiff) {

                            navagationBarHight = heightDiff;
                            if (generalPopup.isShowing()) {
                                generalPopup.dismiss();
                                // The release's major version (before the first dot) is compared.
                                // "7.1.1" gives 7.0 and uses show(), while "6.0" gives 6.0 and
                                // uses showAtLocation at the bottom.
                                String release = String.valueOf(Build.VERSION.RELEASE);
                                String substring = release.split("\\.")[0];
                                Double aDouble = Double.valueOf(substring);
                                if (aDouble >= 7) {
                                    generalPopup.show();
                                    mUiSettings.setZoomPosition(1);
                                    location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
                                } else {
                                    generalPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                    mUiSettings.setZoomPosition(1);
                                    location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
                                }
                                generalPopup.update();
                            }
                            if (livePopup.isShowing()) {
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

    @OnClick({R.id.select_province, R.id.input_box, R.id.search_iv_4, R.id.location_btn, R.id.btn_luxian, R.id.btn_lukuang, R.id.btn_liveonline})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_province://城市选择
                StatisticData.isback = "1";
                Intent intentLoc = new Intent(getActivity(), LocSelectActivity.class);
                intentLoc.putExtra("select_province", StatisticData.ProvinceName);
                startActivity(intentLoc);
                break;

            case R.id.input_box: {//跳到搜索页面
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("yuyin", "");
                startActivity(intent);

            }
            break;
            case R.id.search_iv_4://录音
                getPersimmions_audio();//动态的获得权限
                break;
            case R.id.location_btn:
                // Acts only once activate has created the location client. The camera goes to the
                // last fix at zoom 10.
                if (mlocationClient != null) {
                    mlocationClient.startLocation();
                    if (locatuonLatLng != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locatuonLatLng, 10));
                    }
                }
                break;
            case R.id.btn_luxian:
                Log.i("polyline的状态和值", polyline == null ? "null" : polyline.isVisible() + polyline.toString());
                StatisticData.selecRoadAssetMent = "";//终结检测线路状态

                // A hidden base line means KPI lines are showing, so it is shown again and redrawn
                // from baseLineBean. Otherwise the selected road's base line is fetched again.
                if (polyline != null && !polyline.isVisible()) {
                    polyline.setVisible(true);
                    mapState = 1;
                    ClearKPILine();
                    kpiEntety = null;
                    drawLine();
                    generalPopup.isKPI(false);
                } else {
                    if (params == null)
                        params = new HashMap<>();
                    else
                        params.clear();
                    params.put("regionCode", seletedReginCode);
                    params.put("roadNumber", seletedRoadNumber);
                    params.put("user_id", Userutils.getUser_id());
                    url = URL_BASE_LINE;
                    getData();
                }
                break;
            case R.id.btn_lukuang:
                switchPopup.showAtLocation(rootView, Gravity.RIGHT, 0, 0);
                break;
            case R.id.btn_liveonline:

                Log.i("手机版本号是:", "" + Build.VERSION.RELEASE);
                String release = String.valueOf(Build.VERSION.RELEASE);
                // Same major-version check as in onGlobalLayout.
                String substring = release.split("\\.")[0];
                Double aDouble = Double.valueOf(substring);
                if (aDouble >= 7) {
                    livePopup.showAsDropDown(rootView);

                } else {
                    livePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }


                livePopup.getliveIMGData();
                break;

        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    private final int SDK_PERMISSION_REQUEST_VIDEO = 129;
    private Properties prop;

    @TargetApi(23)
    private void getPersimmions_audio() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale should be shown, a confirm dialog comes first, and the request
                // follows only on "确定".
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    showMessageOKCancel("您需要授权麦克风功能",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                                            129);
                                }
                            });
                } else {
                    prop = new Properties();
                    try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                        // If build.prop cannot be read, prop is still the empty Properties created
                        // above. The vendor property checks then all fail and the display-id check
                        // decides.
                        prop.load(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Any one of the three vendor build properties selects the branch that honours
                    // the stored denial flag.
                    if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null) {
                        if (SharedPreferencesUtil.getPhotoState(getActivity())) {
                            Toast.makeText(getActivity(),"请去手机设置里设置权限",Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                                    129);
                        }
                    } else if (getMeizuFlymeOSFlag().toLowerCase().contains("flyme")) {
                        if (SharedPreferencesUtil.getPhotoState(getActivity())) {

                            Toast.makeText(getActivity(),"请去手机设置里设置权限",Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                                    129);
                        }
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                                129);
                    }

                }
            } else {
                // Permission already held, so the recognizer is configured and its dialog opened
                // directly.
                setParam();
                recognizerDialog.setListener(mRecognizerDialogListener);
                recognizerDialog.show();
                Toast.makeText(getActivity(), "请开始说话...", Toast.LENGTH_SHORT).show();

            }
        }
    }


    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 129:
                // 129 is the code of every RECORD_AUDIO request in this class, the same value as
                // SDK_PERMISSION_REQUEST_VIDEO. The requests go through the activity, so this
                // method sees them only if the host passes the result on.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "已授权", Toast.LENGTH_SHORT).show();
                    setParam();
                    recognizerDialog.setListener(mRecognizerDialogListener);
                    recognizerDialog.show();
                    Toast.makeText(getActivity(), "请开始说话...", Toast.LENGTH_SHORT).show();

                } else {
                    // A denial is remembered. On devices matching the vendor checks in
                    // getPersimmions_audio, the next tap shows a toast pointing to system settings
                    // instead of requesting again.
                    SharedPreferencesUtil.savePhotoState(getActivity(), true);
                    Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                break;
        }
    }

    private HashMap<String, String> mRecoginizerResult = new LinkedHashMap<>();
    private String mEngineType = "cloud";
    private boolean xunfei = true;

    public void setParam() {

        // Passing null for PARAMS clears earlier parameters before the new ones are set.
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);
        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

        String lag = "mandarin";
        if (lag.equals("en_us")) {
            // 设置语言
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            // 设置语言
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter(SpeechConstant.ACCENT, lag);
        }

        // Silence limits in milliseconds: 4000 before speech starts, 1000 after it ends. ASR_PTT
        // "0" returns text without punctuation.
        speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");

        speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");

        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");

        speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private void printResult(RecognizerResult results) {


        String text = JsonParser.parseIatResult(results.getResultString());


        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result's "sn" field keys the text, and optString gives "" when it is missing. The
        // map is cleared at the end of every call, so it holds only this result.
        mRecoginizerResult.put(sn, text);

        // An empty input box resets the buffer. Otherwise the new text is appended to what earlier
        // results left in it.
        if (TextUtils.isEmpty(input_box.getText().toString().trim())) {
            resultBuffer.delete(0, resultBuffer.length());
        }
        String key = null;
        for (Iterator iterator = mRecoginizerResult.keySet().iterator(); iterator.hasNext(); ) {
            key = (String) iterator.next();
            resultBuffer.append(mRecoginizerResult.get(key));
        }

        input_box.setText(resultBuffer.toString());
        input_box.setSelection(input_box.length());
        mRecoginizerResult.clear();
        Log.i("走了几遍", "两边是吧");
        // Runs at most once. xunfei is set false inside, and only onResume sets it back, so only
        // the first result after a resume opens SearchActivity.
        while (xunfei) {
            Intent intent = new Intent(context, SearchActivity.class);
            Log.i("语音值", resultBuffer.toString() + "");
            intent.putExtra("yuyin", resultBuffer.toString());
            startActivity(intent);
            input_box.setText("");

            xunfei = false;
        }


    }

    private SpeechRecognizer speechRecognizer;
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d("MainMapFragment", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.e("MainMapFragment", "初始化失败，错误码：" + code);
            } else {
                Log.e("MainMapFragment", "初始化成功");
            }

        }
    };
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.i("走了两边", "是的是的");
            if (null != results) {
                printResult(results);
            }
        }

        @Override
        public void onError(SpeechError error) {
            Log.e("MainMapFragment", error.getPlainDescription(true));
        }
    };

    /**
     * 小米
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * 魅族
     */
    public static String getMeizuFlymeOSFlag() {
        // The default is "", so the caller's toLowerCase gets a string when the property cannot be
        // read.
        return getSystemProperty("ro.build.display.id", "");
    }

    /**
     * Reads a system property by reflection on android.os.SystemProperties.get(String, String).
     * The method is static, so the receiver passed to invoke is ignored. Any exception leaves
     * defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;

        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            value = (String) get.invoke(clz, key, defaultValue);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Snaps latLng onto the base line and moves or creates the marker there. It needs polyline,
     * latLngs and baseEntety from a drawn base line. latLngs holds the base points in drawLine
     * order, so indexOf maps the snapped point to that order and pointAt finds its entry.
     */
    public void findBaseLineNearPNO(LatLng latLng) {
        LatLng nearestLatLng = polyline.getNearestLatLng(latLng);
        int index = latLngs.indexOf(nearestLatLng);
        //获取标签 ，简便的将初始Marker指定为默认颜色。
        if (marker == null) {
            if (pointAt(index).getCityCode() == null) {
                markerOptions = new MarkerOptions().
                        icon(BitmapDescriptorFactory.defaultMarker(30)).position(nearestLatLng).
                        title(seletedRoadNumber + "  K" + pointAt(index).getCenterPNO().replace(".", "+")).
                        snippet("").draggable(true).icon(BitmapDescriptorFactory.
                        fromResource(R.drawable.ic_locationbtn24dp));

            } else {
                markerOptions = new MarkerOptions().
                        icon(BitmapDescriptorFactory.defaultMarker(30)).position(nearestLatLng).
                        title(seletedRoadNumber + "  K" + pointAt(index).getCenterPNO().replace(".", "+")).
                        snippet(pointAt(index).getCenterPNO()).draggable(true).icon(BitmapDescriptorFactory.
                        fromResource(R.drawable.ic_locationbtn24dp));
            }
            marker = aMap.addMarker(markerOptions);
            marker.showInfoWindow();
        } else {
            if (pointAt(index).getCityCode() == null) {
                marker.setPosition(nearestLatLng);
                marker.setTitle(seletedRoadNumber + "  " + pointAt(index).getCenterPNO().replace(".", "+"));
                marker.setSnippet("");

            } else {
                marker.setPosition(nearestLatLng);
                marker.setTitle(seletedRoadNumber + "  " + pointAt(index).getCenterPNO().replace(".", "+"));
                marker.setSnippet(pointAt(index).getCenterPNO());
            }

        }
        // Points the live popup at the stake of the snapped point.
        livePopup.setParams(pointAt(index).getCenterPNO(), seletedReginCode, seletedRoadNumber);

    }

    /**
     * The entry of baseEntety at a position of latLngs, which runs through all blocks in order.
     */
    private MapLongClickEntety.ListBeanX.ListBean pointAt(int index) {
        return pointAt(baseEntety, index);
    }

    /** The same for the road line of the search screens' maps (MainMap_Fragment, MainMap_Fragment1). */
    static MapLongClickEntety.ListBeanX.ListBean pointAt(MapLongClickEntety entety, int index) {
        for (MapLongClickEntety.ListBeanX block : entety.getList()) {
            if (index < block.getList().size()) {
                return block.getList().get(index);
            }
            index -= block.getList().size();
        }
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {

        Log.i("这里的mapState", mapState + "");
        // mapState is 0 when nothing is selected (clearMap), 1 for a base line (drawLine) and 2
        // for KPI lines (drawLineWithKPI). 4 comes from setKpiLinesNumber. Other values ignore
        // taps.
        switch (mapState) {
            case 0:
                // In state 0 the map is cleared and the tapped point is reverse geocoded, which
                // may switch the province.
                aMap.clear();
                mFirstFix = false;
                Log.i("走的这里？", "what?");
                searchPOI.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 0, GeocodeSearch.AMAP));

                break;
            case 1:
                findBaseLineNearPNO(latLng);
                if (livePopup.isShowing()) {
                    livePopup.getliveIMGData();
                }
                break;
            case 2:
                findPNOandSetVelus(latLng);

                break;
            case 4:
                search_iv_4.setVisibility(View.GONE);//首页传来的搜索选择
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
                // State 4 sends the tapped point with kpiLinesNumber. The searchLatelyRoadNumber
                // response supplies region code and road number, which are then used to request
                // KPI lines.
                url = URL_Select1ForLINES;
                if (params == null)
                    params = new HashMap<>();
                else
                    params.clear();
                params.put("regionCode", StatisticData.regionCode);
                params.put("roadNumberList", kpiLinesNumber);
                params.put("lon", latLng.longitude + "");
                params.put("lat", latLng.latitude + "");
                params.put("user_id", Userutils.getUser_id());

                getData();
                break;
            default:

                break;

        }

    }

    @Override//长按地图
    public void onMapLongClick(LatLng latLng) {
        StatisticData.selecRoadAssetMent = "";//终结检测线路状态
        clearMap();
        if (params == null)
            params = new HashMap<>();
        else
            params.clear();
        LoadingUtils.showDialogLoad(getContext());
        params.put("regionCode", StatisticData.regionCode);
        params.put("user_id", Userutils.getUser_id());
        String lon = latLng.longitude + "";
        String lat = latLng.latitude + "";
        // Drops the last three characters of the decimal text. For example, "102.7123456" becomes
        // "102.7123", so the server gets a shortened coordinate.
        params.put("lon", lon.substring(0, lon.length() - 3));
        params.put("lat", lat.substring(0, lat.length() - 3));
        params.put("isGpsList", "0");


        url = URL_LONG_CLICK_LINE;
        getData();

    }


    /**
     * Switch on stores the KPI type and requests KPI lines for the selected road. Nothing is
     * requested while params is null, which holds until a long click, a state-4 tap or baseLine
     * creates it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Changed(EventBus_Switch s) {
        if (s.isSwitch()) {
            if (KPIType != null) {
                KPIType = s.getType();
                if (params != null) {
                    params.clear();
                    params.put("regionCode", seletedReginCode);
                    params.put("roadNumber", seletedRoadNumber);
                    params.put("user_id", Userutils.getUser_id());
                    url = URL_KPI_LINE;
                    getData();
                }

            } else {
                KPIType = s.getType();
                if (params != null) {
                    params.clear();
                    params.put("regionCode", seletedReginCode);
                    params.put("roadNumber", seletedRoadNumber);
                    params.put("user_id", Userutils.getUser_id());
                    url = URL_KPI_LINE;
                    getData();
                }

            }
        } else {
            // Switch off drops the KPI lines and draws the base line again.
            KPIType = null;
            ClearKPILine();
            drawLine();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveFull2Lite(liveOnlineFull2lite pno) {
        // Acts only while the live popup is showing. isFrome_LiveActivity stays true until the
        // next onResume.
        if (livePopup.isShowing()) {
            isFrome_LiveActivity = true;
            livePopup.setParams(pno.getPNO(), seletedReginCode, seletedRoadNumber);
            livePopup.getliveIMGData();
            double flagPNO = Double.valueOf(pno.getPNO());
            int index1 = 0;
            int index2 = 0;
            double tag = Double.valueOf(baseLineBean.get(0).getList().get(0).getCenterPNO());
            double min = Math.abs(tag - flagPNO);
            int y = baseLineBean.size();
            for (int i = 0; i < y; i++) {
                for (int j = 0; j < baseLineBean.get(i).getList().size(); j++) {
                    double min1 = Math.abs(Double.valueOf(baseLineBean.get(i).getList().get(j).getCenterPNO()) - flagPNO);
                    if (min1 < min) {
                        min = min1;
                        index1 = i;
                        index2 = j;


                    }
                }
            }
            String[] la1 = baseLineBean.get(index1).getList().get(index2).getMgps().split(",");
            double lon1 = Double.parseDouble(la1[0]);
            double lat1 = Double.parseDouble(la1[1]);
            findBaseLineNearPNO(new LatLng(lat1, lon1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isback(String s) {
        KPIType = null;
        ClearKPILine();
        if (aMap == null) {
            aMap = mapView.getMap();
            /*监听单击事件*/
            aMap.setOnMapClickListener(this);
            /*监听长按事件*/
            aMap.setOnMapLongClickListener(this);
            /*高德地图的初始化设置*/
            setUpMap();
        }
        if (s.equals("1")) {
            if (kpiEntety != null) {
                drawLine();
                kpiEntety = null;
            } else {
                generalPopup.dismiss();
            }
        } else if (s.equals("4")) {
            DrawLineMap activity = (DrawLineMap) getActivity();
            activity.finish();
        } else {
            if (kpiEntety != null) {
                drawLine();
                kpiEntety = null;
            } else {
                searchActivitySigle activity = (searchActivitySigle) getActivity();
                activity.finish();
            }
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker dragMark) {
        // While dragging, the marker is held on the base line at the nearest point, and the live
        // popup follows that point.
        LatLng nearestLatLng = polyline.getNearestLatLng(dragMark.getPosition());
        int index = latLngs.indexOf(nearestLatLng);
        dragMark.setPosition(nearestLatLng);
        if (pointAt(index).getCityCode() == null) {
            dragMark.setTitle(seletedRoadNumber + "  ");
        } else {
            dragMark.setTitle(seletedRoadNumber + "  " + pointAt(index).getCityCode());
        }
        dragMark.setSnippet(pointAt(index).getCenterPNO().replace(".", "+"));
        livePopup.setParams(pointAt(index).getCenterPNO(), seletedReginCode, seletedRoadNumber);

    }

    @Override
    public void onMarkerDragEnd(Marker dragMark) {
        // Only in KPI state is the marker value recomputed when the drag ends.
        switch (mapState) {
            case 2:
                findPNOandSetVelus(dragMark.getPosition());
                break;
            default:
                break;
        }
    }

    public void getData() {
        LoadingUtils.showDialogLoad(context);
        final String requestUrl = url;
        OkHttpUtils.post()
                .url(getString(R.string.base_url) + url)
                .params(params)
                .build()
                .execute(new AESCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingUtils.closeDialogLoad();
                        Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The branch is chosen from the url this request was sent with, so another
                        // getData call made before this response returns does not change how it is
                        // parsed. The case labels must stay equal to the URL_ constants.
                        switch (requestUrl) {
                            case "statistic/map/searchMapRoadData.json":
                                baseEntety = JsonUtil.json2Bean(response, MapLongClickEntety.class);
                                if (baseEntety != null) {
                                    if (baseEntety.getList() != null) {
                                        baseLineBean = baseEntety.getList();
                                        seletedRoadNumber = baseEntety.getRoadNumber();
                                        // seletedReginCode comes from the first block; later KPI
                                        // and live requests use it.
                                        seletedReginCode = baseEntety.getList().get(0).getRegionCode();
                                        if (baseEntety.isIsRoadAssetMent())
                                            lukuang_btn.setVisibility(View.VISIBLE);
                                        else
                                            lukuang_btn.setVisibility(View.GONE);

                                        if (baseEntety.isIsRoadFrontImg()) {
                                            live_btn.setVisibility(View.VISIBLE);
                                            livePopup.setParams(baseEntety.getList().get(0).getList().get(0).getCenterPNO(), seletedReginCode, seletedRoadNumber);
                                        } else
                                            live_btn.setVisibility(View.GONE);
                                        if (baseEntety.getIsRoadAssetMentList() != null) {
                                            switchPopup.setmData(baseEntety.getIsRoadAssetMentList());
                                            drawLine();
                                            // Only the base-line endpoint notifies the host; the
                                            // long-click endpoint below does not.
                                            onButtonPressed();
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                break;

                            case "statistic/map/searchRangeDistanceRoadNumber.json":
                                Log.i("这里走了吗,加上返回值", response);
                                baseEntety = JsonUtil.json2Bean(response, MapLongClickEntety.class);
                                if (baseEntety != null) {
                                    if (baseEntety.getList() == null) {
                                        Log.i("走了", "嗯嗯呃");
                                        break;
                                    } else {
                                        baseLineBean = baseEntety.getList();
                                        seletedRoadNumber = baseEntety.getRoadNumber();
                                        seletedReginCode = baseEntety.getList().get(0).getRegionCode();
                                        if (baseEntety.isIsRoadAssetMent())
                                            lukuang_btn.setVisibility(View.VISIBLE);
                                        else
                                            lukuang_btn.setVisibility(View.GONE);
                                        if (baseEntety.isIsRoadFrontImg()) {
                                            live_btn.setVisibility(View.VISIBLE);
                                            livePopup.setParams(baseEntety.getList().get(0).getList().get(0).getCenterPNO(), seletedReginCode, seletedRoadNumber);
                                        } else
                                            live_btn.setVisibility(View.GONE);
                                        if (baseEntety.getIsRoadAssetMentList() != null) {
                                            switchPopup.setmData(baseEntety.getIsRoadAssetMentList());
                                            drawLine();
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                break;
                            case "statistic/map/searchRoadTrafficByRoadNumber_result.json":
                                kpiEntety = JsonUtil.json2Bean(response, MapDrawLineWithKPI.class);
                                if (kpiEntety != null) {
                                    KPILinebean = kpiEntety.getList();
                                    generalPopup.setKpiEntety(kpiEntety, 1);
                                    drawLineWithKPI();
                                }
                                break;

                            case "statistic/map/searchLatelyRoadNumber.json":
                                // params is reused for the follow-up KPI request. getData is
                                // called from inside this handler, and the closeDialogLoad after
                                // the switch runs once that request has been issued.
                                params.clear();
                                CodeNumber codeNumber = JsonUtil.json2Bean(response, CodeNumber.class);
                                seletedReginCode = codeNumber.getRegionCode();
                                seletedRoadNumber = codeNumber.getRoadNumber();
                                params.put("regionCode", seletedReginCode);
                                params.put("roadNumber", seletedRoadNumber);
                                params.put("user_id", Userutils.getUser_id());
                                url = URL_KPI_LINE;
                                getData();


                                break;
                        }
                        LoadingUtils.closeDialogLoad();
                    }
                });
    }

    /**
     * Rebuilds the base line from baseLineBean: removes the old polyline, draws a new one, fits
     * the camera, replaces the marker on the first point and sets mapState to 1.
     */
    public void drawLine() {
        if (latLngs == null)
            latLngs = new ArrayList<>();
        else
            latLngs.clear();
        if (polyline != null)
            polyline.remove();
        if (baseLineBean != null && baseLineBean.size() > 0)
            for (int i = 0; i < baseLineBean.size(); i++) {
                for (int j = 0; j < baseLineBean.get(i).getList().size(); j++) {
                    // mgps is "lon,lat" while LatLng takes latitude first, so the parts are
                    // swapped.
                    String[] la1 = baseLineBean.get(i).getList().get(j).getMgps().split(",");
                    Log.i("这里的bean类", baseLineBean.get(i).getList().get(j).getMgps());
                    double lon1 = Double.parseDouble(la1[0]);
                    double lat1 = Double.parseDouble(la1[1]);
                    latLngs.add(new LatLng(lat1, lon1));
                }
            }
        PolylineOptions pop = new PolylineOptions().addAll(latLngs).width(10).color(Color.parseColor("#9876AA"));
        polyline = aMap.addPolyline(pop);
        LatLngBounds.Builder build = new LatLngBounds.Builder();
        // Only every fifth point goes into the bounds; 12 points give indices 0, 5 and 10. The
        // camera then fits those with 120 px padding.
        for (int i = 0; i < latLngs.size(); i++) {
            if (i % 5 == 0 || i == 0)
                build.include(latLngs.get(i));
        }
        LatLngBounds bounds = build.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));


        //获取标签 ，简便的将初始Marker指定为默认颜色。
        selectionbar.setVisibility(View.VISIBLE);
        if (baseLineBean != null && baseLineBean.size() > 0)
            if (baseLineBean.get(0).getList().get(0).getCityCode() == null) {
                markerOptions = new MarkerOptions().
                        icon(BitmapDescriptorFactory.defaultMarker(30)).position(latLngs.get(0)).
                        title(seletedRoadNumber + "  " + baseLineBean.get(0).
                                getList().
                                get(0).getCenterPNO().replace(".", "+")).
                        snippet("").draggable(true).icon(BitmapDescriptorFactory.
                        fromResource(R.drawable.ic_locationbtn24dp));

            } else {
                markerOptions = new MarkerOptions().
                        icon(BitmapDescriptorFactory.defaultMarker(30)).position(latLngs.get(0)).
                        title(seletedRoadNumber + "  " + baseLineBean.get(0).
                                getList().
                                get(0).getCenterPNO().replace(".", "+")).
                        snippet(baseLineBean.get(0).
                                getList().
                                get(0).getCityCode()).draggable(true).icon(BitmapDescriptorFactory.
                        fromResource(R.drawable.ic_locationbtn24dp));
            }
        if (marker != null)
            marker.destroy();
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
        mapState = 1;
        if (baseLineBean != null && baseLineBean.size() > 0) {
            // Without an after-city list the method returns here, so the popup is neither filled
            // nor shown.
            if (baseEntety.getAfterCityList() == null) {
                return;
            }
            generalPopup.setEntety(baseEntety, 2);
        }
        String releas = String.valueOf(Build.VERSION.RELEASE);
        // Same major-version check as in onGlobalLayout.
        String substring1 = releas.split("\\.")[0];
        Double aDouble1 = Double.valueOf(substring1);
        if (aDouble1 >= 7) {
            generalPopup.show();
            mUiSettings.setZoomPosition(1);
            location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
        } else {
            generalPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            mUiSettings.setZoomPosition(1);
            location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
        }
        selectionbar.setVisibility(View.VISIBLE);
        LoadingUtils.closeDialogLoad();
    }

    /**
     * Hides the base line and adds one polyline per inner list of KPILinebean, coloured by the
     * field matching KPIType. An empty list shows a dialog and clears
     * StatisticData.selecRoadAssetMent instead.
     */
    private void drawLineWithKPI() {
        Log.i("这里的kpi", String.valueOf(KPIType));
        try {
            if (KPILinebean.size() >= 1) {
                // The base line is hidden, not removed. btn_luxian uses its visibility to tell
                // that KPI lines are on screen, and shows it again.
                if (polyline != null)
                    polyline.setVisible(false);
                for (int x = 0; x < KPILinebean.size(); x++) {
                    for (int y = 0; y < KPILinebean.get(x).getList().size(); y++) {
                        List<Integer> colorList = new ArrayList<>();
                        PolylineOptions options = new PolylineOptions();
                        for (int z = 0; z < KPILinebean.get(x).getList().get(y).size(); z++) {
                            String string = KPILinebean.get(x).getList().get(y).get(z).getMgps();
                            // Each mgps value holds two "lon,lat" pairs joined by '|'. split takes
                            // a regex, so the bar is escaped. The first pair gives the vertex
                            // added to this polyline.
                            String[] mgps = string.split("\\|");
                            String[] la1 = mgps[0].split(",");
                            String[] la2 = mgps[1].split(",");
                            double lon1 = Double.parseDouble(la1[0]);
                            double lat1 = Double.parseDouble(la1[1]);
                            Double.parseDouble(la2[0]);
                            Double.parseDouble(la2[1]);
                            switch (KPIType) {
                                case "PQI":
                                    // The first block (x == 0) adds one color per point. Later
                                    // blocks add each color twice, so three points there give six
                                    // entries in colorList.
                                    if (x == 0)
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPqi_Color()));
                                    else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPqi_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPqi_Color()));
                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "PCI":
                                    if (x == 0)
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPci_Color()));
                                    else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPci_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPci_Color()));
                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "RQI":
                                    if (x == 0)
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getRqi_Color()));
                                    else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getRqi_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getRqi_Color()));
                                    }

                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "RDI":
                                    // RDI points with an empty value are skipped and add neither a
                                    // vertex nor a color.
                                    if (!KPILinebean.get(x).getList().get(y).get(z).getRdi_value().equals("")) {
                                        if (x == 0)
                                            colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getRdi_Color()));
                                        else {
                                            colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getRdi_Color()));
                                            colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getRdi_Color()));
                                        }
                                        options.width(10);
                                        options.add(new LatLng(lat1, lon1));
                                        options.colorValues(colorList);
                                    }
                                    break;
                                case "SRI":
                                    if (x == 0)
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getSri_Color()));
                                    else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getSri_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getSri_Color()));
                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "PSSI":
                                    if (x == 0)
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPssi_Color()));
                                    else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPssi_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(x).getList().get(y).get(z).getPssi_Color()));
                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                            }
                        }

                        // polylineWithKPI is created once, and ClearKPILine only empties it. So
                        // onButtonPressed fires here only the first time KPI lines are drawn in
                        // this fragment's life.
                        if (polylineWithKPI == null) {
                            polylineWithKPI = new ArrayList<>();
                            onButtonPressed();
                        }
                        polylineWithKPI.add(aMap.addPolyline(options));
                        // Every KPI polyline added re-places the marker. Without a marker it goes
                        // to the first point of the first KPI line; otherwise it stays at the
                        // current marker position.
                        if (marker == null) {
                            findPNOandSetVelus(polylineWithKPI.get(0).getPoints().get(0));
                        } else {
                            findPNOandSetVelus(marker.getPosition());
                        }
                    }

                    if (selectionbar.getVisibility() == View.GONE)
                        selectionbar.setVisibility(View.VISIBLE);

                }
                mapState = 2;
            } else {
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(getActivity());
                dialog1.setCancelable(false);
                dialog1.setTitle("未查找到评定数据");
                dialog1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog1.show();
                StatisticData.selecRoadAssetMent = "";
            }
        } catch (Exception e) {
            ClearKPILine();
            if (polyline != null) {
                polyline.setVisible(true);
            }
            if (KPIType != null) {
                Toast.makeText(context, "评定数据异常", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        switch (status) {
            case -1:
                Log.i("download", "解压失败错误，数据有可能有问题，所以重新下载");
                break;
            case 0:
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
                dialog.setMessage("正在下载地图请稍候...");//设置滚动条的标题
                dialog.setCancelable(true);//点击旁边部分是否可以去除dialog
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                Log.i("download", "正在下载");
                break;
            case 1:
                Log.i("download", "正在解压");
                break;
            case 2:
                Log.i("download", "等待下载");
                break;
            case 3:
                Log.i("download", "暂停下载");
                break;
            case 4:
                dialog.dismiss();
                dialog.cancel();
                Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
                aMap.setLoadOfflineData(false);
                aMap.setLoadOfflineData(true);
                aMap.reloadMap();
                Log.i("", "下载成功");
                break;
            case 5:
                Log.i("download", "停止下载");
                break;
            case 1002:
                Log.i("download", "开始下载失败，已下载该城市地图");
                Toast.makeText(getActivity(), "下载失败，已下载该城市地图", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
        Log.i("download", "Update:" + name + "--" + hasNew);
    }

    @Override
    public void onRemove(boolean success, String name, String info) {
        Log.i("download", "Remove" + name);
    }

    private void setUpMap() {
        mUiSettings = aMap.getUiSettings();
        // As location source, this fragment gets activate and deactivate calls from the map.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnMarkerDragListener(this);// 设置拖拽监听
        mUiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        //设置默认缩放按钮是否显示
        mUiSettings.setZoomControlsEnabled(true);
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (isFrome_LiveActivity) {
            isFrome_LiveActivity = false;
        }
        // Resetting mFirstFix sends the next fix through the add path for circle and marker.
        mFirstFix = false;
        // Re-arms the one-shot voice search in printResult.
        xunfei = true;
        // "2" in StatisticData.isback closes both popups on return.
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
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(), "provincename", "")))
        { loc_btn.setText(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
            MapUtils.searchDrawLine(StatisticData.ProvinceName, aMap, context);
        }
         else
            loc_btn.setText(StatisticData.ProvinceName);

    }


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
        mapView.onSaveInstanceState(outState);

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mSensorHelper.unRegisterSensorListener();
        //生命周期结束取消注册
        EventBus.getDefault().unregister(this);

    }

    /**
     * popupWindow消失时执行方法 将界面恢复原状
     *
     * @see com.cytedor.iroad.custom.popup.OnPopupDisMissListener#disMis()
     */
    @Override
    public void disMis() {
        // Once the popup is gone, the zoom controls go back to position 2 and the location button
        // back near the bottom.
        mUiSettings.setZoomPosition(2);
        location_btn.setY(ImageUtils.getHeight(getActivity()) - 300);
        clearMap();

    }

    /**
     * Returns the map to state 0: removes base and KPI lines and the marker, drops KPIType, closes
     * both popups and hides the selection bar.
     */
    private void clearMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        ClearKPILine();

        if (marker != null)
            marker.destroy();
        if (KPIType != null)
            KPIType = null;

        if (generalPopup.isShowing()) {
            mUiSettings.setZoomPosition(2);
            location_btn.setY(ImageUtils.getHeight(getActivity()) - 300);
            generalPopup.dismiss();
        }
        if (livePopup.isShowing()) {
            livePopup.dismiss();
        }
        generalPopup.isKPI(false);
        mapState = 0;
        selectionbar.setVisibility(View.GONE);
    }

    /**
     * The list object is kept and only emptied; see the onButtonPressed check in drawLineWithKPI.
     */
    public void ClearKPILine() {
        if (polylineWithKPI != null) {
            for (Polyline p : polylineWithKPI) {
                p.remove();
            }
            polylineWithKPI.clear();

        }
    }

    //在KPI线段中找出离给定点最近的点，并在该处显示桩号和评定值
    private void findPNOandSetVelus(LatLng latLng) {
        // Replaces the marker with one on the nearest KPI point. The title shows that entry's
        // start stake with "." as "+"; the snippet shows its city name and the KPIType value.
        if (marker != null)
            marker.destroy();
        float min = 100000;
        int tag = 20;
        // Picks the KPI polyline whose nearest point is closest to latLng in metres. The initial
        // min and tag are replaced on the first pass.
        for (int i = 0; i < polylineWithKPI.size(); i++) {
            if (i == 0) {
                min = AMapUtils.calculateLineDistance(polylineWithKPI.get(i).getNearestLatLng(latLng), latLng);
                tag = 0;
            } else {
                float minTag = AMapUtils.calculateLineDistance(polylineWithKPI.get(i).getNearestLatLng(latLng), latLng);
                if (minTag < min) {
                    min = minTag;
                    tag = i;
                }
            }
        }

        LatLng nearestLatLngKPI = polylineWithKPI.get(tag).getNearestLatLng(latLng);
        // o is the position of the snapped point in the chosen polyline's points, and the entry read
        // below, as drawLineWithKPI draws one point an entry. Values always come from the
        // first block of kpiEntety, and tag picks the inner list.
        int o = polylineWithKPI.get(tag).getOptions().getPoints().indexOf(nearestLatLngKPI);
        // An RDI line leaves out the entries with no RDI value, so its point o is the o-th entry
        // that has one.
        for (int k = 0; "RDI".equals(KPIType) && k <= o; k++) {
            if (kpiEntety.getList().get(0).getList().get(tag).get(k).getRdi_value().equals("")) {
                o++;
            }
        }

        String string = null;
        switch (KPIType) {
            case "PQI":
                string = "  PQI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getPqi_value();
                break;
            case "PCI":
                string = "  PCI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getPci_value();
                break;
            case "RQI":
                string = "  RQI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getRqi_value();
                break;
            case "RDI":
                string = "  RDI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getRdi_value();
                break;
            case "SRI":
                string = "  SRI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getSri_value();
                break;
            case "PSSI":
                string = "  PSSI" + kpiEntety.getList().get(0).getList().get(tag).get(o).getPssi_value();
                break;
        }


        markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.defaultMarker(30)).position(nearestLatLngKPI).
                title(seletedRoadNumber + "  " + kpiEntety.getList().get(0).getList().get(tag).get(o).getStartPointPNO().replace(".", "+")).
                snippet(kpiEntety.getList().get(0).getList().get(tag).get(o).getCityName() + string).
                draggable(true).icon(BitmapDescriptorFactory.
                fromResource(R.drawable.ic_locationbtn24dp));

        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
        livePopup.setParams(kpiEntety.getList().get(0).getList().get(tag).get(o).getStartPointPNO(), seletedReginCode, seletedRoadNumber);
        if (livePopup.isShowing()) {
            livePopup.getliveIMGData();
        }
        generalPopup.setKPIChangeData(tag, o);
        generalPopup.isKPI(true);
        if (!generalPopup.isShowing()) {
            String release = String.valueOf(Build.VERSION.RELEASE);
            // Same major-version check as in onGlobalLayout.
            String substring = release.split("\\.")[0];
            Double aDouble = Double.valueOf(substring);
            if (aDouble >= 7) {
                generalPopup.show();
                mUiSettings.setZoomPosition(1);
                location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
            } else {
                generalPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                mUiSettings.setZoomPosition(1);
                location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
            }

        }
    }

    private onMapLoaded mapLoaded;

    @Override
    public void onMapLoaded() {
        // The host activity must also implement onMapLoaded, or this cast fails.
        mapLoaded = (onMapLoaded) getActivity();
        mapLoaded.onMapLoaded();
    }

    public interface onMapLoaded {
        void onMapLoaded();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }

    public AMap getaMap() {

        return aMap;

    }

    /**
     * status becomes mapState directly; 4 makes the next map tap request a road for
     * kpiLinesNumber.
     */
    public void setKpiLinesNumber(int status, String kpiLinesNumber) {
        mapState = status;
        this.kpiLinesNumber = kpiLinesNumber;
        Log.i("这里的mapState", mapState + "");
    }

    public void setKPIType(String type) {
        KPIType = type;
    }

    /**
     * The caller's map becomes this fragment's params and is cleared and refilled by later
     * requests.
     */
    public void baseLine(Map params) {
        this.params = params;
        this.url = URL_BASE_LINE;
        getData();
    }


/**
 * 定位相关
 */

    private LatLng locatuonLatLng;

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListeners = listener;
        // The client is built once per activate. deactivate destroys it and sets it to null, so
        // the next activate builds a new one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式
            mlocationClient.setLocationOption(mLocationOption);//设置参数
            // 20000 ms between fixes, and every successful fix also triggers the uploads in upGps.
            mLocationOption.setInterval(20000);
            mlocationClient.startLocation();

        }
    }

    private boolean mFirstFix = false;

    @Override
    public void deactivate() {
        mListeners = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * 添加圈操作
     *
     * @param latlng
     * @param radius
     */
    private void addCircle(LatLng latlng, double radius) {

        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        // The radius is the location accuracy, in metres.
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    /**
     * 添加Marker操作
     *
     * @param latlng
     */
    private void addMarker(LatLng latlng) {
        if (locationMarker != null) {
            locationMarker.destroy();
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.navi_map_gps_locked)));
        // The centre anchor keeps the icon centred on the fix.
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        locationMarker = aMap.addMarker(options);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListeners != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locatuonLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                StatisticData.Latitude = amapLocation.getLatitude();
                StatisticData.Longitude = amapLocation.getLongitude();

                // The first fix after a reset adds the accuracy circle and the marker, and hands
                // the marker to the sensor helper. Later fixes only move them.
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
                upGps(amapLocation);

                if (isFistLocation) {
                    isFistLocation = false;
                }
            } else {
                Log.i("有错误", amapLocation.getErrorInfo());
            }
        }
    }

    private void upGps(AMapLocation amapLocation) {

        double latitude = amapLocation.getLatitude();
        double longitude = amapLocation.getLongitude();
        float safe = amapLocation.getAccuracy();
        // Uploads happen only when a user name is present. The fix goes to two endpoints, and both
        // responses are ignored.
        if (!TextUtils.isEmpty(Userutils.getZGGKuser_ren())) {
            if (gpsBean == null) {
                gpsBean = new GpsBean();
            }
            gpsBean.setXCR(Userutils.getZGGKuser_ren());
            gpsBean.setJD(String.valueOf(longitude));
            gpsBean.setWD(String.valueOf(latitude));
            // Accuracy is in metres. Above 30 reports "1", otherwise "0"; 45.0 gives "1" and 12.5
            // gives "0". The same value goes into GPSSTATE and strength.
            if (safe > 30) {
                gpsBean.setGPSSTATE("1");

                strength = "1";
            } else {
                gpsBean.setGPSSTATE("0");
                strength = "0";
            }


            Gson gson = new Gson();
            String s = gson.toJson(gpsBean);

            OkHttpUtils.post()
                    .url(getString(R.string.zg_base_url) + "SaveGPS")
                    .addParams("json", s)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("MainMap_Fragment", "获取失败");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                        }
                    });
            OkHttpUtils.post()
                    .url(getString(R.string.base_url) + "statistic/user/setBusinessGps.json")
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


}
