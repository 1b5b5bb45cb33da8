/*
 * Shows one searched road asset (a bridge, tunnel, service area or toll station) on a map with a
 * details popup at the bottom, or asks the map to load a whole route. onCreate reads the search
 * result from the intent extras. The first window focus measures the content height and adds the
 * map fragment. The map-loaded callback then either builds the popup and marker or sends a route
 * request through the fragment. The map fragment, the cached AMap, the popup and the intent are
 * shared across these steps, and the screen closes on the back key, a popup button or a CloseMap
 * event.
 */
package com.cytedor.iroad.activity.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleArea;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleBridge;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleTunnel;
import com.cytedor.iroad.callback.DisMissPopup;
import com.cytedor.iroad.fragment.MainMap_Fragment;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.SharedPreferencesUtil;
import com.cytedor.iroad.utils.Userutils;
import com.cytedor.iroad.utils.pupwindou.popupUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class searchActivitySigle extends AppCompatActivity implements View.OnClickListener, DisMissPopup, MainMap_Fragment.onMapLoaded, MainMap_Fragment.OnFragmentInteractionListener {

    /**
     * Taken from the "type" extra; it must not be null, because onMapLoaded calls equals on it and
     * initpopupwindow switches on it.
     */
    private String typeName;
    private Intent intent;
    /**
     * Stays false until setDefaultFragment runs, so the map fragment is added on the first focus
     * gain only.
     */
    private boolean isLoadingPopup = false;
    private View ContentView;
    /**
     * Measured when focus is first gained and passed to popupUtils.showInBottom to place the
     * popup.
     */
    private int activityHight;
    String regioncode;
    /**
     * Built only in initpopupwindow, so it stays null in route mode; DisMissPopup checks for that.
     */
    private PopupWindow Detail;
    private static final int REQUEST_CODE_PICK_CITY = 233;
    private MainMap_Fragment map_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sigle);
        StatisticData.isback = "3";
        // Registered here so finshThis can receive CloseMap events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        intent = getIntent();
        typeName = intent.getStringExtra("type");
        regioncode = intent.getStringExtra("regioncode");
        ContentView = popupUtils.getContentView(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views have no size yet in onCreate, so the height is read here, after the first layout.
        if (hasFocus) {
            if (!isLoadingPopup) {
                activityHight = ContentView.getHeight();
                setDefaultFragment();
            }
        }
    }

    private void setDefaultFragment() {
        SharedPreferencesUtil.saveString(this, "isback", "2");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        map_fragment = new MainMap_Fragment();
        transaction.replace(R.id.searchActivitySigle_Map, map_fragment);
        transaction.commit();
        // Without this flag, later focus gains (closing a dialog, coming back from a report
        // screen) would replace the fragment and drop the marker already drawn.
        isLoadingPopup = true;
    }

    //退出Activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the selected asset and saves "isback" as "1" before finishing, and
        // the event is still passed to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:   //表示返回键
                StatisticData.selecRoadAssetMent = "";
                SharedPreferencesUtil.saveString(this, "isback", "1");
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roadDetailPopup_return:                  //返回
                finish();
                break;
            case R.id.roadDetailPopup_close:                 //关闭
                finish();
                break;
            case R.id.searchsingle_return:                  //返回
                // Clears the selection in the same way as the back key; the close button leaves it
                // set.
                StatisticData.selecRoadAssetMent = "";
                Log.i("走了吗", "没走");
                finish();
                break;
            case R.id.searchsingle_close:                 //关闭
                finish();
                break;


        }
    }

    /**
     * Root of the inflated popup, and also the tap target that opens a report screen. In
     * initpopupwindow a local TextView named view hides this field, so the field is reached
     * through this.view.
     */
    private View view;
    /**
     * Coordinates as "longitude,latitude", as parsed in addMarkerInMap. The report listeners read
     * this field when the tap happens, not when they are created.
     */
    private String mgps;

    /**
     * Called from onMapLoaded for every type except route, so map_fragment already exists when
     * addMarkerInMap asks it for the map.
     */
    private void initpopupwindow() {
        view = getLayoutInflater().inflate(R.layout.searchactivitysigledetails, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.searchsingle_right);
        ImageView icon = (ImageView) view.findViewById(R.id.searchsingle_icon);
        ImageView result = (ImageView) view.findViewById(R.id.searchsingle_return);
        ImageView close = (ImageView) view.findViewById(R.id.searchsingle_close);
        ImageView typeIcon = (ImageView) view.findViewById(R.id.searchsingle_typeIcon);
        TextView iconT = (TextView) view.findViewById(R.id.searchsingle_iconT);
        TextView iconSubT = (TextView) view.findViewById(R.id.searchsingle_iconSubT);
        TextView iconGrad = (TextView) view.findViewById(R.id.searchsingle_icongrad);
        TextView name = (TextView) view.findViewById(R.id.searchsingle_Name);
        TextView type = (TextView) view.findViewById(R.id.searchsingle_type);
        TextView view = (TextView) this.view.findViewById(R.id.searchsingle_Hot);
        TextView distance = (TextView) this.view.findViewById(R.id.searchsingle_distance);
        TextView title = (TextView) this.view.findViewById(R.id.searchsingle_title);


        result.setOnClickListener(this);
        close.setOnClickListener(this);
        Drawable drawablename = getResources().getDrawable(R.mipmap.icon_searchsingle_details);
        // setCompoundDrawables draws nothing without bounds, so bounds are set 10 px smaller than
        // the minimum size; a 40x40 icon is drawn at 30x30.
        drawablename.setBounds(0, 0, drawablename.getMinimumWidth() - 10, drawablename.getMinimumHeight() - 10);
        name.setCompoundDrawables(null, null, drawablename, null);
        Drawable drawableDistance = getResources().getDrawable(R.mipmap.icon_distance);
        drawableDistance.setBounds(0, 0, drawableDistance.getMinimumWidth() - 10, drawableDistance.getMinimumHeight() - 10);
        distance.setCompoundDrawables(drawableDistance, null, null, null);
        // Full width and as tall as its content. It is only shown by a showInBottom call in the
        // matching case below.
        Detail = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final String names = intent.getStringExtra("name");
        final String roadNumbers = intent.getStringExtra("roadNumber");
        // Any type that no case matches builds the popup but never shows it and adds no marker.
        switch (typeName) {
            case "桥梁":
                icon.setImageResource(R.mipmap.icon_bridge);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                // The "pno" extra must be present, since replace is called on it. Each dot becomes
                // a plus sign, so "12.5" is shown as "12+5".
                name.setText(roadNumbers + " " + intent.getStringExtra("pno").replace(".", "+") + " ");
                title.setText(names + " ");
                type.setText(intent.getStringExtra("bridgetype") + " " + intent.getStringExtra("bridgetype2"));
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                mgps = intent.getStringExtra("mgps");
                // A marker is added only when coordinates exist; without them the popup still
                // appears.
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps,R.mipmap.mark_bridge);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                // Tapping the popup opens the bridge report with the region, road number, name and
                // coordinates.
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleBridge.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        intent.putExtra("bridgeName", names);
                        intent.putExtra("mgps", mgps);
                        startActivity(intent);
                    }
                });
                break;
            case "隧道":
                icon.setImageResource(R.mipmap.icon_tunnel);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                // Unlike the bridge case, no space separates the road number from the converted
                // pno.
                name.setText(roadNumbers + "" + intent.getStringExtra("pno").replace(".", "+") + " ");
                title.setText(names + " ");
                type.setText(intent.getStringExtra("tunneltypename") + " ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                mgps = intent.getStringExtra("mgps");
                Log.i("mpgs有值没", String.valueOf(mgps));
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps,R.mipmap.mark_tunnel);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleTunnel.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        intent.putExtra("bridgeName", names);
                        intent.putExtra("mgps", mgps);
                        startActivity(intent);
                    }
                });
                break;
            case "服务区":
                icon.setImageResource(R.mipmap.icon_area);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                name.setText(roadNumbers + "" + intent.getStringExtra("pno").replace(".", "+") + " ");
                title.setText(names + " ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                mgps = intent.getStringExtra("mgps");
                // The extra type icon is made visible only for service areas.
                typeIcon.setVisibility(View.VISIBLE);
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps,R.mipmap.mark_area);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleArea.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        // The area report gets "areaName" and an empty "key" rather than the
                        // coordinates.
                        intent.putExtra("areaName", names);
                        intent.putExtra("key", "");
                        startActivity(intent);
                    }
                });
                break;
            case "收费站":
                icon.setImageResource(R.mipmap.icon_gate);
                // For toll stations the name and pno go in the title, "num" in the name line and
                // "countNum" in the type line. No tap listener is set, so tapping this popup opens
                // no report.
                title.setText(intent.getStringExtra("name") + intent.getStringExtra("pno").replace(".","+") + " ");
                name.setText(intent.getStringExtra("num") + " ");
                type.setText(intent.getStringExtra("countNum") + " ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                icon.setImageResource(R.mipmap.icon_gate);
                mgps = intent.getStringExtra("mgps");
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps,R.mipmap.mark_gate);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                break;
        }
    }



    private AMap aMap;
    /**
     * Parses the coordinates, adds a marker with the given icon and moves the camera to that
     * point.
     */
    private void addMarkerInMap(String mgps, int Resource) {
        LatLngBounds.Builder build = new LatLngBounds.Builder();
        String[] s = mgps.split(",");
        // Index 1 is latitude and index 0 is longitude, so "116.39,39.90" becomes LatLng(39.90,
        // 116.39). Fewer than two parts throws ArrayIndexOutOfBoundsException, and non-numeric
        // text throws NumberFormatException.
        LatLng lat = new LatLng(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
        build.include(lat);
        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210)).position(lat).draggable(true);
        // The AMap is fetched from the fragment on first use and cached in the field.
        if (aMap == null) {
            aMap = map_fragment.getaMap();
        }
        aMap.addMarker(new MarkerOptions().position(lat).icon(BitmapDescriptorFactory.fromResource(Resource)));
        // The bounds contain the single marked point, and the zero padding centres the camera on
        // it.
        LatLngBounds bounds = build.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0, 0, 0));
    }


    /**
     * Route mode: builds the region, road number and user id parameters and passes them to the
     * fragment's baseLine.
     */
    public void getData(String roadNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("regionCode", regioncode);
        params.put("roadNumber", roadNumber);
        params.put("user_id", Userutils.getUser_id());
        map_fragment.baseLine(params);
    }




    @Override
    public void DisMissPopup() {
        // Detail is null in route mode, and isShowing prevents dismissing a popup that is already
        // closed.
        if (Detail != null && Detail.isShowing()) {
            Detail.dismiss();
        }
    }

    @Override
    public void onMapLoaded() {
        // In route mode a loading dialog is shown, and the "num" extra is used as the road number;
        // nothing in this class closes that dialog.
        if (!typeName.equals("路线")) {
            initpopupwindow();
        } else {
            LoadingUtils.showDialogLoad(this);
            getData(intent.getStringExtra("num"));
        }
    }

    @Override
    public void onFragmentInteraction() {

    }


    @Override
    protected void onDestroy() {
        // The popup is dismissed first so its window does not outlive the activity.
        DisMissPopup();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With BACKGROUND mode this may run off the main thread, and it only calls finish.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void finshThis(CloseMap c) {
        this.finish();
    }
}
