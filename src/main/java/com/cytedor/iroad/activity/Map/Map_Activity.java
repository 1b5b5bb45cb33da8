/*
 * Shows points from a server request on an AMap map and lets the user switch between three lists
 * (ResList, DiseList, HandList) with three image buttons. onCreate binds views, prebuilds two
 * detail popups and registers listeners; the data request starts in init, and processJson stores
 * the parsed MapRequest that every redraw reads. After each camera move, updateMapMarkers draws
 * single markers for the selected list, or aggregated markers once zoom drops below ORGZOON.
 * markerMap is the state shared between the two modes. Tapping a marker fills a popup from the
 * bean attached to it, and detail screens open from there.
 */
package com.cytedor.iroad.activity.Map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.initApplication.MyApplication;
import com.cytedor.iroad.adapter.map.MarkerAdapter;
import com.cytedor.iroad.bean.MapRequest;
import com.cytedor.iroad.bean.Params;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Userutils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

public class Map_Activity extends AppCompatActivity implements View.OnClickListener, AMap.OnMapLoadedListener {
    public static final String TAG = Map_Activity.class.getSimpleName();
    /**
     * Zoom threshold between the two marker modes: at zoom 6 updateMapMarkers shows aggregated
     * markers, at zoom 9 it shows single markers.
     */
    public static float ORGZOON = 8;
    /**
     * Static, so the value outlives and is shared across activity instances; it is written only in
     * updateMapMarkers.
     */
    public static int markerStatus = 1;
    public static final int MARKER_NORMA = 1;
    public static final int MARKER_TOGE = 2;

    private int zIndex;
    private DistrictSearch search;
    private DistrictSearchQuery query;

    /**
     * Selects which list loadMarker draws: 0 is ResList, 1 is DiseList, 2 is HandList. It is set
     * by the three buttons in onClick, and the default 0 matches the icons chosen in init.
     */
    private int markerType = 0;
    private static final int WUZI = 1;
    private static final int YANGHU = 2;
    private static final int YINGJI = 3;

    @InjectView(R.id.act_mapView)
    MapView actMapView;
    @InjectView(R.id.map_iv1)
    ImageView mapIv1;
    @InjectView(R.id.map_iv2)
    ImageView mapIv2;
    @InjectView(R.id.map_iv3)
    ImageView mapIv3;
    @InjectView(R.id.activity_map)
    RelativeLayout activityMap;

    private AMap aMap;
    /**
     * Keyed by each bean's mgps string and filled by loadMarker, then handed to MapTogetherManager
     * for aggregation. Two beans with the same mgps leave only the later marker in the map,
     * although both are drawn.
     */
    public Map<String, Marker> markerMap = new ConcurrentHashMap<>();
    private List<DotInfo> dotList = new ArrayList<>();
    private MapRequest mapRequest;
    private Marker marker;
    private UiSettings mUiSettings;
    private TextView map_tv_path,map_tv1,map_tv2,map_tv_path2,map_tv_name,map_tv_phone2,map_tv_1,map_tv_2,map_tv_phone;
    private ImageView map_iv,map_iv_phone,map_iv_phone2;
    /**
     * Read once when the activity object is constructed, not on each request.
     */
    private String user_id = Userutils.getUser_id();

    private PopupWindow wuziPopupWindow,yanghuPopupWindow,dialogPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.inject(this);
        // The MapView must receive onCreate with the saved bundle before getMap is used in init.
        actMapView.onCreate(savedInstanceState);

        // init starts the request, initPop builds the popup views that the marker click handler
        // fills, and initListener needs aMap, which init assigns.
        init();
        initPop();
        initListener();

    }

    private void init() {
        if (aMap == null) {
            aMap = actMapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        // With rotation and tilt off, the map stays flat and north-up under gestures.
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);

        // Starts with the first button selected, matching markerType 0.
        mapIv1.setImageResource(R.mipmap.wuzisel2x);
        mapIv2.setImageResource(R.mipmap.yanghunor2x);
        mapIv3.setImageResource(R.mipmap.yingjinor2x);

        // The request is asynchronous, so no markers appear until processJson runs with the
        // response.
        Netquest();
    }
    private void Netquest() {
        // Posts the province name and user id; the callback receives the response body as a
        // String.
        OkHttpUtils.post()
                .url(getString(R.string.base_url) + "statistic/roadDise/searchMapDiseInfo.json")
                .addParams(Params.PROVINCENAME, "山东省")
                .addParams("user_id", user_id)
                .build()
                .execute(new AESCallBack() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown; mapRequest stays null, so later
                        // redraws draw nothing.
                        Toast.makeText(Map_Activity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        processJson(response);
                    }
                });
    }
    private void processJson(String response) {
        // A null response skips parsing, but the map is still cleared below and loadMarker then
        // draws nothing because mapRequest is null.
        if (response != null) {
            mapRequest = JsonUtil.json2Bean(response, MapRequest.class);
            // Error code 2 shows a login prompt and closes the screen without drawing any markers.
            if (mapRequest.getError() == 2){
                Toast.makeText(this, "请先登录!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        // Single markers are drawn first so that markerMap is filled before updateMapMarkers may
        // switch to aggregated mode, which builds from it.
        updateNormalMarkers();
        updateMapMarkers();
    }

    private void initPop(){
        // Both popup layouts are inflated once and reused for every marker tap; the fields below
        // keep their child views so the click handler can refill them.
        View wuziView = LayoutInflater.from(this).inflate(R.layout.wuziwindouw, null);
        View yanghuView = LayoutInflater.from(this).inflate(R.layout.yanghuwindow, null);

        map_iv_phone2= (ImageView) yanghuView.findViewById(R.id.map_iv_phone2);
        map_tv_path2=(TextView) yanghuView.findViewById(R.id.map_tv_path2);
        map_tv_1= (TextView) yanghuView.findViewById(R.id.map_tv_1);
        map_tv_2= (TextView) yanghuView.findViewById(R.id.map_tv_2);
        map_tv_name= (TextView) yanghuView.findViewById(R.id.map_tv_name);
        map_tv_phone2=(TextView) yanghuView.findViewById(R.id.map_tv_phone2);


        map_tv_path = (TextView) wuziView.findViewById(R.id.map_tv_path);
        map_tv1 = (TextView) wuziView.findViewById(R.id.map_tv1);
        map_tv2 = (TextView) wuziView.findViewById(R.id.map_tv2);
        map_tv_phone = (TextView) wuziView.findViewById(R.id.map_tv_phone);
        map_iv_phone = (ImageView) wuziView.findViewById(R.id.map_iv_phone);
        map_iv = (ImageView) wuziView.findViewById(R.id.map_iv);
        map_iv_icon = (ImageView) wuziView.findViewById(R.id.map_iv_icon);


        // Shared by the phone text and icon in both popups: each branch closes its popup and opens
        // the dialer with "tel:" plus the number currently shown in that popup's phone text.
        // ACTION_DIAL only fills in the number and places no call.
        View.OnClickListener poplistener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.map_tv_phone:
                    case R.id.map_iv_phone:
                        wuziPopupWindow.dismiss();
                        String wuziPhone = map_tv_phone.getText().toString();
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + wuziPhone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case R.id.map_tv_phone2:
                    case R.id.map_iv_phone2:
                        yanghuPopupWindow.dismiss();
                        String yanghuPhone = map_tv_phone2.getText().toString();
                        Intent intent2 = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + yanghuPhone));
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                        break;
                }
            }
        };

        map_tv_phone.setOnClickListener(poplistener);
        map_iv_phone.setOnClickListener(poplistener);
        map_iv_phone2.setOnClickListener(poplistener);
        map_tv_phone2.setOnClickListener(poplistener);

        // Full screen width and only as tall as their content, shown later at the bottom centre.
        wuziPopupWindow = new PopupWindow(wuziView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yanghuPopupWindow = new PopupWindow(yanghuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        wuziPopupWindow.setFocusable(true);
        wuziPopupWindow.setOutsideTouchable(true);
        wuziPopupWindow.update();
        yanghuPopupWindow.setFocusable(true);
        yanghuPopupWindow.setOutsideTouchable(true);
        yanghuPopupWindow.update();
        // A background drawable is set so that touches outside the focusable popups can dismiss
        // them.
        wuziPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yanghuPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    private void initListener() {
        mapIv1.setOnClickListener(this);
        mapIv2.setOnClickListener(this);
        mapIv3.setOnClickListener(this);


        //地图事件
        aMap.setOnMarkerClickListener(markerClickListener);
        // Redraws are triggered by every camera move, whether from the user or from code.
        aMap.setOnCameraChangeListener(onCameraChangeListener);
        //地图加载完成回调
        aMap.setOnMapLoadedListener(this);
    }
    private AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Only the finish callback acts, so markers are rebuilt once per camera move, not on
            // every intermediate frame.
            updateMapMarkers();
        }
    };


    /**
     * Picks the mode from the current zoom. It returns early only when all three lists are null;
     * if just the selected list is null, loadMarker returns without drawing, leaving an empty map.
     */
    private synchronized void updateMapMarkers() {
        if (mapRequest != null) {
            if ((mapRequest.getDiseList() == null && mapRequest.getHandList() == null && mapRequest.getResList() == null)) {
                return;
            } else if (aMap.getCameraPosition().zoom < ORGZOON) {
                updateTogMarkers();
                markerStatus = MARKER_TOGE;//更新状态
            } else {//更新单个marker
                if (markerStatus == MARKER_TOGE)
                    markerStatus = MARKER_NORMA;
                updateNormalMarkers();
            }
            System.gc();
        }
    }

    /**
     * 更新单个网点
     */
    private void updateNormalMarkers() {
        // Clearing both the map and markerMap keeps markerMap equal to the markers of the current
        // markerType only.
        aMap.clear();
        markerMap.clear();
        loadMarker(mapRequest);
    }

    private void loadMarker(MapRequest mapRequest) {
        if (mapRequest != null) {
            switch (markerType) {
                case 0:
                    List<MapRequest.ResListBean> resList = mapRequest.getResList();
                    if (resList == null || resList.size() == 0)
                        return;
                    for (int i = 0; i < resList.size(); i++) {
                        MapRequest.ResListBean resListBean= resList.get(i);
                        String mgps = resListBean.getMgps();
                        if (mgps != null) {
                            // mgps holds longitude first, then latitude: "117.0,36.6" becomes
                            // LatLng(36.6, 117.0). Fewer than two parts or a non-numeric part
                            // throws inside the loop.
                            String strings[] = mgps.split("\\,");
                            MarkerOptions options = new MarkerOptions();
                            // Anchored at the bottom centre, so the tip of the pin icon sits on
                            // the point.
                            options.anchor(0.5f, 1.0f);
                            options.position(new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0])));
                            setIconToOptions(options,resListBean);
                            Marker marker = aMap.addMarker(options);
                            // The attached bean is what markerClickListener checks by type to
                            // choose the popup.
                            marker.setObject(resListBean);
                            zIndex = 0;
                            marker.setZIndex(zIndex++);
                            markerMap.put(resListBean.getMgps(), marker);
                        }
                    }
                    break;
                case 1://病害
                    // Same drawing steps as case 0, for the DiseList beans.
                    List<MapRequest.DiseListBean> diseList = mapRequest.getDiseList();
                    if (diseList == null || diseList.size() == 0)
                        return;
                    for (int i = 0; i < diseList.size(); i++) {
                        MapRequest.DiseListBean diseListBean = diseList.get(i);
                        String mgps = diseListBean.getMgps();
                        if (mgps != null) {
                            String strings[] = mgps.split("\\,");
                            MarkerOptions options = new MarkerOptions();
                            options.anchor(0.5f, 1.0f);
                            options.position(new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0])));
                            setIconToOptions(options,diseListBean);
                            Marker marker = aMap.addMarker(options);
                            marker.setObject(diseListBean);
                            zIndex = 0;
                            marker.setZIndex(zIndex++);
                            markerMap.put(diseListBean.getMgps(), marker);
                        }
                    }
                    break;
                case 2://应急
                    // Same drawing steps as case 0, for the HandList beans.
                    List<MapRequest.HandListBean> handList = mapRequest.getHandList();
                    if (handList == null || handList.size() == 0)
                        return;
                    for (int i = 0; i < handList.size(); i++) {
                        MapRequest.HandListBean handListBean = handList.get(i);
                        String mgps = handListBean.getMgps();
                        if (mgps != null) {
                            String strings[] = mgps.split("\\,");
                            MarkerOptions options = new MarkerOptions();
                            options.anchor(0.5f, 1.0f);
                            options.position(new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0])));
                            setIconToOptions(options,handListBean);
                            Marker marker = aMap.addMarker(options);
                            marker.setObject(handListBean);
                            zIndex = 0;
                            marker.setZIndex(zIndex++);
                            markerMap.put(handListBean.getMgps(), marker);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Chooses the icon by bean class; any other object leaves the options' icon unset. The bitmap
     * is decoded from resources again for each marker.
     */
    private void setIconToOptions(MarkerOptions options,Object obj) {
        if (obj instanceof MapRequest.ResListBean){
            MapRequest.ResListBean bean= (MapRequest.ResListBean) obj;
            options.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.zhandi)));
        }else if (obj instanceof MapRequest.DiseListBean){//病害
            MapRequest.DiseListBean bean= (MapRequest.DiseListBean) obj;
            options.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.newbinghai)));
        }else if (obj instanceof MapRequest.HandListBean){//应急
            MapRequest.HandListBean bean= (MapRequest.HandListBean) obj;
            options.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.yingji)));
        }
    }

    /**
     * 更新聚合网点
     */
    private void updateTogMarkers() {
        Log.i(TAG, "开始显示聚合网点,清空地图normal marker...");
        // Only the drawn markers are removed; markerMap is kept because aggregation is built from
        // it, so it must already hold markers from an earlier updateNormalMarkers.
        aMap.clear();
        MapTogetherManager.getInstance(this, aMap).onMapLoadedUpdateMarker(markerMap);
    }




    private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // Handles a marker by the type of its attached object: aggregated markers (TogDotInfo)
            // get a list popup, and the three bean types fill one of the two prebuilt popups.
            Object object = marker.getObject();
            if (object instanceof TogDotInfo) {
                TogDotInfo togDotInfo = (TogDotInfo) object;
                View markView = LayoutInflater.from(Map_Activity.this).inflate(R.layout.markerdialog, null);
                // A new list popup is built on every tap and replaces the stored reference, so
                // onDestroy can dismiss only the most recent one.
                dialogPopupWindow = new PopupWindow(markView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogPopupWindow.setFocusable(true);
                dialogPopupWindow.setOutsideTouchable(true);
                dialogPopupWindow.update();
                dialogPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                markerTV = (TextView) markView.findViewById(R.id.marker_tv);
                markerRecyc = (RecyclerView) markView.findViewById(R.id.mark_recyc);
                markerTV.setText("当前有" + togDotInfo.getDotCount() + "条信息");
                markerRecyc.setLayoutManager(new LinearLayoutManager(Map_Activity.this));
                markerRecyc.setAdapter(new MarkerAdapter(Map_Activity.this, togDotInfo));
                dialogPopupWindow.showAtLocation(activityMap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }else if (object instanceof MapRequest.ResListBean) {
                MapRequest.ResListBean resListBean = (MapRequest.ResListBean) object;
                // ResList markers use the popup that has the name and phone fields.
                map_tv_path2.setText(resListBean.getRoad_number());
                map_tv_1.setText(resListBean.getName());
                map_tv_2.setText(resListBean.getProvince_name());
                map_tv_name.setText(resListBean.getCname());
                map_tv_phone2.setText(resListBean.getTel());
                yanghuPopupWindow.showAtLocation(activityMap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }else if (object instanceof MapRequest.DiseListBean) {
                final MapRequest.DiseListBean diseListBean = (MapRequest.DiseListBean) object;
                map_tv_path.setText(diseListBean.getRoad_number());
                map_tv1.setText(diseListBean.getProvince_name());
                // A start_pno such as "12.345" is shown as "12+345"; a value without exactly one
                // dot leaves the previous text in place.
                String start_pno = diseListBean.getStart_pno();
                if (start_pno != null) {
                    String[] split = start_pno.split("\\.");
                    if (split.length == 2) {
                        map_tv2.setText(split[0] + "+" + split[1]);
                    }
                } else {
                    map_tv2.setText("");
                }

                // INVISIBLE keeps the phone row's space; the HandList branch uses GONE, which
                // collapses it.
                map_tv_phone.setVisibility(View.INVISIBLE);
                map_iv_phone.setVisibility(View.INVISIBLE);
                wuziPopupWindow.showAtLocation(activityMap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The listener is replaced on every tap so that it captures the current bean,
                // which is passed to the detail screen under "yanghu".
                map_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Map_Activity.this, Map_last1_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("yanghu", diseListBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        wuziPopupWindow.dismiss();
                    }
                });
            }else if (object instanceof MapRequest.HandListBean) {
                final MapRequest.HandListBean handListBean= (MapRequest.HandListBean) object;
                map_tv_path.setText(handListBean.getRoad_number());
                map_tv1.setText(handListBean.getProvince_name());
                String start_pno = handListBean.getStart_pno();
                if (start_pno != null) {
                    String[] split = start_pno.split("\\.");
                    if (split.length == 2) {
                        map_tv2.setText(split[0] + "+" + split[1]);
                    }
                } else {
                    map_tv2.setText("");
                }
                // Made visible here for HandList markers.
                map_iv_icon.setVisibility(View.VISIBLE);
                map_tv_phone.setVisibility(View.GONE);
                map_iv_phone.setVisibility(View.GONE);
                wuziPopupWindow.showAtLocation(activityMap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                map_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Map_Activity.this, Map_last2_Activity.class);
                        Bundle bundle = new Bundle();
                        // The bean goes to the second detail screen under "yingji".
                        bundle.putSerializable("yingji", handListBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        wuziPopupWindow.dismiss();
                    }
                });
            }

            // Returning true marks the tap as handled, so the map skips its default marker
            // behaviour.
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        // Each button sets markerType, swaps the three icons to show the selection, jumps the
        // camera to a fixed point at zoom 9 and redraws. Zoom 9 is at or above ORGZOON, so single
        // markers of the chosen list are drawn.
        switch (v.getId()) {
            case R.id.map_iv1:
                markerType=0;
                mapIv1.setImageResource(R.mipmap.wuzisel2x);
                mapIv2.setImageResource(R.mipmap.yanghunor2x);
                mapIv3.setImageResource(R.mipmap.yingjinor2x);
                // moveCamera applies at once, so the zoom check in updateMapMarkers already sees
                // zoom 9.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(36.675807,117.000923),9,0,0)));
                updateMapMarkers();
                break;
            case R.id.map_iv2:
                markerType=1;
                mapIv1.setImageResource(R.mipmap.wuzinor2x);
                mapIv2.setImageResource(R.mipmap.yanghusel2x);
                mapIv3.setImageResource(R.mipmap.yingjinor2x);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(36.675807,117.000923),9,0,0)));
                updateMapMarkers();
                break;
            case R.id.map_iv3:
                markerType=2;
                mapIv1.setImageResource(R.mipmap.wuzinor2x);
                mapIv2.setImageResource(R.mipmap.yanghunor2x);
                mapIv3.setImageResource(R.mipmap.yingjisel2x);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        new LatLng(36.675807,117.000923),9,0,0)));
                updateMapMarkers();
                break;

        }
    }

    @Override
    public void onMapLoaded() {
        //行政区域查询
        search = new DistrictSearch(MyApplication.getContext());
        // Looks up the province by keyword, with boundary data, to centre the camera on it.
        query = new DistrictSearchQuery();
        query.setKeywords("山东省");//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            LatLonPoint centerPt;
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                //返回为1000代表成功
                if (districtResult.getAMapException().getErrorCode() == 1000) {
                    // Only the first matching district is used, and its centre becomes the camera
                    // target at zoom 6.
                    DistrictItem districtItem = districtResult.getDistrict().get(0);
                    centerPt = districtItem.getCenter();
                    double latitude = centerPt.getLatitude();
                    double longitude = centerPt.getLongitude();
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(latitude,longitude),6.0f,0f,0f)));
                }
            }
        });
        // The search returns asynchronously, so the camera first animates to the fixed point below
        // and later moves to the district centre when the result arrives. Both use zoom 6, below
        // ORGZOON, so aggregated markers are shown.
        search.searchDistrictAsyn();//开始搜索
        //对山东省进行定位
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(36.675807,117.000923),6f,0f,0f)));

    }


    @Override
    protected void onDestroy() {
        // The popups are dismissed before the activity is torn down so that no popup window stays
        // attached; the list popup exists only after an aggregated marker has been tapped.
        wuziPopupWindow.dismiss();
        yanghuPopupWindow.dismiss();
        if (dialogPopupWindow != null) {
            dialogPopupWindow.dismiss();
        }
        super.onDestroy();
        // The MapView is told the activity is ending so it can release its resources.
        actMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must follow the activity's resume and pause calls.
        actMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        actMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state goes into the same bundle that onCreate later passes to actMapView.onCreate.
        actMapView.onSaveInstanceState(outState);
    }



    private GoogleApiClient client;
    /**
     * Assigned each time an aggregated marker is tapped, from that marker's newly inflated popup.
     */
    private RecyclerView markerRecyc;
    private TextView markerTV;
    /**
     * Found in the wuzi popup during initPop; only the HandList click branch sets it visible.
     */
    private ImageView map_iv_icon;
}
