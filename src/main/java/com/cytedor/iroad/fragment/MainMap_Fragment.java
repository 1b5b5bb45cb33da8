/*
 * Runs the main road map screen: it hosts an AMap map, follows the device location and sends each
 * fix to two servers, and lets the user pick a road by long-pressing or tapping the map. getData
 * posts the shared params to the path in url, and its reply handler fills baseLineBean or
 * KPILinebean, which drawLine and drawLineWithKPI turn into polylines. Later taps and marker drags
 * snap to those polylines to move the single marker and update the detail and live popups.
 * mapState decides what a tap does, and EventBus events from the popups switch between the plain
 * road view and the KPI-coloured view. Callers must set url and params before every getData call.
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
 * The map, location, reverse-geocode and offline-download callbacks all come back into this one
 * instance. The host activity must implement OnFragmentInteractionListener, which onAttach checks,
 * and onMapLoaded, which onMapLoaded() casts to.
 */
public class MainMap_Fragment extends Fragment implements AMap.OnMapClickListener, AMap.OnMapLongClickListener, AMap.OnMarkerDragListener,
        AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, View.OnClickListener, OnPopupDisMissListener, GeocodeSearch.OnGeocodeSearchListener, OfflineMapManager.OfflineMapDownloadListener {
    private Context context;
    private String Frome_LiveActivity_PNO;
    /**
     * Limits voice input to one SearchActivity launch: printResult sets it to false after
     * launching, and onResume sets it back to true.
     */
    private boolean xunfei = true;
    /**
     * While false, the next location fix creates the accuracy circle and the location marker
     * instead of moving them. It is reset on resume and on a state-0 tap, because aMap.clear()
     * removes those overlays.
     */
    private boolean mFirstFix = false;
    private int logpositon = 0;
    /**
     * Receives its progress through this fragment's onDownload, onCheckUpdate and onRemove.
     */
    private OfflineMapManager offlineMapManager;
    private ProgressDialog mProgressDialog;
    /**
     * Request paths relative to the base_url string resource. getData appends the path, and the
     * reply handler switches on literal copies of these values.
     */
    private String URL_LONG_CLICK_LINE = "statistic/map/searchRangeDistanceRoadNumber.json";
    private String URL_BASE_LINE = "statistic/map/searchMapRoadData.json";
    private String URL_KPI_LINE = "statistic/map/searchRoadTrafficByRoadNumber_result.json";
    private String URL_Select1ForLINES = "statistic/map/searchLatelyRoadNumber.json";
    /**
     * Road numbers supplied by setKpiLinesNumber and sent as roadNumberList when a state-4 tap
     * asks for the nearest road.
     */
    private String KPILinesNumber;
    /**
     * Null means the plain road view. Otherwise one of PQI, PCI, RQI, RDI, SRI or PSSI, which
     * picks the colour and value getters in drawLineWithKPI and findPNOandSetVelus.
     */
    private String KPIType = null;
    /**
     * Chooses the tap behaviour in onMapClick: 0 reverse-geocodes the tapped province, 1 snaps to
     * base lines, 2 snaps to KPI lines, and 4 asks the server for the nearest road. drawLine sets
     * 1, drawLineWithKPI sets 2, clearMap sets 0, and setKpiLinesNumber sets any value.
     */
    private int mapState = 0;
    /**
     * One map shared by every request. Each caller clears and refills it before getData, so the
     * contents belong to the latest request.
     */
    private Map<String, String> params;
    LSpeechManager manager;
    private MapLongClickEntety baseEntety;
    private MapDrawLineWithKPI kpiEntety;
    /**
     * KPI reply data, nested three deep: groups, each holding lines, each holding point entries.
     * Every entry carries a two-pair mgps string and per-KPI colours and values.
     */
    private List<MapDrawLineWithKPI.ListBeanX> KPILinebean;
    /**
     * Base-line reply data: one entry per line, each listing points whose mgps is a "lon,lat"
     * string. drawLine draws these lines in this order, so polyline index equals list index.
     */
    private List<MapLongClickEntety.ListBeanX> baseLineBean;
    /**
     * Road and region from the latest reply. They are reused by the route button, KPI switch
     * requests and the live popup.
     */
    private String seletedRoadNumber;
    private String seletedReginCode;
    private GpsBean gpsBean;

    private MarkerOptions markerOptions;
    private Polyline polyline;
    private SpeechRecognizer mIat;
    private RecognizerDialog iatDialog;
    private List<String> isRoadAssetMentList;
    /**
     * The one draggable selection marker. It is destroyed and re-created whenever a new selection
     * is placed. It is separate from locationMarker.
     */
    private Marker marker;
    private onMapLoaded mapLoaded;
    /**
     * Icon at the device position, rotated by mSensorHelper and moved on every fix after the
     * first.
     */
    private Marker locationMarker;
    private AMap aMap;
    private MapView mapView;
    private View rootView;
    /**
     * GPS quality flag sent with each business GPS upload: "1" when accuracy is worse than 30 m,
     * otherwise "0".
     */
    private String strength;
    /**
     * Last height difference between the window root and this fragment's root. Starting at -1
     * makes the first layout pass count as a change.
     */
    private int navagationBarHight = -1;

    private OnFragmentInteractionListener mListener;
    private Circle mCircle;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListeners;
    private AMapLocationClient mlocationClient;
    private UiSettings mUiSettings;
    private SensorEventHelper mSensorHelper;
    private GeocodeSearch searchPOI;
    private GeocodeSearch geocoderSearch;
    private GeneralRoadDetailsPopup generalPopup;
    private KPIswitch switchPopup;
    private LiveOnlinePopup livePopup;
    private boolean isFrome_LiveActivity = false;
    private boolean isFistLocation = true;
    /**
     * Stays null until the first KPI draw. Its creation is what triggers onButtonPressed there,
     * and ClearKPILine empties it without setting it back to null.
     */
    private List<Polyline> polylineWithKPI;
    /**
     * Once non-null, base lines have been drawn at least once, and the route button redraws from
     * memory instead of making a request.
     */
    private List<Polyline> polylineWithLine;
    /**
     * Scratch list reused by drawLine and drawLineWithKPI; each use clears it first.
     */
    private List<LatLng> latLngs;

    /**
     * Accuracy circle colours: an outline with alpha 180 and a fill with alpha 10 out of 255.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);//蓝色
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Request code for the microphone permission; onRequestPermissionsResult matches on it.
     */
    private final int SDK_PERMISSION_REQUEST_VIDEO = 129;
    private Properties prop;
    /**
     * Province list loaded once from DBManager and used to map a province name to its region code.
     */
    private List<City> ProvinceList;
    private DBManager dbManager;

    @InjectView(R.id.input_box)
    EditText input_box;
    @InjectView(R.id.search_bar_4)
    TextView search_bar_4;
    @InjectView(R.id.search_iv_4)
    ImageView search_iv_4;
    @InjectView(R.id.btn_liveonline)
    ImageView live_btn;
    @InjectView(R.id.select_province)
    TextView loc_btn;
    @InjectView(R.id.location_btn)
    ImageView location_btn;
    @InjectView(R.id.btn_luxian)
    ImageView luxian_btn;
    @InjectView(R.id.btn_lukuang)
    ImageView lukuang_btn;
    @InjectView(R.id.selectionbar)
    LinearLayout selectionbar;


    /**
     * Presence of any of these build.prop keys marks the device as MIUI in getPersimmions_audio.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    public MainMap_Fragment() {
    }


    /**
     * Tells the host activity that a road or KPI result was drawn. It is called after a base-line
     * reply and when the first KPI polyline list is created.
     */
    public void onButtonPressed() {
        if (mListener != null) {
            mListener.onFragmentInteraction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement the callback, so onButtonPressed never needs
        // a type check.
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
        // Dropped so that onButtonPressed skips the call once the fragment is detached.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_map, container, false);
        // Paired with the unregister call in onDestroy, and needed for the Changed, liveFull2Lite
        // and isback subscribers.
        EventBus.getDefault().register(this);
        // Binds the @InjectView fields and the @OnClick handler. It must run before init(), which
        // uses input_box, loc_btn and location_btn.
        ButterKnife.inject(this, rootView);
        mapView = (MapView) rootView.findViewById(R.id.MainMap);
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        // Asks for coarse location with request code 0. The location client built in activate()
        // needs this permission to obtain fixes.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    0);
        }
        // Only the first view creation sets up the map, and isback repeats the same setup if aMap
        // is null. setUpMap also fills mUiSettings, which the popup code uses.
        if (aMap == null) {
            Log.d("cuowu", "");
            aMap = mapView.getMap();
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLongClickListener(this);
            setUpMap();
        }
        // Starts downloading and updating the offline map of the province named "云南". Progress
        // arrives in onDownload, and an AMapException is only logged.
        offlineMapManager = new OfflineMapManager(getActivity(), this);
        try {
            offlineMapManager.downloadByProvinceName("云南");
            offlineMapManager.updateOfflineMapProvinceByName("云南");

        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Runs last, because the listeners it installs use aMap, mUiSettings and the bound views.
        init();
        return rootView;
    }

    /**
     * Sets up voice input, sensors, the starting province, the reverse-geocode listener used by
     * state-0 taps, the popups and a layout watcher that re-shows open popups.
     */
    private void init() {
        context = getContext();
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(getActivity(), mInitListener);
        iatDialog = new RecognizerDialog(getActivity(), mInitListener);
        // The buffer that printResult appends recognized text to. It lasts as long as the view.
        resultBuffer = new StringBuffer();
        manager = new LSpeechManager(getActivity());
        input_box.setFocusable(true);
        input_box.setFocusableInTouchMode(true);
        input_box.requestFocus();

        // Tapping the input box opens SearchActivity with an empty "yuyin" extra, the same as the
        // input_box case in onClick.
        input_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("走二环里", "1123132");
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("yuyin", "");
                startActivity(intent);
            }
        });
        // Text recognized by LSpeechManager is only written into the input box; errors and start
        // events are ignored.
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
        // Rotates locationMarker from the device sensors; onDestroy unregisters it.
        mSensorHelper = new SensorEventHelper(context);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        // With no saved province the whole country is used, with region code "000000". Otherwise
        // the saved name and code are used.
        if (SharedPreferencesUtil.getlocation(context, "provincename", "").isEmpty()) {
            StatisticData.ProvinceName = "全国";
            StatisticData.regionCode = "000000";
        } else {
            StatisticData.ProvinceName = SharedPreferencesUtil.getlocation(context, "provincename", "");
            StatisticData.regionCode = SharedPreferencesUtil.getlocation(context, "provincename_code", "");
        }


        //初始化搜索对象
        searchPOI = new GeocodeSearch(context);
        // Handles the reverse-geocode that onMapClick starts in state 0; this fragment's own
        // onRegeocodeSearched is not used for it.
        searchPOI.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {

                    // A result with no province falls back to the nationwide name and code.
                    if (regeocodeResult.getRegeocodeAddress().getProvince() == null || regeocodeResult.getRegeocodeAddress().getProvince().equals("")) {
                        StatisticData.ProvinceName = "全国";
                        StatisticData.regionCode = "000000";
                        LoadingUtils.closeDialogLoad();
                    } else {
                        // When the province has changed, the first two characters of its name are
                        // saved. The code is saved as the first two digits of the adcode plus
                        // "0000", so adcode "530102" is stored as "530000". The province's lines
                        // are then drawn.
                        if (!StatisticData.ProvinceName.equals(regeocodeResult.getRegeocodeAddress().getProvince())) {
                            StatisticData.ProvinceName = regeocodeResult.getRegeocodeAddress().getProvince();
                            SharedPreferencesUtil.saveString(getActivity(), "provincename", StatisticData.ProvinceName.substring(0, 2));

                            Log.i("AdCode", regeocodeResult.getRegeocodeAddress().getAdCode());
                            SharedPreferencesUtil.saveString(getActivity(), "provincename_code", regeocodeResult.getRegeocodeAddress().getAdCode().substring(0, 2) + "0000");
                            MapUtils.searchDrawLine(StatisticData.ProvinceName, aMap, context);
                        } else {
                            MapUtils.searchDrawLine(StatisticData.ProvinceName, aMap, context);
                            LoadingUtils.closeDialogLoad();
                        }
                    }
                    Log.i("省份记录", SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
                    // The button label prefers the saved name and falls back to the current
                    // ProvinceName.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""))) {
                        loc_btn.setText(StatisticData.ProvinceName);
                    } else {
                        loc_btn.setText(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
                    }

                    // The region code is then taken from the first database city whose name equals
                    // ProvinceName exactly. With no match, the previous code stays.
                    if (dbManager == null) {
                        dbManager = new DBManager(context);
                    }
                    if (ProvinceList == null) {
                        ProvinceList = dbManager.getAllCities(true);
                    }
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
            }
        });

        // The detail popup is anchored to rootView and reports its closing through disMis().
        generalPopup = new GeneralRoadDetailsPopup(context, rootView);
        generalPopup.setOnPopupDisMissListener(this);
        switchPopup = new KPIswitch(context);
        livePopup = new LiveOnlinePopup(context);


        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A change here means that something such as the navigation bar or the keyboard
                // resized the window. For example, a root of 1920 px and a fragment of 1800 px
                // give 120.
                int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                if (navagationBarHight != heightDiff) {
                    navagationBarHight = heightDiff;
                    // Open popups are dismissed and shown again so that they take their position
                    // from the new layout.
                    if (generalPopup.isShowing()) {

                        generalPopup.dismiss();
                        // Same release check as in drawLine(): the major version of
                        // Build.VERSION.RELEASE decides how the popup is shown again.
                        String string = String.valueOf(Build.VERSION.RELEASE);
                        String substring = string.split("\\.")[0];
                        Double twoCode = Double.valueOf(substring);
                        if (twoCode >= 7) {
                            generalPopup.show();
                            // Zoom controls and the location button move up to half screen height
                            // minus 100 px so that they stay above the popup; disMis moves them
                            // back.
                            mUiSettings.setZoomPosition(1);
                            location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
                        } else {
                            generalPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                            mUiSettings.setZoomPosition(1);
                            location_btn.setY(ImageUtils.getHeight(getActivity()) / 2 - 100);
                        }
                        generalPopup.update();
                    }
                    // The live popup is re-anchored the same way, as a drop-down from rootView.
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

    /**
     * Dispatches taps by view id. ButterKnife binds all seven ids here, and input_box also has its
     * own listener from init().
     */
    @OnClick({R.id.select_province, R.id.input_box, R.id.search_iv_4, R.id.location_btn, R.id.btn_luxian, R.id.btn_lukuang, R.id.btn_liveonline})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_province:
                // isback is set to "1" before the picker opens; onResume acts only on "2".
                StatisticData.isback = "1";
                Intent intent_loc = new Intent(getActivity(), LocSelectActivity.class);
                intent_loc.putExtra("select_province", StatisticData.ProvinceName);
                startActivity(intent_loc);
                break;
            case R.id.input_box:
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("yuyin", "");
                startActivity(intent);
                break;
            case R.id.search_iv_4:
                getPersimmions_audio();
                break;
            case R.id.location_btn:
                // Starts a new fix and moves the camera to the last known position at zoom 10. The
                // camera uses the previous fix, not the one just requested.
                if (mlocationClient != null) {
                    mlocationClient.startLocation();
                    if (locatuonLatLng != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locatuonLatLng, 10f));
                    }
                }
                break;
            case R.id.btn_luxian:
                StatisticData.selecRoadAssetMent = "";
                // When base lines are already known, this returns to them from the KPI view
                // without a new request. Otherwise the selected road is fetched again.
                if (polylineWithLine != null) {
                    // Returns from the KPI view: KPI lines are removed, the base lines are redrawn
                    // from baseLineBean and the popup leaves KPI mode.
                    mapState = 1;
                    ClearKPILine();
                    kpiEntety = null;
                    drawLine();
                    generalPopup.isKPI(false);
                    break;
                }
                // With nothing drawn yet, the selected road is fetched by region and road number
                // alone, without coordinates, through the long-press path.
                if (params == null) {
                    params = new HashMap<>();
                } else {
                    params.clear();
                }
                params.put("regionCode", seletedReginCode);
                params.put("roadNumber", seletedRoadNumber);
                params.put("user_id", Userutils.getUser_id());
                url = URL_LONG_CLICK_LINE;
                getData();
                break;
            case R.id.btn_lukuang:
                // The KPI type picker drops 180 px below the input box. Choosing a type posts the
                // EventBus_Switch that Changed handles.
                switchPopup.showAsDropDown(input_box, 0, 180);
                break;
            case R.id.btn_liveonline:
                Log.i("手机版本号是:", "" + Build.VERSION.RELEASE);
                // The release's major version is compared with 7, as in
                // drawLine().
                String string = String.valueOf(Build.VERSION.RELEASE);
                String substring = string.split("\\.")[0];
                // Worked example: release "6.0.1" gives 6.0, so the popup is anchored to the
                // bottom of rootView.
                Double twoCode = Double.valueOf(substring);
                if (twoCode >= 7) {
                    livePopup.showAsDropDown(rootView);
                } else {
                    livePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                // Loads images for the PNO, region and road that were last passed to
                // livePopup.setParams.
                livePopup.getliveIMGData();
                break;
        }
    }

    /**
     * A dialog with OK and Cancel; the null cancel listener only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * On API 23 and above, checks the microphone permission and then either opens the voice dialog
     * or asks for permission. Below API 23 the method does nothing.
     */
    @TargetApi(23)
    private void getPersimmions_audio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial the system allows a rationale, so the user is asked
                // first and the request is made from the OK button.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.RECORD_AUDIO)) {
                    showMessageOKCancel("您需要授权麦克风功能",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.RECORD_AUDIO},
                                            SDK_PERMISSION_REQUEST_VIDEO);
                                }
                            });
                } else {
                    // Reads build.prop from the system directory. If it cannot be read, prop stays
                    // empty and the device counts as non-MIUI.
                    prop = new Properties();
                    try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                        prop.load(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isMIUIDevice = prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                            || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                            || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;

                    // On MIUI or Flyme, once a denial has been recorded by savePhotoState, the
                    // user is sent to the system settings with a toast instead of a new request.
                    if (isMIUIDevice && SharedPreferencesUtil.getPhotoState(getActivity())) {
                        Toast.makeText(getActivity(), "请去手机设置里设置权限", Toast.LENGTH_SHORT).show();
                    } else {
                        if (getMeizuFlymeOSFlag().toLowerCase().contains("flyme") && SharedPreferencesUtil.getPhotoState(getActivity())) {
                            Toast.makeText(getActivity(), "请去手机设置里设置权限", Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    SDK_PERMISSION_REQUEST_VIDEO);
                        }
                    }
                }
            } else {
                // The permission is already granted, so the recognizer is configured and the
                // dialog opens at once.
                setParam();
                iatDialog.setListener(mRecognizerDialogListener);
                iatDialog.show();
                Toast.makeText(getActivity(), "请开始说话...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST_VIDEO:
                // This relies on at least one result for the single permission requested. A denial
                // is stored so that getPersimmions_audio can switch to the settings toast.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "已授权", Toast.LENGTH_SHORT).show();
                    setParam();
                    iatDialog.setListener(mRecognizerDialogListener);
                    iatDialog.show();
                    Toast.makeText(getActivity(), "请开始说话...", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferencesUtil.savePhotoState(getActivity(), true);
                    Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Configures the iFlytek recognizer before each dialog. Setting PARAMS to null first resets
     * earlier settings, then it selects the cloud engine, JSON results and Mandarin Chinese.
     */
    public void setParam() {
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        String lag = "mandarin";
        if (lag.equals("en_us")) {
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        }
        // Front and back silence limits in milliseconds: 4000 before speech starts and 1000 after
        // it stops.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recorded audio is kept as a wav file under msc on external storage.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        // Shared by mIat and iatDialog; it only logs whether the engine started.
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.e(TAG, "初始化失败，错误码：" + code);
            } else {
                Log.e(TAG, "初始化成功");
            }
        }
    };

    /**
     * 听写监听器。
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Each result the dialog delivers goes to printResult. The xunfei gate there opens
        // SearchActivity only for the first result after each resume.
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.i("走了两边", "是的是的");
            if (null != results) {
                printResult(results);
            }
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // Recognition errors are logged with their plain description.
            Log.e(TAG, error.getPlainDescription(true));
        }
    };
    private StringBuffer resultBuffer;
    /**
     * Keyed by the result's "sn" field in insertion order. It is cleared after each result, so it
     * holds one entry when appended.
     */
    private HashMap<String, String> mRecoginizerResult = new LinkedHashMap<String, String>();
    private String mEngineType = SpeechConstant.TYPE_CLOUD;

    /**
     * Turns one recognizer result into text, appends it to resultBuffer, shows it in the input box
     * and opens SearchActivity once with the buffered text as "yuyin".
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        // When the JSON cannot be parsed, sn stays null and the text is stored under a null key.
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mRecoginizerResult.put(sn, text);

        // An empty input box means a new utterance, so earlier text is dropped. The launch below
        // empties the box, so the next result after it starts fresh.
        if (TextUtils.isEmpty(input_box.getText().toString().trim())) {
            resultBuffer.delete(0, resultBuffer.length());
        }
        for (String key : mRecoginizerResult.keySet()) {
            resultBuffer.append(mRecoginizerResult.get(key));
        }

        input_box.setText(resultBuffer.toString());
        input_box.setSelection(input_box.length());
        mRecoginizerResult.clear();
        Log.i("走了几遍", "两边是吧");
        // Runs at most once per resume, because its body sets xunfei to false.
        while (xunfei) {
            Intent intent = new Intent(context, SearchActivity.class);
            Log.i("语音值", resultBuffer.toString());
            intent.putExtra("yuyin", resultBuffer.toString());
            startActivity(intent);
            input_box.setText("");
            xunfei = false;
        }
    }

    /**
     * Returns the build display id, which getPersimmions_audio searches for "flyme" in lower case,
     * or "" when it cannot be read.
     */
    public static String getMeizuFlymeOSFlag() {
        return getSystemProperty("ro.build.display.id", "");
    }

    /**
     * 通过反射读取系统属性，失败时返回默认值
     */
    private static String getSystemProperty(String key, String defaultValue) {
        // android.os.SystemProperties is called through reflection. The static get ignores the
        // receiver argument, and any failure returns defaultValue.
        String s;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            s = (String) get.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            s = defaultValue;
        }
        return s;
    }


    /**
     * 地图点击事件
     *
     * @param latLng 地图点击的位置
     */
    @Override
    public void onMapClick(final LatLng latLng) {
        // Acts by mapState; values other than 0, 1, 2 and 4 do nothing.
        Log.i("这里的mapState", "" + mapState);
        switch (mapState) {
            case 0:
                // Clearing the map also removes the accuracy circle and the location marker, so
                // mFirstFix is reset to draw them again at the next fix.
                aMap.clear();
                mFirstFix = false;
                Log.i("走的这里？", "what?");
                // Reverse-geocodes the tapped point with radius 0 in the "autonavi" coordinate
                // system; the listener in init() handles the result.
                searchPOI.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 0, "autonavi"));
                break;
            case 1://选择路线layer1
                findBaseLineNearPNO(latLng);
                if (livePopup.isShowing()) {
                    // findBaseLineNearPNO has just set a new PNO on the live popup, so an open
                    // popup reloads its images.
                    livePopup.getliveIMGData();
                }
                break;
            case 2://点击KPIlayer2
                findPNOandSetVelus(latLng);
                break;
            case 4:
                // In this mode the search icon becomes a white "取消" bar that finishes the host
                // activity.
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

                // Asks for the nearest road among KPILinesNumber at the tapped point. The reply
                // chains a base-line or KPI request in getData.
                url = URL_Select1ForLINES;
                if (params == null) {
                    params = new HashMap<>();
                } else {
                    params.clear();
                }
                params.put("regionCode", StatisticData.regionCode);
                params.put("roadNumberList", KPILinesNumber);
                params.put("lon", latLng.longitude + "");
                params.put("lat", latLng.latitude + "");
                params.put("user_id", Userutils.getUser_id());
                getData();
                break;
        }
    }

    /**
     * Unused: reverse-geocode results go to the listener installed in init().
     */
    @Override
    public void onRegeocodeSearched(final RegeocodeResult regeocodeResult, int i) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 地图长按事件
     *
     * @param latLng
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        // Clears the current selection and asks for the roads near the pressed point.
        StatisticData.selecRoadAssetMent = "";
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
        // The last three characters of each coordinate's text are dropped. For example
        // "102.712345678" is sent as "102.712345".
        params.put("lon", lon.substring(0, lon.length() - 3));
        params.put("lat", lat.substring(0, lat.length() - 3));
        // "0" is sent as isGpsList with every long-press request.
        params.put("isGpsList", "0");
        url = URL_LONG_CLICK_LINE;
        getData();
    }

    /**
     * mark开始拖拽时触发
     *
     * @param marker
     */
    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    /**
     * mark拖拽时触发
     *
     * @param dragMark
     */
    @Override
    public void onMarkerDrag(Marker dragMark) {
        // The marker keeps to the nearest point of the drawn lines, as for a tap.
        findBaseLineNearPNO(dragMark.getPosition());
    }

    /**
     * mark拖拽结束时触发
     *
     * @param dragMark
     */
    @Override
    public void onMarkerDragEnd(Marker dragMark) {
        // In state 1 the marker is already snapped during the drag. In state 2 the KPI marker and
        // values are recomputed only at the drop point.
        switch (mapState) {
            case 1:
                break;
            case 2://拖动点K

                LatLng dragLatLng = dragMark.getPosition();// 实时获取对象
                findPNOandSetVelus(dragLatLng);
                break;
        }
    }

    /**
     * The path for the next getData call. It is read once when the request is built, and the
     * chained request in the reply handler overwrites it.
     */
    private String url;

    /**
     * 按当前 url 向服务器请求数据，并处理返回结果
     */
    public void getData() {
        // Posts params as a form to base_url plus url with a 60 s read timeout, then hands the
        // reply to the branch for the path that was sent.
        Log.i("传入参数", params.toString());
        LoadingUtils.showDialogLoad(context);
        final String requestUrl = url;
        PostFormBuilder builder = OkHttpUtils.post()
                .url(getString(R.string.base_url) + url);
        builder.params(params).build().readTimeOut(60000L).
                execute(new AESCallBack() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the loading dialog closes and the exception text is shown as
                        // a toast.
                        LoadingUtils.closeDialogLoad();
                        Log.i("异常", "" + e);
                        Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        // The branch is chosen from the url this request was sent with, so a
                        // second getData() started before this one answers does not change which
                        // branch handles it. Each case label
                        // repeats the literal value of a URL_* field and must stay identical to
                        // it.
                        switch (requestUrl) {
                            // Long-press reply: stores the road lines, the selected road and
                            // region, and the flags that show the KPI and live buttons.
                            case "statistic/map/searchRangeDistanceRoadNumber.json":
                                Log.i("这里走了吗,加上返回值", response);
                                baseEntety = JsonUtil.json2Bean(response, MapLongClickEntety.class);
                                if (baseEntety != null) {
                                    // A reply without a list only leaves the switch; the
                                    // closeDialogLoad after the switch still runs.
                                    if (baseEntety.getList() == null) {
                                        Log.i("走了", "嗯嗯呐");
                                        break;
                                    }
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
                                        // The live popup starts at the first point of the first
                                        // line.
                                        livePopup.setParams(baseEntety.getList().get(0).getList().get(0).getCenterPNO(), seletedReginCode, seletedRoadNumber);
                                    } else {
                                        live_btn.setVisibility(View.GONE);
                                    }
                                    // Without an asset list the lines are not drawn, even though
                                    // their data was stored above.
                                    if (baseEntety.getIsRoadAssetMentList()==null){
                                        break;
                                    }
                                    switchPopup.setmData(baseEntety.getIsRoadAssetMentList());
                                    drawLine();
                                }
                                break;
                            case "statistic/map/searchRoadTrafficByRoadNumber_result.json":
                                Log.i("返回数据", response);
                                kpiEntety = JsonUtil.json2Bean(response, MapDrawLineWithKPI.class);
                                // Stores the KPI data, gives it to the detail popup in mode 1 and
                                // draws the coloured lines.
                                if (kpiEntety != null) {

                                    KPILinebean = kpiEntety.getList();
                                    generalPopup.setKpiEntety(kpiEntety, 1);
                                    drawLineWithKPI();
                                }
                                break;
                            // This reply only names the road nearest the tapped point. The shared
                            // params are cleared and refilled for that road, and a KPI request is
                            // chained at once; its answer lands in the branch above. With no KPI
                            // type chosen, the road's base line is requested instead.
                            case "statistic/map/searchLatelyRoadNumber.json":
                                params.clear();

                                CodeNumber codeNumberEntety = JsonUtil.json2Bean(response, CodeNumber.class);
                                seletedReginCode = codeNumberEntety.getRegionCode();
                                seletedRoadNumber = codeNumberEntety.getRoadNumber();
                                params.put("regionCode", seletedReginCode);
                                params.put("roadNumber", seletedRoadNumber);
                                params.put("user_id", Userutils.getUser_id());
                                url = KPIType == null ? URL_BASE_LINE : URL_KPI_LINE;
                                getData();
                                break;
                            // Base-line reply, used by baseLine() and by the nearest-road chain.
                            // It is handled like the long-press reply and also notifies the host
                            // after drawing.
                            case "statistic/map/searchMapRoadData.json":
                                baseEntety = JsonUtil.json2Bean(response, MapLongClickEntety.class);
                                if (baseEntety != null) {
                                    if (baseEntety.getList() == null) {
                                        break;
                                    }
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
                                        livePopup.setParams(baseEntety.getList().get(0).getList().get(0).getCenterPNO(), seletedReginCode, seletedRoadNumber);
                                    } else {
                                        live_btn.setVisibility(View.GONE);
                                    }
                                    if (baseEntety.getIsRoadAssetMentList()==null){
                                        break;
                                    }
                                    switchPopup.setmData(baseEntety.getIsRoadAssetMentList());
                                    drawLine();

                                    onButtonPressed();

                                }
                                break;
                        }
                        // Runs after every branch. In the chained case the next getData has
                        // already shown the dialog again.
                        LoadingUtils.closeDialogLoad();
                    }

                });
    }

    /**
     * Reacts to the KPI picker. Switching on stores the type and requests KPI data for the
     * selected road; this needs params to exist from an earlier request. Switching off returns to
     * the base lines.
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
            KPIType = null;
            ClearKPILine();
            drawLine();
        }
    }

    /**
     * When the live popup is open and reports a PNO, the marker moves to the base-line point whose
     * centerPNO is numerically closest. Ties keep the first point found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveFull2Lite(liveOnlineFull2lite pno) {
        if (livePopup.isShowing()) {
            isFrome_LiveActivity = true;
            livePopup.setParams(pno.getPNO(), seletedReginCode, seletedRoadNumber);
            livePopup.getliveIMGData();

            double flagPNO = Double.valueOf(pno.getPNO());
            int falgI = 0;
            int falgJ = 0;
            // Example: for PNO 12.3 and points 12.0 and 12.5, the differences are 0.3 and 0.2, so
            // the 12.5 point is chosen.
            double minVelue = Math.abs(Double.valueOf(baseLineBean.get(0).getList().get(0).getCenterPNO()) - flagPNO);
            int y = baseLineBean.size();
            for (int i = 0; i < y; i++) {
                for (int j = 0; j < baseLineBean.get(i).getList().size(); j++) {
                    if (Math.abs(Double.valueOf(baseLineBean.get(i).getList().get(j).getCenterPNO()) - flagPNO) < minVelue) {
                        falgI = i;
                        falgJ = j;
                        minVelue = Math.abs(Double.valueOf(baseLineBean.get(i).getList().get(j).getCenterPNO()) - flagPNO);
                    }
                }
            }
            // The chosen point's "lon,lat" is snapped to the lines like a tap.
            String[] la1 = baseLineBean.get(falgI).getList().get(falgJ).getMgps().split(",");
            double lon1 = Double.parseDouble(la1[0]);
            double lat1 = Double.parseDouble(la1[1]);
            findBaseLineNearPNO(new LatLng(lat1, lon1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isback(String s) {
        KPIType = null;
        ClearKPILine();
        // Rebuilds the map setup if aMap was lost, in the same way as onCreateView.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLongClickListener(this);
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
                searchActivitySigle activity1 = (searchActivitySigle) getActivity();
                activity1.finish();
            }

        }

    }

    /**
     * 根据List<List<List>>画多条line 同时生成选取测点图
     */
    public void drawLine() {
        // Only the list is emptied here; polylines already on the map are removed by clearMap().
        if (polylineWithLine == null) {
            polylineWithLine = new ArrayList<>();
        } else {
            polylineWithLine.clear();
        }
        // Without base data nothing is drawn and the map state stays as it was.
        if (baseLineBean == null) {
            return;
        }
        Log.i("baseLineBean集合长度", baseLineBean.size() + "");
        if (baseLineBean != null && baseLineBean.size() > 0) {
            for (int i = 0; i < baseLineBean.size(); i++) {
                if (latLngs == null) {
                    latLngs = new ArrayList<>();
                } else {
                    latLngs.clear();
                }
                for (int j = 0; j < baseLineBean.get(i).getList().size(); j++) {

                    // Each point's mgps is "lon,lat", so "102.7,25.0" becomes LatLng(25.0, 102.7).
                    String[] la1 = baseLineBean.get(i).getList().get(j).getMgps().split(",");
                    double lon1 = Double.parseDouble(la1[0]);
                    double lat1 = Double.parseDouble(la1[1]);
                    latLngs.add(new LatLng(lat1, lon1));
                }
                // Every line gets the same colour, #9876AA, and a width of 10. Its index in
                // polylineWithLine matches its index in baseLineBean.
                PolylineOptions pop = new PolylineOptions().addAll(latLngs).width(10).color(Color.parseColor("#9876AA"));

                polylineWithLine.add(aMap.addPolyline(pop));
            }
        }
        // latLngs is refilled with every point of every line, in order. The bounds and the first
        // marker position use this flat list, not the per-line list built above.
        if (baseLineBean != null && baseLineBean.size() > 0) {
            if (latLngs == null) {
                latLngs = new ArrayList<>();
            } else {
                latLngs.clear();
            }
            for (int i = 0; i < baseLineBean.size(); i++) {
                for (int j = 0; j < baseLineBean.get(i).getList().size(); j++) {

                    String[] la1 = baseLineBean.get(i).getList().get(j).getMgps().split(",");
                    double lon1 = Double.parseDouble(la1[0]);
                    double lat1 = Double.parseDouble(la1[1]);
                    latLngs.add(new LatLng(lat1, lon1));
                }
            }
        }
        LatLng m0;
        LatLngBounds.Builder build = new LatLngBounds.Builder();
        // Bounds use every fifth point, starting from the first. With 12 points, indices 0, 5 and
        // 10 are included, so the last points may fall outside. The camera then fits them with 120
        // px padding.
        for (int i = 0; i < latLngs.size(); i++) {
            m0 = latLngs.get(i);
            if (i % 5 == 0 || i == 0) {
                build.include(m0);
            }
        }
        LatLngBounds latLngBounds = build.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 120));

        selectionbar.setVisibility(View.VISIBLE);
        if (baseLineBean != null && baseLineBean.size() > 0) {
            // The marker snippet shows the first point's city code, or "" when it has none.
            if (baseLineBean.get(0).getList().get(0).getCityCode() == null) {
                markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(30))
                        .position(latLngs.get(0))
                        .title(seletedRoadNumber + "  " + baseLineBean.get(0).getList().get(0).getCenterPNO().replace(".", "+"))
                        .snippet("")
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource
                                (R.drawable.ic_locationbtn24dp));

            } else {
                markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(30))
                        .position(latLngs.get(0))
                        .title(seletedRoadNumber + "  " + baseLineBean.get(0).getList().get(0).getCenterPNO().replace(".", "+"))
                        .snippet(baseLineBean.get(0).getList().get(0).getCityCode())
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource
                                (R.drawable.ic_locationbtn24dp));
            }
        }
        // The previous selection marker is destroyed before the new one is added at the first
        // point of the flattened list.
        if (marker != null) {
            marker.destroy();
        }
        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();//固定标签展示

        // From here on, taps snap to the base lines.
        mapState = 1;
        if (baseLineBean != null && baseLineBean.size() > 0) {
            // Without the after-city list the popup is not filled or shown.
            if (baseEntety.getAfterCityList() == null) {
                return;
            }
            generalPopup.setEntety(baseEntety, 2);
            generalPopup.setGeneralChangeData(0, 0);
        }
        // The release's major version is read, e.g. "7.1.1" gives 7 and "10"
        // gives 10. From 7 up, the popup uses its own show(); below that, it is anchored to the
        // bottom of rootView.
        String string = String.valueOf(Build.VERSION.RELEASE);
        String substring = string.split("\\.")[0];
        Double twoCode = Double.valueOf(substring);
        if (twoCode >= 7) {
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
     * Removes KPI lines from the map and empties the list. The list stays non-null, so
     * drawLineWithKPI does not notify the host again.
     */
    public void ClearKPILine() {
        if (polylineWithKPI != null) {
            for (Polyline i : polylineWithKPI) {
                i.remove();
            }
            polylineWithKPI.clear();
        }
    }

    /**
     * 根据矩阵画多条line 同时生成测点图
     */
    private void drawLineWithKPI() {

        // KPIType may be null here, e.g. after the switch was turned off; the switch on it below
        // then throws, and the catch below handles that.
        Log.i("这里的kpi", String.valueOf(KPIType));
        // Any exception raised while drawing leads to the catch below, which falls back to the
        // base lines.
        try {
            // An empty KPI list shows a "未查找到评定数据" dialog and clears the asset selection instead
            // of drawing.
            if (KPILinebean.size() >= 1) {
                Log.i("哪里的异常", "这里？");
                Log.i("哪里的异常", "这里？" + (polylineWithLine == null));
                // Base lines are hidden, not removed, so the catch block and the route button can
                // show them again.
                if (polylineWithLine != null) {
                    for (Polyline p : polylineWithLine) {
                        p.setVisible(false);
                    }
                }
                // One polyline is drawn per line j in each group i, with one vertex per point
                // entry.
                for (int i = 0; i < KPILinebean.size(); i++) {
                    for (int j = 0; j < KPILinebean.get(i).getList().size(); j++) {
                        final List<Integer> colorList = new ArrayList<>();//用来存储颜色。
                        PolylineOptions options = new PolylineOptions();
                        for (int n = 0; n < KPILinebean.get(i).getList().get(j).size(); n++) {

                            // mgps holds two "lon,lat" pairs joined by "|". Only the first pair
                            // becomes a vertex. For example "102.1,25.0|102.2,25.1" gives the
                            // vertex LatLng(25.0, 102.1).
                            String[] mgps = KPILinebean.get(i).getList().get(j).get(n).getMgps().split("\\|");
                            String[] la1 = mgps[0].split(",");
                            String[] la2 = mgps[1].split(",");
                            double lon1 = Double.parseDouble(la1[0]);
                            double lat1 = Double.parseDouble(la1[1]);
                            double lon2 = Double.parseDouble(la2[0]);
                            double lat2 = Double.parseDouble(la2[1]);

                            if (latLngs == null) {
                                latLngs = new ArrayList<>();
                            } else {
                                latLngs.clear();
                            }
                            latLngs.add(new LatLng(lat1, lon1));
                            switch (KPIType) {
                                case "PQI":
                                    // The first group adds one colour per vertex; later groups add
                                    // two colours per vertex. colorValues receives the whole list
                                    // built so far after each vertex.
                                    if (i == 0) {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPqi_Color()));
                                    } else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPqi_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPqi_Color()));

                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "PCI":
                                    if (i == 0) {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPci_Color()));
                                    } else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPci_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPci_Color()));

                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "RQI":
                                    if (i == 0) {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getRqi_Color()));
                                    } else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getRqi_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getRqi_Color()));

                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "RDI":

                                    // Points with an empty RDI value get no vertex, so an RDI line
                                    // can have fewer vertices than entries; findPNOandSetVelus
                                    // skips them the same way.
                                    if (!KPILinebean.get(i).getList().get(j).get(n).getRdi_value().equals("")) {
                                        if (i == 0) {
                                            colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getRdi_Color()));
                                        } else {

                                            colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getRdi_Color()));
                                            colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getRdi_Color()));

                                        }
                                        options.width(10);
                                        options.add(new LatLng(lat1, lon1));
                                        options.colorValues(colorList);
                                    }
                                    break;
                                case "SRI":
                                    if (i == 0) {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getSri_Color()));
                                    } else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getSri_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getSri_Color()));
                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;
                                case "PSSI":
                                    if (i == 0) {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPssi_Color()));
                                    } else {
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPssi_Color()));
                                        colorList.add(Color.parseColor("#" + KPILinebean.get(i).getList().get(j).get(n).getPssi_Color()));
                                    }
                                    options.width(10);
                                    options.add(new LatLng(lat1, lon1));
                                    options.colorValues(colorList);
                                    break;

                            }
                        }
                        // The first KPI draw notifies the host once.
                        if (polylineWithKPI == null) {
                            polylineWithKPI = new ArrayList<>();
                            onButtonPressed();
                        }
                        Log.i("画了没", "嗯");
                        polylineWithKPI.add(aMap.addPolyline(options));
                        Log.i("画了", "嗯");
                        // After each line is added, the marker is placed again: at the first KPI
                        // vertex if there is no marker, otherwise at the current marker position.
                        if (marker == null) {
                            findPNOandSetVelus(polylineWithKPI.get(0).getPoints().get(0));
                        } else
                            findPNOandSetVelus(marker.getPosition());
                    }
                    if (selectionbar.getVisibility() == View.GONE) {
                        selectionbar.setVisibility(View.VISIBLE);
                    }
                }

                // From here on, taps and drags snap to the KPI lines.
                mapState = 2;
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setCancelable(false);
                dialog.setTitle("未查找到评定数据");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                StatisticData.selecRoadAssetMent = "";

            }
        } catch (Exception e) {
            Log.i("有一场？", "什么？");
            // Partly drawn KPI lines are removed and the base lines reappear. The toast is shown
            // only when a KPI type was set.
            ClearKPILine();
            if (polylineWithLine != null) {
                for (Polyline p : polylineWithLine) {
                    p.setVisible(true);
                }
            }
            if (KPIType != null) {
                Toast.makeText(context, "评定数据异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Log tag used by the voice callbacks.
     */
    private static final String TAG = "MainMapFragment";

    @Override
    public void onResume() {
        // Forwards the lifecycle to the map and resets the first-fix and voice-launch gates.
        super.onResume();
        mapView.onResume();
        if (isFrome_LiveActivity) {
            isFrome_LiveActivity = false;
        }

        mFirstFix = false;
        xunfei = true;
        // An isback of "2" closes both popups and puts the zoom controls and the location button
        // back at the bottom.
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
        // A saved province sets the button label and draws that province's lines again.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""))) {
            loc_btn.setText(SharedPreferencesUtil.getlocation(getActivity(), "provincename", ""));
            MapUtils.searchDrawLine(StatisticData.ProvinceName, aMap, context);
        } else {
            loc_btn.setText(StatisticData.ProvinceName);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the pause forwarded to it.
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved with the fragment's state.
        mapView.onSaveInstanceState(outState);

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Releases the map, stops the sensor listener and unsubscribes from EventBus, matching the
        // setup in onCreateView and init.
        super.onDestroy();
        mapView.onDestroy();
        mSensorHelper.unRegisterSensorListener();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Makes this fragment the location source, so the map calls activate and deactivate to run
        // the location client.
        mUiSettings = aMap.getUiSettings();
        // 自定义系统定位蓝点
        aMap.setLocationSource(this);
        aMap.setOnMarkerDragListener(this);
        // 设置默认定位按钮是否显示
        mUiSettings.setMyLocationButtonEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式，可以由定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        // Rotation and tilt gestures are turned off, and zoom controls are shown at the position
        // the popups move.
        aMap.setOnMapLoadedListener(this);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        mUiSettings.setZoomControlsEnabled(true);

    }

    /**
     * 详情弹窗关闭回调
     */
    @Override
    public void disMis() {
        // When the detail popup closes, the controls return to the bottom, every line and the
        // marker are removed, and mapState returns to 0.
        mUiSettings.setZoomPosition(2);
        location_btn.setY(ImageUtils.getHeight(getActivity()) - 300);
        clearMap();


    }

    @Override
    public void onCheckUpdate(boolean b, String s) {
        // Only logged.
        Log.i("download", "Update:" + s + "--" + b);
    }

    @Override
    public void onRemove(boolean b, String s, String s1) {
        Log.i("download", "Remove" + s);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // One progress dialog is reused across all download callbacks.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        switch (status) {
            // Status 4 is handled as success: offline data is switched off and on again and the
            // map reloads so that it uses the new tiles.
            case 4:
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
                Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_SHORT).show();
                aMap.setLoadOfflineData(false);
                aMap.setLoadOfflineData(true);
                aMap.reloadMap();
                Log.i("", "下载成功");
                break;
            // Status 0 shows a spinner that the back key can cancel but a touch outside cannot.
            case 0:
                mProgressDialog.setProgressStyle(
                        ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setMessage("正在下载地图请稍候...");
                mProgressDialog.setCancelable(true);//设置进度条是否可以按退回键取消
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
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
            case 5:
                Log.i("download", "停止下载");
                break;
            case -1:
                Log.i("download", "解压失败错误，数据有可能有问题，所以重新下载");
                break;
            // Status 1002 tells the user that this map is already downloaded.
            case 1002:
                Log.i("download", "开始下载失败，已下载该城市地图");
                Toast.makeText(getActivity(), "下载失败，已下载该城市地图", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 清除所有线
     */
    private void clearMap() {
        // Resets the selection: lines, KPI lines and the marker go, the KPI type is dropped,
        // popups close, the state returns to 0 and the selection bar is hidden.
        if (polylineWithLine != null) {
            for (Polyline p : polylineWithLine) {
                p.remove();
            }
            polylineWithLine.clear();
        }
        ClearKPILine();
        // The marker is destroyed but the field keeps the reference, so findBaseLineNearPNO will
        // move this object instead of creating a new one.
        if (marker != null) {
            marker.destroy();
        }
        if (KPIType != null) {
            KPIType = null;
        }

        if (generalPopup.isShowing()) {
            mUiSettings.setZoomPosition(2);
            location_btn.setY(ImageUtils.getHeight(getActivity()) - 300);
            generalPopup.dismiss();
        }
        if (livePopup.isShowing()) {
            livePopup.dismiss();
        }
        mapState = 0;
        selectionbar.setVisibility(View.GONE);
    }

    /**
     * 当前点离哪条线距离最近
     * 地图上显示mark
     *
     * @param latLng
     */
    public void findBaseLineNearPNO(LatLng latLng) {

        // Finds the base line closest to latLng by measuring the distance from the point to each
        // line's nearest point. Ties keep the earlier line. This requires at least one drawn base
        // line.
        float falgDistance = 100000;
        float distance;
        int lineNumber = 20;
        for (int i = 0; i < polylineWithLine.size(); i++) {
            if (i == 0) {
                falgDistance = AMapUtils.calculateLineDistance(polylineWithLine.get(i).getNearestLatLng(latLng), latLng);
                lineNumber = 0;
            } else {
                distance = AMapUtils.calculateLineDistance(polylineWithLine.get(i).getNearestLatLng(latLng), latLng);
                if (distance < falgDistance) {
                    falgDistance = distance;
                    lineNumber = i;
                }
            }
        }
        LatLng nearestLatLngLine = polylineWithLine.get(lineNumber).getNearestLatLng(latLng);
        // j is the index of the nearest point among the line's vertices and is used directly as an
        // index into that line's point list in baseEntety.
        int j = polylineWithLine.get(lineNumber).getOptions().getPoints().indexOf(nearestLatLngLine);
        // The detail popup switches to this point.
        generalPopup.setGeneralChangeData(j, lineNumber);
        // With no marker, a new marker is created whose title has "K" before the PNO. Otherwise
        // the existing marker is moved and its title and snippet are rewritten.
        if (marker == null) {
            Log.i("这里走到了？", "222");
            if (baseEntety.getList().get(lineNumber).getList().get(j).getCityCode() == null) {
                Log.i("这里走到了？", "没有好心");
                markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(30))
                        .position(nearestLatLngLine)
                        .title(seletedRoadNumber + "  K" + baseEntety.getList().get(lineNumber).getList().get(j).getCenterPNO().replace(".", "+"))
                        .snippet("")
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource
                                (R.drawable.ic_locationbtn24dp));

            } else {
                Log.i("这里走到了？", "没有好心1111");

                markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(30))
                        .position(nearestLatLngLine)
                        .title(seletedRoadNumber + "  K" + baseEntety.getList().get(lineNumber).getList().get(j).getCenterPNO().replace(".", "+"))
                        .snippet(baseEntety.getList().get(lineNumber).getList().get(j).getCityCode())
                        .draggable(true).icon(BitmapDescriptorFactory.fromResource

                                (R.drawable.ic_locationbtn24dp));
            }
            marker = aMap.addMarker(markerOptions);
            marker.showInfoWindow();//固定标签展示
        } else {
            marker.setPosition(nearestLatLngLine);
            marker.setTitle(seletedRoadNumber + "  " + baseEntety.getList().get(lineNumber).getList().get(j).getCenterPNO().replace(".", "+"));
            marker.setSnippet(baseEntety.getList().get(lineNumber).getList().get(j).getCityCode());
        }

        // The live popup follows the selected point's centerPNO.
        livePopup.setParams(baseEntety.getList().get(lineNumber).getList().get(j).getCenterPNO(), seletedReginCode, seletedRoadNumber);
    }

    /**
     * 点的测点数据
     *
     * @param latLng
     */
    private void findPNOandSetVelus(LatLng latLng) {
        // Places a new marker on the KPI line closest to latLng and shows that point's KPI value
        // in the marker and the detail popup. The old marker is destroyed first.
        if (marker != null) {
            marker.destroy();
        }
        float falg = 100000;
        int lineNumber = 20;
        float distance;
        // Uses the same nearest-line search as findBaseLineNearPNO, here over the KPI polylines.
        for (int i = 0; i < polylineWithKPI.size(); i++) {
            if (i == 0) {
                falg = AMapUtils.calculateLineDistance(polylineWithKPI.get(i).getNearestLatLng(latLng), latLng);
                lineNumber = 0;
            } else {
                distance = AMapUtils.calculateLineDistance(polylineWithKPI.get(i).getNearestLatLng(latLng), latLng);
                if (distance < falg) {
                    falg = distance;
                    lineNumber = i;
                }
            }
        }
        LatLng nearestLatLngKPI = polylineWithKPI.get(lineNumber).getNearestLatLng(latLng);
        // i counts vertices on the chosen KPI polyline, and the data lists are read at i, as
        // drawLineWithKPI draws one vertex an entry. lineNumber is the polyline's position in
        // polylineWithKPI and is used as the index into the first outer group of kpiEntety.
        int i = polylineWithKPI.get(lineNumber).getOptions().getPoints().indexOf(nearestLatLngKPI);
        // An RDI line leaves out the entries with no RDI value, so its vertex i is the i-th entry
        // that has one.
        for (int k = 0; "RDI".equals(KPIType) && k <= i; k++) {
            // Example: with RDI values "5", "", "7" and vertex 1, k=1 finds an empty value, so i
            // becomes 2. The loop then stops, and entry 2 ("7") is read.
            if (kpiEntety.getList().get(0).getList().get(lineNumber).get(k).getRdi_value().equals("")) {
                i++;
            }
        }

        // The text is the KPI name followed by its value, e.g. "  PQI92.5", and is appended to the
        // city name in the snippet.
        String kpiText = null;
        switch (KPIType) {
            case "PQI":
                kpiText = "  PQI" + kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getPqi_value();
                break;
            case "PCI":
                kpiText = "  PCI" + kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getPci_value();
                break;
            case "RQI":
                kpiText = "  RQI" + kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getRqi_value();
                break;
            case "RDI":
                kpiText = "  RDI" + kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getRdi_value();
                break;
            case "SRI":
                kpiText = "  SRI" + kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getSri_value();
                break;
            case "PSSI":
                kpiText = "  PSSI" + kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getPssi_value();
                break;
        }
        // The title replaces "." in startPointPNO with "+", so "12.345" is shown as "12+345" after
        // the road number.
        markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(30))
                .position(nearestLatLngKPI)
                .title(seletedRoadNumber + "  " + kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getStartPointPNO().replace(".", "+"))
                .snippet(kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getCityName() + kpiText)
                .draggable(true).icon(BitmapDescriptorFactory.fromResource
                        (R.drawable.ic_locationbtn24dp));

        marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();//固定标签展示

        // The live popup moves to this entry's start PNO and reloads its images only if it is
        // open.
        livePopup.setParams(kpiEntety.getList().get(0).getList().get(lineNumber).get(i).getStartPointPNO(), seletedReginCode, seletedRoadNumber);
        if (livePopup.isShowing()) {
            livePopup.getliveIMGData();
        }
        // The popup shows this entry in KPI mode and is opened with the same version rule as in
        // drawLine() if it is hidden.
        generalPopup.setKPIChangeData(lineNumber, i);
        generalPopup.isKPI(true);
        if (!generalPopup.isShowing()) {
            String string = String.valueOf(Build.VERSION.RELEASE);
            String substring = string.split("\\.")[0];
            Double twoCode = Double.valueOf(substring);
            if (twoCode >= 7) {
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

    /**
     * 地图加载完成后通知所在Activity
     */
    @Override
    public void onMapLoaded() {
        // The host activity must implement onMapLoaded, or this cast throws.
        mapLoaded = (onMapLoaded) getActivity();
        mapLoaded.onMapLoaded();
    }

    public interface onMapLoaded {
        void onMapLoaded();
    }

    public AMap getaMap() {
        return aMap;
    }

    /**
     * Called by the host to set the tap mode, e.g. 4, and the road numbers to search before the
     * user taps.
     */
    public void setKpiLinesNumber(int type, String kpiLinesNumber) {
        mapState = type;
        KPILinesNumber = kpiLinesNumber;
        Log.i("这里的mapState", mapState + "");
    }

    /**
     * A type set here makes the nearest-road reply chain a KPI request instead of a base-line
     * request.
     */
    public void setKPIType(String KPIType) {
        this.KPIType = KPIType;
    }

    /**
     * The caller's map becomes the shared params. Later clear() calls in this class therefore
     * empty that same map.
     */
    public void baseLine(Map params) {
        this.params = params;
        url = URL_BASE_LINE;
        getData();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is built once: high-accuracy mode with a 20 s interval, reporting to
        // onLocationChanged.
        mListeners = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mLocationOption.setInterval(20000);
            mlocationClient.startLocation();

        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and sets it to null so that the next activate builds a new
        // one.
        mListeners = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Draws the accuracy circle with the accuracy in metres as its radius and keeps it in mCircle
     * for later moves.
     */
    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    /**
     * Replaces the location icon. The 0.5, 0.5 anchor puts the icon's centre on the position.
     */
    private void addMarker(LatLng latlng) {
        if (locationMarker != null) {
            locationMarker.destroy();
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.navi_map_gps_locked)));
        options.anchor(0.5f, 0.5f);
        options.position(latlng);
        locationMarker = aMap.addMarker(options);
    }

    /**
     * Last successful fix; it stays null until the first fix. The location button moves the camera
     * here.
     */
    private LatLng locatuonLatLng;

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are used only while the map has the location source active. Error code 0 means
        // success; other codes are logged.
        if (mListeners != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {

                locatuonLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                StatisticData.Latitude = amapLocation.getLatitude();
                StatisticData.Longitude = amapLocation.getLongitude();

                // The first fix draws the circle and marker and gives the marker to the sensor
                // helper to rotate; later fixes only move and resize them.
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
                // Every successful fix is also uploaded.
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
     * Uploads the fix only when a ZGGK user is set. It sends two posts per fix and ignores both
     * responses, logging only errors.
     */
    private void upGps(AMapLocation amapLocation) {
        double latitude = amapLocation.getLatitude();  //获取纬度
        double longitude = amapLocation.getLongitude();  //获取经度
        float accuracy = amapLocation.getAccuracy();   //获取精度信息

        if (!TextUtils.isEmpty(Userutils.getZGGKuser_ren())) {
            if (gpsBean == null) {
                gpsBean = new GpsBean();
            }
            gpsBean.setXCR(Userutils.getZGGKuser_ren());
            gpsBean.setJD(String.valueOf(longitude));
            gpsBean.setWD(String.valueOf(latitude));
            // For example, an accuracy of 45 m gives state "1" and 12 m gives "0". The same value
            // goes to both uploads.
            if (accuracy > 30) {
                gpsBean.setGPSSTATE("1");
                strength = "1";
            } else {
                gpsBean.setGPSSTATE("0");
                strength = "0";
            }
            Gson gson = new Gson();
            String s = gson.toJson(gpsBean);

            // The first upload sends the GpsBean as JSON in the "json" field to SaveGPS on the
            // zg_base_url server.
            OkHttpUtils
                    .post()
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

            // The second upload sends the user name, coordinates and strength as form fields to
            // the base_url server.
            OkHttpUtils
                    .post()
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

    /**
     * Implemented by the host activity; onAttach checks this and onButtonPressed calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }
}
