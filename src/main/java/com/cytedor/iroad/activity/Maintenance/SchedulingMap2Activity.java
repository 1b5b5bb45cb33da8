/*
 * Shows an emergency map. Once the AMap view has loaded, it requests the current emergency's
 * position and the supply points for the user's unit from the server at baseUrl, draws each as a
 * marker carrying its bean, and centers the camera at zoom 9. Positions arrive as
 * "longitude#latitude" strings and are split and parsed the same way in every place. Tapping a
 * supply marker, or the right title button, opens ChooseSuppliesActivity with yjguid from the
 * launching intent. A bottom popup holds supply-point details with dial and dispatch actions, and
 * the MapView follows the activity's lifecycle through the forwarded callbacks.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.zggk.Scheduling.GpsWz;
import com.cytedor.iroad.bean.zggk.Scheduling.GpsYj;
import com.cytedor.iroad.bean.zggk.Scheduling.WzDes;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 应急地图
 */
public class SchedulingMap2Activity extends AppCompatActivity implements AMap.OnMapLoadedListener {

    /**
     * Filled by ButterKnife.inject in onCreate; tvBack and tvRight also get their clicks routed to
     * onClick.
     */
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.scheduling_map2View)
    MapView schedulingMap2View;
    @InjectView(R.id.scheduling_map)
    LinearLayout schedulingMap;
    /**
     * Obtained once from schedulingMap2View in iniData. Every later map call (listeners, markers,
     * camera) goes through it, so iniData must run before initListener and before any response
     * arrives.
     */
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Emergency id from the launching intent's "yjguid" extra, or null if the extra is absent.
     * getYjGps sends it to the server, and it is forwarded to ChooseSuppliesActivity.
     */
    private String yjguid;
    private PopupWindow popupWindow;
    private ImageView iv_supplies_back;
    private ImageView iv_supplies_clear;
    private TextView tv_supplies_title;
    private TextView tv_supplies_where;
    private TextView tv_supplies_unit;
    private TextView tv_supplies_phone;
    private Button bt_scheduling;
    private LinearLayout ll_phone;
    private TextView map_tv_phone;
    /**
     * Server root read from the shared preferences key "zgBaseHttp", defaulting to empty; each
     * request URL is this plus a string resource.
     */
    private String baseUrl;
    /**
     * Stays null until getYjGps's response stores the first emergency's GPS string; getWzzd reads
     * it to choose the camera target.
     */
    private String yjGps;//应急经纬度
    /**
     * Set by getWzDes to the supply point's GUID_OBJ; the popup's dispatch button sends it under
     * the key "zdid".
     */
    private String zdid;//招待id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_map2);
        ButterKnife.inject(this);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        // The MapView must receive onCreate with the saved state before getMap is called in
        // iniData, so this call comes before the init calls.
        schedulingMap2View.onCreate(savedInstanceState);
        yjguid = getIntent().getStringExtra("yjguid");
        // Order matters: iniData assigns aMap, which initListener uses, and initPopuWindow must
        // build the popup views before any response writes to them.
        iniData();
        initPopuWindow();
        initListener();
    }

    private void iniData() {
        tvTitle.setText("应急地图");
        // getMap is only called when aMap is unset, so a repeat call reuses the existing map.
        if (aMap == null) {
            aMap = schedulingMap2View.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);//禁止旋转
        mUiSettings.setTiltGesturesEnabled(false);//禁止倾斜
        // Registering here means onMapLoaded, and with it both network requests, runs only after
        // the map is ready.
        aMap.setOnMapLoadedListener(this);
    }

    /**
     * Shared by the four popup controls. Back and close both just dismiss, which also fires any
     * dismiss listener set in getWzDes.
     */
    private View.OnClickListener poplistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_supplies_back://返回
                    popupWindow.dismiss();
                    break;
                case R.id.iv_supplies_clear:
                    popupWindow.dismiss();
                    break;
                case R.id.tv_supplies_phone://打电话
                    String phone = tv_supplies_phone.getText().toString();
                    // ACTION_DIAL opens the dialer with the number from the popup's phone text
                    // filled in but does not place the call; for example, text 12345 gives the URI
                    // tel:12345.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentPhone);
                    break;
                case R.id.bt_scheduling://去调度
                    // Passes yjguid and zdid, the latter being whatever getWzDes last stored, or
                    // null if it has not run.
                    Intent bt_scheduling = new Intent(SchedulingMap2Activity.this, ChooseSuppliesActivity.class);
                    bt_scheduling.putExtra("yjguid", yjguid);
                    bt_scheduling.putExtra("zdid", zdid);
                    startActivity(bt_scheduling);
                    break;
            }
        }
    };

    private void initPopuWindow() {
        // Inflated once with no parent. The popup and its child references live for the whole
        // activity and are refilled for each supply point.
        View contentView = LayoutInflater.from(this).inflate(R.layout.suppliespopu, null);
        iv_supplies_back = (ImageView) contentView.findViewById(R.id.iv_supplies_back);
        iv_supplies_clear = (ImageView) contentView.findViewById(R.id.iv_supplies_clear);
        tv_supplies_title = (TextView) contentView.findViewById(R.id.tv_supplies_title);
        tv_supplies_where = (TextView) contentView.findViewById(R.id.tv_supplies_where);
        tv_supplies_unit = (TextView) contentView.findViewById(R.id.tv_supplies_unit);
        tv_supplies_phone = (TextView) contentView.findViewById(R.id.tv_supplies_phone);
        bt_scheduling = (Button) contentView.findViewById(R.id.bt_scheduling);
        //设置各个控件的点击响应
        iv_supplies_back.setOnClickListener(poplistener);
        iv_supplies_clear.setOnClickListener(poplistener);
        tv_supplies_phone.setOnClickListener(poplistener);
        bt_scheduling.setOnClickListener(poplistener);
        // Full width, with the height of its content; it is shown later at the bottom of
        // schedulingMap.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * Marker objects are set in addMarkerInMap, so the bean type tells the marker kind. Supply
     * beans open ChooseSuppliesActivity with their GUID_OBJ as zdguid, while emergency markers do
     * nothing.
     */
    private void initListener() {
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Object object = marker.getObject();
                if (object instanceof GpsWz.WZGPSBean) {
                    GpsWz.WZGPSBean wzgpsBean = (GpsWz.WZGPSBean) object;
                    Intent intent = new Intent(SchedulingMap2Activity.this,ChooseSuppliesActivity.class);
                    intent.putExtra("yjguid",yjguid);
                    intent.putExtra("zdguid",wzgpsBean.getGUID_OBJ());
                    startActivity(intent);
                } else if (object instanceof GpsYj.YJGPSBean) {
                    GpsYj.YJGPSBean yjgpsBean = (GpsYj.YJGPSBean) object;
                }
                // Returning true marks the click as handled for every marker, so the map does not
                // apply its own default marker-click behavior.
                return true;
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Opens the same screen as a supply marker, but with an empty string for zdguid
            // instead of a point's GUID_OBJ.
            case R.id.tv_right:
                Intent intent = new Intent(SchedulingMap2Activity.this,ChooseSuppliesActivity.class);
                intent.putExtra("yjguid",yjguid);
                intent.putExtra("zdguid","");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取物资招待信息
     *
     * @param wzgpsBean
     * @param marker
     */
    private void getWzDes(GpsWz.WZGPSBean wzgpsBean, final Marker marker) {
        // Stores the point id first, so the dispatch button can forward it even before the request
        // returns. On state "1" with a non-empty ZDDATA list, only the first entry fills the
        // popup; otherwise the popup is not shown.
        zdid = wzgpsBean.getGUID_OBJ();
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_QueryWzzdmx)).addParams("zdguid", wzgpsBean.getGUID_OBJ()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("====================", response);
                WzDes wzDes = JsonUtil.json2Bean(response, WzDes.class);
                if (wzDes.getState().equals("1")) {
                    List<WzDes.ZDDATABean> zddata = wzDes.getZDDATA();
                    if (zddata != null && zddata.size() != 0) {
                        WzDes.ZDDATABean zddataBean = zddata.get(0);
                        String lxbm = zddataBean.getLXBM();
                        String qdzh = zddataBean.getQDZH();
                        tv_supplies_unit.setText(zddataBean.getDISPLAYNAME());
                        tv_supplies_phone.setText(zddataBean.getLXFS());
                        tv_supplies_title.setText(zddataBean.getLXBM());
                        tv_supplies_where.setText(zddataBean.getQDZH());
                        // Anchored to schedulingMap at bottom center with zero offsets.
                        popupWindow.showAtLocation(schedulingMap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // On dismiss, the tapped marker's icon is set back to the supply
                                // icon. Each call replaces the listener, so only the most recently
                                // queried marker is reset.
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.zhandi));
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is forwarded to the MapView, which the AMap SDK needs in order
        // to create, resume, pause, save and release map state.
        schedulingMap2View.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        schedulingMap2View.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        schedulingMap2View.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        schedulingMap2View.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {
        // Both requests start together. getWzzd centers on yjGps only if getYjGps's response has
        // already set it; otherwise it centers on the last supply point. getYjGps's response
        // also centers on yjGps.
        getYjGps();
        getWzzd();
    }

    /**
     * 加载物资招待
     */
    private void getWzzd() {
        // Requests supply-point GPS data for the unit id from Userutils.getZGGKuser_id() and draws
        // one marker per entry.
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_QueryWzzdGPS)).addParams("gydwid", Userutils.getZGGKuser_id()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SchedulingMap2Activity.this, "物资招待点加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("+++++++++++++++", response);
                GpsWz gpsWz = JsonUtil.json2Bean(response, GpsWz.class);
                // Only state "1" counts as success; any other state leaves the map unchanged and
                // shows no toast.
                String state = gpsWz.getState();
                if (state.equals("1")) {//请求成功
                    List<GpsWz.WZGPSBean> wzgpsList = gpsWz.getWZGPS();
                    // An empty or missing list returns before the camera logic, so this response
                    // does not move the view.
                    if (wzgpsList == null || wzgpsList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < wzgpsList.size(); i++) {
                        GpsWz.WZGPSBean wzgpsBean = wzgpsList.get(i);
                        Logger.e("+++++++++++++++", wzgpsBean.getGPS());
                        // Entries with empty GPS are skipped inside addMarkerInMap, so the marker
                        // count can be below the list size.
                        addMarkerInMap(wzgpsBean.getGPS(), R.mipmap.zhandi, wzgpsBean);
                    }
                    //把视图移动到应急的位置上
                    if (TextUtils.isEmpty(yjGps)) {//没有应急位置时把居中点移动到所有点的最后一个上
                        // Only the last entry is checked; if its GPS is empty, the camera stays
                        // put even when earlier entries have positions. For "116.4#39.9" the
                        // camera goes to latitude 39.9, longitude 116.4, at zoom 9 with no tilt or
                        // bearing.
                        String s = wzgpsList.get(wzgpsList.size() - 1).getGPS();
                        if (!TextUtils.isEmpty(s)) {
                            String[] split = s.split("#");
                            CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), 9f, 0, 0));
                            aMap.moveCamera(mUpdate);
                        }
                    } else {
                        // Reaching here means yjGps is non-empty, so the emergency position takes
                        // priority over the supply points.
                        String[] split = yjGps.split("#");
                        CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), 9f, 0, 0));
                        aMap.moveCamera(mUpdate);
                    }
                }
            }
        });
    }

    /**
     * 获取当前应急
     */
    private void getYjGps() {
        // Requests the emergency's position for yjguid; on a network error the toast is the only
        // feedback.
        OkHttpUtils.post().url(baseUrl + getString(R.string.zg_QueryDqyjGPS)).addParams("yjguid", yjguid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SchedulingMap2Activity.this, "应急位置加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e("++++++++++应急", yjguid);
                Logger.e("++++++++++应急", response);
                GpsYj gpsYj = JsonUtil.json2Bean(response, GpsYj.class);
                if (gpsYj.getState().equals("1")) {
                    List<GpsYj.YJGPSBean> yjgpsList = gpsYj.getYJGPS();
                    if (yjgpsList == null || yjgpsList.size() == 0) {
                        return;
                    } else {
                        // Only the first entry is used. yjGps is assigned before the marker is
                        // added, so a later getWzzd response can center on it.
                        GpsYj.YJGPSBean yjgpsBean = yjgpsList.get(0);
                        yjGps = yjgpsBean.getGPS();
                        addMarkerInMap(yjgpsBean.getGPS(), R.mipmap.yingji, yjgpsBean);
                        // An empty GPS string leaves yjGps empty, and addMarkerInMap also skips
                        // it, so nothing is drawn or moved.
                        if (!TextUtils.isEmpty(yjGps)) {
                            String[] split = yjGps.split("#");
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), 9f, 0, 0)));
                        }
                    }
                }
            }
        });
    }

    /**
     * 在地图中添加Marker,接收一个经纬度("经度#纬度"),iconID表示添加的Marker是什么图片,object是传递的信息
     */
    private void addMarkerInMap(String gps, int iconID, Object object) {
        // Empty or null input adds no marker. Otherwise the string must hold at least two
        // "#"-separated numbers, longitude first: "116.4#39.9" becomes LatLng(39.9, 116.4).
        if (TextUtils.isEmpty(gps)) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        String[] split = gps.split("#");
        LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        builder.include(latLng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(210.0f));
        markerOptions.position(latLng);
        markerOptions.draggable(true);
        // The marker added to the map uses the iconID resource. The bean is attached with
        // setObject so the click listener can recover it.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(iconID)));
        // An object of any other type leaves the marker with no attached object, and the click
        // listener then ignores it.
        if (object instanceof GpsWz.WZGPSBean) {
            GpsWz.WZGPSBean wzgpsBean = (GpsWz.WZGPSBean) object;
            marker.setObject(wzgpsBean);
            builder.build();

        } else if (object instanceof GpsYj.YJGPSBean) {
            GpsYj.YJGPSBean yjgpsBean = (GpsYj.YJGPSBean) object;
            marker.setObject(yjgpsBean);
        }
    }
}
