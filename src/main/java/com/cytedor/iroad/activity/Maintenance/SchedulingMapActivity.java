/*
 * Shows a map with three layers of points that it fetches from a server: fault points grouped into
 * clusters, emergency markers and supplies-depot markers. Each layer is requested with the user's
 * management-unit id. onCreate binds the views, prepares the map and the depot popup, and then
 * starts all three requests, so all three layers can appear at first. Tapping one of the three
 * icons highlights it, clears the map and reloads only that layer. Tapping a depot marker fetches
 * that depot's details into a bottom popup, whose controls dial the shown phone number or open
 * ChooseSuppliesActivity with the yjguid from the launching intent.
 */
package com.cytedor.iroad.activity.Maintenance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.cytedor.iroad.bean.zggk.Scheduling.GpsYhbh;
import com.cytedor.iroad.bean.zggk.Scheduling.GpsYj;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.ScreenUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.utils.cluster.cluster.ClusterClickListener;
import com.cytedor.iroad.utils.cluster.cluster.ClusterItem;
import com.cytedor.iroad.utils.cluster.cluster.ClusterOverlay;
import com.cytedor.iroad.utils.cluster.cluster.ClusterRender;
import com.cytedor.iroad.utils.cluster.cluster.demo.RegionItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import okhttp3.Call;

/**
 * Map screen with three layers, each chosen by one of the three icons: clustered fault points,
 * emergency markers and supplies-site markers. It acts as the cluster renderer, cluster click
 * target and marker click target, and receives the icon clicks bound by ButterKnife.
 */
public class SchedulingMapActivity extends AppCompatActivity implements ClusterRender, ClusterClickListener, View.OnClickListener, AMap.OnMarkerClickListener {
    /**
     * The injected fields are package-private so that the generated injector can assign them
     * during ButterKnife.inject in onCreate.
     */
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.scheduling_mapView)
    MapView schedulingMapView;
    @InjectView(R.id.scheduling_map_iv1)
    ImageView schedulingMapIv1;
    @InjectView(R.id.scheduling_map_iv2)
    ImageView schedulingMapIv2;
    @InjectView(R.id.scheduling_map_iv3)
    ImageView schedulingMapIv3;
    @InjectView(R.id.scheduling_map)
    LinearLayout schedulingMap;
    /**
     * Server prefix read from shared preferences under "zgBaseHttp", or "" if absent; every
     * request prepends it to an endpoint string resource.
     */
    private String baseUrl;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Index-matched to images: entry i is the normal icon for the icon view at position i, and
     * selim holds the highlighted one.
     */
    private int[] norim;
    private ArrayList<ImageView> images;
    private int[] selim;
    private PopupWindow popupWindow;
    private ImageView iv_supplies_back;
    private ImageView iv_supplies_clear;
    private TextView tv_supplies_title;
    private TextView tv_supplies_where;
    private TextView tv_supplies_unit;
    private TextView tv_supplies_phone;
    private Button bt_scheduling;
    /**
     * The intent extra that the popup's scheduling button passes on; it is null when the launching
     * intent carries no such extra.
     */
    private String yjguid;

    /**
     * Cluster radius in dp; setBhMark converts it to pixels before it builds the overlay.
     */
    private int clusterRadius = 100;
    /**
     * Cache of cluster background drawables, keyed by the size band that getDrawAble picks.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<Integer, Drawable>();
    private ClusterOverlay mClusterOverlay;
    private String mgps;
    private ArrayList<String> strings;
    public static float ORGZOON = 8;
    private LinearLayout ll_phone;
    private TextView map_tv_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_map);
        ButterKnife.inject(this);
        // MapView must receive onCreate with the saved bundle before iniView calls getMap.
        schedulingMapView.onCreate(savedInstanceState);
        baseUrl = SharedPreferencesUtil.getString(this, "zgBaseHttp", "");
        yjguid = getIntent().getStringExtra("yjguid");
        // iniView must run before the requests, because every response callback draws on aMap and
        // the popup's dismiss listener uses images.
        iniView();

        initPopuWindow();
        // The three requests run asynchronously and independently, so their responses can arrive
        // in any order, and all of them draw onto the same map.
        getData();
        getYjData();
        getWzData();
    }

    /**
     * 创建popuwindow
     */
    private void initPopuWindow() {
        // The view is inflated with no parent; the PopupWindow constructor then gives it full
        // width and wrap-content height.
        View popupwindow_call = LayoutInflater.from(this).inflate(R.layout.suppliespopu, null);
        iv_supplies_back = (ImageView) popupwindow_call.findViewById(R.id.iv_supplies_back);
        iv_supplies_clear = (ImageView) popupwindow_call.findViewById(R.id.iv_supplies_clear);
        tv_supplies_title = (TextView) popupwindow_call.findViewById(R.id.tv_supplies_title);
        tv_supplies_where = (TextView) popupwindow_call.findViewById(R.id.tv_supplies_where);
        tv_supplies_unit = (TextView) popupwindow_call.findViewById(R.id.tv_supplies_unit);
        tv_supplies_phone = (TextView) popupwindow_call.findViewById(R.id.tv_supplies_phone);
        bt_scheduling = (Button) popupwindow_call.findViewById(R.id.bt_scheduling);

        iv_supplies_back.setOnClickListener(poplistener);
        iv_supplies_clear.setOnClickListener(poplistener);
        tv_supplies_phone.setOnClickListener(poplistener);
        bt_scheduling.setOnClickListener(poplistener);

        popupWindow = new PopupWindow(popupwindow_call, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with the background set below let a tap outside
        // the popup, or the back key, dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // Whenever the popup closes, all three icons go back to their normal images, so no layer
        // looks selected even though the markers are still on the map.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                boolean showing = popupWindow.isShowing();
                if (!showing) {
                    for (int i = 0; i < images.size(); i++) {
                        images.get(i).setImageResource(norim[i]);
                    }
                }
            }
        });
    }

    /**
     * The back and clear icons both just dismiss the popup. The phone text opens the dialer with
     * the number filled in, and the button opens ChooseSuppliesActivity for the intent's yjguid.
     */
    private View.OnClickListener poplistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_supplies_back:
                    popupWindow.dismiss();
                    break;
                case R.id.iv_supplies_clear:
                    popupWindow.dismiss();
                    break;
                case R.id.tv_supplies_phone:
                    String trim = tv_supplies_phone.getText().toString();
                    // The number is whatever text queryWzDetail last put into the phone field from
                    // the depot's LXFS value.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + trim));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case R.id.bt_scheduling:
                    Intent intent1 = new Intent(SchedulingMapActivity.this, ChooseSuppliesActivity.class);
                    intent1.putExtra("yjguid", yjguid);
                    startActivity(intent1);
                    break;
            }
        }
    };

    private void iniView() {
        // The map is fetched once and reused by every later call.
        if (aMap == null) {
            aMap = schedulingMapView.getMap();
        }
        /**
         * 设置一些amap的属性
         */
        mUiSettings = aMap.getUiSettings();
        // With rotation and tilt turned off, the map stays flat with north up.
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setTiltGesturesEnabled(false);
        // Until the cluster overlay takes the marker taps (and hands on the others to onMarkerClick).
        aMap.setOnMarkerClickListener(this);

        norim = new int[]{R.mipmap.yanghunor2x, R.mipmap.yingjinor2x, R.mipmap.wuzinor2x};
        selim = new int[]{R.mipmap.yanghusel2x, R.mipmap.yingjisel2x, R.mipmap.wuzisel2x};
        // The list order matches selector's index: position 0 loads the fault clusters, 1 the
        // emergency markers and 2 the depots.
        images = new ArrayList<>();
        images.add(schedulingMapIv1);
        images.add(schedulingMapIv2);
        images.add(schedulingMapIv3);
    }

    /**
     * Fetches fault GPS points for the user's unit. When state is "1" and the list is non-empty,
     * the list goes to setBhMark; an empty list draws nothing and shows no toast.
     */
    private void getData() {
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_QueryAllYhbhGPS))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only this request and the depot detail request show a toast on a network
                        // error; the emergency and depot list requests ignore errors.
                        Toast.makeText(SchedulingMapActivity.this, "网路出现问题!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GpsYhbh gpsYhbh = JsonUtil.json2Bean(response, GpsYhbh.class);
                        if (gpsYhbh.getState().equals("1")) {
                            List<GpsYhbh.BHGPSBean> bhgps = gpsYhbh.getBHGPS();
                            if (bhgps.size() != 0) {
                                setBhMark(bhgps);
                            }
                        } else {
                            Toast.makeText(SchedulingMapActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 查询应急机构GPS
     */
    private void getYjData() {
        // Same request pattern as getData, but each entry becomes its own marker through setMark
        // and no clustering is done.
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_QueryAllYjGPS))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GpsYj gpsYhbh = JsonUtil.json2Bean(response, GpsYj.class);
                        if (gpsYhbh.getState().equals("1")) {
                            List<GpsYj.YJGPSBean> yjgps = gpsYhbh.getYJGPS();
                            if (yjgps.size() != 0) {
                                for (int i = 0; i < yjgps.size(); i++) {
                                    setMark(yjgps.get(i));
                                }
                            }
                        } else {
                            Toast.makeText(SchedulingMapActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 查询物资站点GPS
     */
    private void getWzData() {
        // Loads depot points; their markers carry a WZGPSBean, which is what makes onMarkerClick
        // open the detail popup.
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_QueryWzzdGPS))
                .addParams("gydwid", Userutils.getZGGKuser_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GpsWz gpsYhbh = JsonUtil.json2Bean(response, GpsWz.class);
                        if (gpsYhbh.getState().equals("1")) {
                            List<GpsWz.WZGPSBean> wzgps = gpsYhbh.getWZGPS();
                            if (wzgps.size() != 0) {
                                for (int i = 0; i < wzgps.size(); i++) {
                                    setMark(wzgps.get(i));
                                }
                            }
                        } else {
                            Toast.makeText(SchedulingMapActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 在后台线程中把病害GPS生成聚合点
     *
     * @param bhgps
     */
    private void setBhMark(final List<GpsYhbh.BHGPSBean> bhgps) {
        // A local list of the GPS strings that were accepted, used to pick the camera centre; it
        // is separate from the field of the same name.
        final ArrayList<String> strings = new ArrayList<>();
        // Parsing, the camera move and the overlay construction run on this new thread; only the
        // "no data" toast is posted back to the UI thread.
        new Thread() {
            @Override
            public void run() {
                List<ClusterItem> items = new ArrayList<ClusterItem>();
                if (bhgps.size() != 0) {
                    for (int i = 0; i < bhgps.size(); i++) {
                        GpsYhbh.BHGPSBean bhgpsBean = bhgps.get(i);
                        String mgps = bhgpsBean.getGPS();
                        if (!TextUtils.isEmpty(mgps)) {
                            // GPS is "lon#lat": index 0 is longitude and index 1 is latitude. For
                            // example, "112.9#28.2" gives lat 28.2 and lon 112.9. A value without
                            // "#" is skipped.
                            String[] split = mgps.split("#");
                            if (split.length < 2) {
                                continue;
                            }
                            double lat = Double.parseDouble(split[1]);
                            double lon = Double.parseDouble(split[0]);
                            LatLng latLng = new LatLng(lat, lon, false);
                            // The bean is attached to the item so that a cluster click can get the
                            // source record back through getObject.
                            RegionItem regionItem = new RegionItem(latLng, "test" + i);
                            regionItem.setObject(bhgpsBean);
                            items.add(regionItem);
                            strings.add(mgps);
                        }
                    }
                    // When no entry had a usable GPS value, the user sees a toast, but the overlay
                    // is still built below with the empty item list.
                    if (strings.size() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SchedulingMapActivity.this, "未找到数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // The camera centres on the middle accepted point at zoom 9, tilt 0 and
                        // bearing 0. For example, with 5 points it uses index 2, and with 4 points
                        // it also uses index 2.
                        String[] split = strings.get(strings.size() / 2).split("#");
                        // A value with more than two "#" parts is still clustered, but it cannot
                        // be chosen as the centre, because this check needs exactly two parts.
                        if (split.length == 2) {
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])), 9, 0, 0)));
                        }

                    }
                    // Any previous overlay is destroyed before a new one replaces it in
                    // mClusterOverlay.
                    if (mClusterOverlay != null) {
                        mClusterOverlay.onDestroy();
                    }
                    mClusterOverlay = new ClusterOverlay(aMap, items,
                            ScreenUtil.dip2px(getApplicationContext(),
                                    clusterRadius),
                            getApplicationContext());
                    // The activity supplies the cluster icons through getDrawAble and receives
                    // cluster taps through onClick(Marker, List).
                    mClusterOverlay.setClusterRenderer(SchedulingMapActivity.this);
                    mClusterOverlay.setOnClusterClickListener(SchedulingMapActivity.this);
                }
            }
        }.start();
    }

    /**
     * Adds a single marker for an emergency bean or a depot bean; any other object type is
     * ignored. Each marker gets its own icon and keeps its bean, so onMarkerClick can tell what
     * kind of marker was tapped.
     */
    private void setMark(Object gpsYhbh) {
        if (gpsYhbh instanceof GpsYj.YJGPSBean) {
            GpsYj.YJGPSBean yjgpsBean = (GpsYj.YJGPSBean) gpsYhbh;
            String gps = yjgpsBean.getGPS();
            if (!TextUtils.isEmpty(gps)) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                String[] ag = gps.split("#");
                // The GPS value is read in the same order as in setBhMark: the part after "#" is
                // latitude and the part before it is longitude.
                LatLng latLng = new LatLng(Double.parseDouble(ag[1]), Double.parseDouble(ag[0]));
                builder.include(latLng);
                MarkerOptions markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(210f))
                        .position(latLng)
                        .draggable(true);
                Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource((R.mipmap.yingji))));
                // An emergency bean on the marker is not a WZGPSBean, so tapping this marker does
                // nothing in onMarkerClick.
                marker.setObject(yjgpsBean);
            }
        } else if (gpsYhbh instanceof GpsWz.WZGPSBean) {
            GpsWz.WZGPSBean yjgpsBean = (GpsWz.WZGPSBean) gpsYhbh;
            String gps = yjgpsBean.getGPS();
            if (!TextUtils.isEmpty(gps)) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                String[] ag = gps.split("#");
                LatLng latLng = new LatLng(Double.parseDouble(ag[1]), Double.parseDouble(ag[0]));
                builder.include(latLng);
                MarkerOptions markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory
                                .defaultMarker(210f))
                        .position(latLng)
                        .draggable(true);

                Marker marker = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource((R.mipmap.zhandi))));
                // Keeps the depot bean so that onMarkerClick can query details with its GUID_OBJ.
                marker.setObject(yjgpsBean);
            }
        }
    }

    /**
     * Receives the clicks bound by the injector. The right-hand title button opens
     * ChooseSuppliesActivity with an empty yjguid, while the popup button passes the intent's
     * yjguid.
     */
    @OnClick({R.id.tv_back, R.id.tv_right, R.id.scheduling_map_iv1, R.id.scheduling_map_iv2, R.id.scheduling_map_iv3})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent1 = new Intent(SchedulingMapActivity.this, ChooseSuppliesActivity.class);
                intent1.putExtra("yjguid", "");
                startActivity(intent1);
                break;
            case R.id.scheduling_map_iv1:
                selector(0);
                break;
            case R.id.scheduling_map_iv2:
                selector(1);
                break;
            case R.id.scheduling_map_iv3:
                selector(2);
                break;
        }
    }

    /**
     * 查询物资站点明细
     */
    private void queryWzDetail(String zdguid) {
        // Fetches one depot's details. If state is not "1", a failure toast is shown. If ZDDATA is
        // empty, nothing happens. Otherwise the first row fills the popup, which is shown at the
        // bottom centre over schedulingMap.
        OkHttpUtils.post()
                .url(baseUrl + getString(R.string.zg_QueryWzzdmx))
                .addParams("zdguid", zdguid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SchedulingMapActivity.this, "网路出现问题!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.e("+++++++", response);
                        JSONObject jsonObject = JSONObject.fromObject(response);
                        // The state value is cast directly to String, so the server must send
                        // state as a string.
                        String state = (String) jsonObject.get("state");
                        if (!state.equals("1")) {
                            Toast.makeText(SchedulingMapActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        } else if (!jsonObject.getJSONArray("ZDDATA").isEmpty()) {
                            // The tapped depot, its fields shown as SchedulingMap2Activity shows them.
                            JSONObject zd = jsonObject.getJSONArray("ZDDATA").getJSONObject(0);
                            tv_supplies_title.setText(zd.getString("LXBM"));
                            tv_supplies_where.setText(zd.getString("QDZH"));
                            tv_supplies_unit.setText(zd.getString("DISPLAYNAME"));
                            tv_supplies_phone.setText(zd.getString("LXFS"));
                            popupWindow.showAtLocation(schedulingMap, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }

                    }
                });
    }

    /**
     * A depot marker's tap shows the depot popup. The other markers do nothing (a cluster's tap
     * reaches onClick below through the overlay).
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof GpsWz.WZGPSBean) {
            queryWzDetail(((GpsWz.WZGPSBean) marker.getObject()).getGUID_OBJ());
            // Returning true consumes the tap, so the map's default marker handling is skipped for
            // depots; returning false keeps that default behaviour for all other markers.
            return true;
        }
        return false;
    }

    /**
     * Highlights icon num, resets the other icons to normal and reloads only that layer. Tapping
     * the same icon again clears the map and fetches the layer again.
     */
    private void selector(int num) {
        for (int i = 0; i < images.size(); i++) {
            if (i == num) {
                images.get(i).setImageResource(selim[i]);
            } else {
                images.get(i).setImageResource(norim[i]);
            }
        }
        if (num == 0) {
            // clear removes every marker, including those drawn by the other layers.
            aMap.clear();
            // The old overlay is not destroyed here, because setBhMark destroys it before it
            // installs the new one.
            getData();
        } else if (num == 1) {
            aMap.clear();
            // The fault overlay is destroyed because this layer builds no new overlay to replace
            // it.
            if (mClusterOverlay != null) {
                mClusterOverlay.onDestroy();
            }
            getYjData();
        } else if (num == 2) {
            aMap.clear();
            if (mClusterOverlay != null) {
                mClusterOverlay.onDestroy();
            }
            getWzData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view and the cluster overlay are both released when the activity ends.
        schedulingMapView.onDestroy();
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to receive the activity's resume, pause and save-state calls to track the
        // lifecycle.
        schedulingMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        schedulingMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved map state comes back to schedulingMapView.onCreate on the next onCreate.
        schedulingMapView.onSaveInstanceState(outState);
    }

    /**
     * 自定义聚合图标
     *
     * @param clusterNum
     * @return
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        int radius = ScreenUtil.dip2px(getApplicationContext(), 18);
        Drawable drawable;

        // Picks a cache key by size. A count of 1 uses the single-fault icon under key 1; any
        // other count below 5, including 0, uses key 2; 5 to 9 use key 3; 10 or more use key 4.
        // For example, a cluster of 7 gets key 3.
        if (clusterNum == 1) {
            drawable = mBackDrawAbles.get(1);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(R.mipmap.newbinghai);
                mBackDrawAbles.put(1, drawable);
            }
        } else if (clusterNum < 5) {
            drawable = mBackDrawAbles.get(2);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
                mBackDrawAbles.put(2, drawable);
            }
        } else if (clusterNum < 10) {
            drawable = mBackDrawAbles.get(3);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
                mBackDrawAbles.put(3, drawable);
            }
        } else {
            // Nothing is ever put under key 4, so clusters of 10 or more load the drawable again
            // on every call.
            drawable = mBackDrawAbles.get(4);
            if (drawable == null) {
                drawable = getApplication().getResources().getDrawable(R.mipmap.mark_cluster);
            }
        }
        return drawable;
    }

    /**
     * 点击监听
     *
     * @param marker
     * @param clusterItems
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // Only single-item clusters are handled. The cast holds because setBhMark adds only
        // RegionItems, and taps on larger clusters do nothing here.
        if (clusterItems.size() == 1) {
            RegionItem clusterItem = (RegionItem) clusterItems.get(0);
            clusterItem.getObject();
        }
    }
}
