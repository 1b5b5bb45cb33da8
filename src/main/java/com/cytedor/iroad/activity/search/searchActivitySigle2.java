/*
 * Shows one searched road asset on a map, with a details popup docked at the bottom of the screen.
 * onCreate reads the launch extras and registers for EventBus events. The first focus gain
 * measures the content view and installs the map fragment, which later calls back onMapLoaded.
 * That callback either builds the popup and marker from the extras, or, for the "路线" type, shows a
 * loading dialog and asks the fragment to draw the route. The intent, typeName, activityHight,
 * map_fragment, aMap and Detail fields carry state between these steps, so the popup can only be
 * built after the height is measured and the map has loaded.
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

/**
 * Serves as the popup's click and dismiss target and as the map fragment's load callback, so the
 * fragment drives when the details are built.
 */
public class searchActivitySigle2 extends AppCompatActivity implements View.OnClickListener, DisMissPopup, MainMap_Fragment.onMapLoaded ,MainMap_Fragment.OnFragmentInteractionListener{
    private static final int REQUEST_CODE_PICK_CITY = 0X00E9;

    private MainMap_Fragment map_fragment;
    /**
     * Set true once the fragment is installed, so later focus gains (for example after returning
     * from a report screen) do not replace the fragment again.
     */
    private boolean isLoadingPopup = false;//是否加载弹出框
    private View ContentView;
    /**
     * Content height captured on first focus and passed to popupUtils.showInBottom to place the
     * details popup.
     */
    private int activityHight;
    /**
     * Stays null until initpopupwindow runs, and is never created for the route type, hence the
     * null check in DisMissPopup.
     */
    private PopupWindow Detail;
    private Intent intent;
    /**
     * Inflated popup layout; for bridge, tunnel and service area the whole view is clickable and
     * opens the matching report screen.
     */
    private View view;
    private String typeName;
    String regioncode;
    String level;
    /**
     * Expected as "longitude,latitude"; the click listeners read this field at click time, not a
     * copy.
     */
    private String mgps;
    /**
     * Fetched lazily from the fragment the first time a marker is added.
     */
    private AMap aMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sigle);
        StatisticData.isback="3";
        // Registration is paired with the unregister in onDestroy; while registered, a CloseMap
        // event finishes this screen.
        EventBus.getDefault().register(this);
        intent = getIntent();
        typeName = intent.getStringExtra("type");
        regioncode = intent.getStringExtra("regioncode");
        level = intent.getStringExtra("level");
        // Only the view is kept here; its height is read later in onWindowFocusChanged because a
        // view reports zero height before its first layout pass.
        ContentView = popupUtils.getContentView(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !isLoadingPopup) {
            // Reading the height here, after layout, gives the value the bottom popup is
            // positioned against.
            activityHight = ContentView.getHeight();
            setDefaultFragment();
        }
    }


    private void setDefaultFragment() {
        // Stores "2" under "isback" when the map is shown; the back key overwrites it with "1".
        SharedPreferencesUtil.saveString(this, "isback", "2");
        FragmentManager fm = getSupportFragmentManager();//Android Support Library
        FragmentTransaction transaction = fm.beginTransaction();
        map_fragment = new MainMap_Fragment();
        // The fragment calls onMapLoaded once its map is ready, which is where the popup or route
        // drawing starts.
        transaction.replace(R.id.searchActivitySigle_Map, map_fragment);
        transaction.commit();
        isLoadingPopup = true;// 加载过后就改变为true
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back clears the selected asset, records "1" under "isback" and finishes, then still
            // passes the key to the superclass.
            case KeyEvent.KEYCODE_BACK:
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
            // The popup's return button also clears the selected asset, as the back key does; the
            // close button only finishes.
            case R.id.searchsingle_return:
                StatisticData.selecRoadAssetMent = "";
                Log.i("走了吗","没走");
                finish();
                break;
            case R.id.searchsingle_close:
                finish();
                break;
            case R.id.roadDetailPopup_return:
                finish();
                break;
            case R.id.roadDetailPopup_close:
                finish();
                break;
        }
    }

    /**
     * Builds the details popup for one asset type from the intent extras, adds its map marker and
     * shows it at the bottom. The "pno" extra must be present for the first three types, and "pno"
     * and "name" for the toll station, because replace is called on "pno" directly.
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
        // This local shadows the field named view, which is why the following lookups and
        // listeners use this.view.
        TextView view = (TextView) this.view.findViewById(R.id.searchsingle_Hot);
        TextView distance = (TextView) this.view.findViewById(R.id.searchsingle_distance);
        TextView title = (TextView) this.view.findViewById(R.id.searchsingle_title);
        result.setOnClickListener(this);
        close.setOnClickListener(this);
        Drawable drawablename = getResources().getDrawable(R.mipmap.icon_searchsingle_details);
        // Each side is shrunk by 10 px, so a 48x48 icon is drawn at 38x38; setCompoundDrawables
        // draws nothing without bounds.
        drawablename.setBounds(0, 0, drawablename.getMinimumWidth() - 10, drawablename.getMinimumHeight() - 10);
        name.setCompoundDrawables(null, null, drawablename, null);
        Drawable drawableDistance = getResources().getDrawable(R.mipmap.icon_distance);
        drawableDistance.setBounds(0, 0, drawableDistance.getMinimumWidth() - 10, drawableDistance.getMinimumHeight() - 10);
        distance.setCompoundDrawables(drawableDistance, null, null, null);
        // Full width, with height wrapping the inflated content.
        Detail = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final String names = intent.getStringExtra("name");
        final String roadNumbers = intent.getStringExtra("roadNumber");
        // A null type throws here; a type outside these four shows no popup and adds no marker.
        switch (typeName) {
            case "桥梁":
                icon.setImageResource(R.mipmap.icon_bridge);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                // Dots in the stake number become plus signs, e.g. "12.5" is shown as "12+5".
                name.setText(roadNumbers + " " + intent.getStringExtra("pno").replace(".", "+")+" ");
                title.setText(names+" ");
                type.setText(intent.getStringExtra("bridgetype") + " " + intent.getStringExtra("bridgetype2"));
                distance.setText(" 距您 :" + intent.getStringExtra("Distance")+"km");
                mgps = intent.getStringExtra("mgps");
                // The marker is skipped when no coordinates were passed, but the popup is still
                // shown.
                if (mgps != null && !mgps.equals("")){
                    addMarkerInMap(mgps,R.mipmap.mark_bridge);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                // Tapping anywhere on the popup opens the bridge report with the region, road,
                // name and coordinates.
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                name.setText(roadNumbers + "" + intent.getStringExtra("pno").replace(".", "+") +" ");
                title.setText(names+" ");
                type.setText(intent.getStringExtra("tunneltypename")+" ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance")+"km");
                mgps = intent.getStringExtra("mgps");
                if (mgps != null && !mgps.equals("")){
                    addMarkerInMap(mgps,R.mipmap.mark_tunnel);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleTunnel.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        // The tunnel report also receives the name under the "bridgeName" key.
                        intent.putExtra("bridgeName", names);
                        intent.putExtra("mgps", mgps);
                        startActivity(intent);
                    }
                });
                break;
            case "服务区":
                mgps = intent.getStringExtra("mgps");
                icon.setImageResource(R.mipmap.fuwuquliebiao);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                name.setText(roadNumbers + "" + intent.getStringExtra("pno").replace(".", "+") +" ");
                title.setText(names+" ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance")+"km");
                typeIcon.setVisibility(View.VISIBLE);
                // Checked from five down to one and the first match wins, e.g. a level containing
                // "四" picks star4; a null level throws, and no match leaves the icon visible with
                // no image set here.
                if (level.contains("五")) {
                    typeIcon.setImageResource(R.mipmap.star5);
                } else if (level.contains("四")) {
                    typeIcon.setImageResource(R.mipmap.star4);
                } else if (level.contains("三")) {
                    typeIcon.setImageResource(R.mipmap.star3);
                } else if (level.contains("二")) {
                    typeIcon.setImageResource(R.mipmap.star2);
                } else if (level.contains("一")) {
                    typeIcon.setImageResource(R.mipmap.star1);
                }
                if (mgps != null && !mgps.equals("")){
                    addMarkerInMap(mgps,R.mipmap.fuwuqu);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The service area report receives the level under "key" and no
                        // coordinates.
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleArea.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        intent.putExtra("areaName", names);
                        intent.putExtra("key", level);
                        startActivity(intent);
                    }
                });
                break;
            case "收费站":
                icon.setImageResource(R.mipmap.icon_gate);
                // For toll stations the title joins the name and stake, and the name line shows
                // the "num" extra; no click listener is set for this type.
                title.setText(intent.getStringExtra("name") + intent.getStringExtra("pno").replace(".", "+") +" ");
                name.setText(intent.getStringExtra("num")+" ");
                type.setText(intent.getStringExtra("countNum")+" ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance")+"km");
                icon.setImageResource(R.mipmap.icon_gate);
                mgps = intent.getStringExtra("mgps");
                if (mgps != null && !mgps.equals("")){
                    addMarkerInMap(mgps,R.mipmap.mark_gate);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                break;
        }
    }


    /**
     * Parses "longitude,latitude", so "116.4,39.9" becomes LatLng(39.9, 116.4); a string without a
     * comma or with non-numeric parts throws. It then adds a marker with the given icon and
     * animates the camera onto a bounds that holds only this point, with no padding.
     */
    private void addMarkerInMap(String mgps, int Resource) {
        LatLngBounds.Builder build = new LatLngBounds.Builder();
        String[] s = mgps.split(",");
        LatLng lat = new LatLng(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
        build.include(lat);
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).
                position(lat).draggable(true);
        // Requires map_fragment to have been created; it is set in setDefaultFragment before the
        // map can load.
        if (aMap == null) {
            aMap = map_fragment.getaMap();
        }
        aMap.addMarker(new MarkerOptions().position(lat).icon(BitmapDescriptorFactory.fromResource(Resource)));
        LatLngBounds bounds = build.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0, 0, 0));
    }

    /**
     * Sends region, road number and the current user id to the fragment, which draws the route
     * baseline from them.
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
        // Dismissing only a showing popup makes this safe to call both from the popup utilities
        // and from onDestroy.
        if (Detail != null && Detail.isShowing()) {
            Detail.dismiss();
        }
    }

    @Override
    public void onMapLoaded() {
        // A null type throws here; the route type uses the "num" extra as the road number instead
        // of building a popup.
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
        // The popup is closed first so its window does not outlive the activity.
        DisMissPopup();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on a background thread; any CloseMap event posted while this screen is registered
     * finishes it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void finshThis(CloseMap c){
       finish();
    }
}
