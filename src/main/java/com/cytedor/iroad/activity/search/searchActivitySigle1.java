/*
 * Shows one searched road asset on a map with a detail popup at the bottom, or draws a whole
 * route. onCreate reads the "type" and "regioncode" extras. The first focused window records the
 * content height and inserts MainMap_Fragment1, and the rest of the setup waits for that
 * fragment's onMapLoaded callback. That callback either builds the popup through initpopupwindow,
 * which places a marker via addMarkerInMap, or, for type "路线", requests route data through
 * getData. The popup is dismissed through DisMissPopup on destroy, and an EventBus CloseMap event
 * finishes the screen.
 */
package com.cytedor.iroad.activity.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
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
import com.cytedor.iroad.fragment.MainMap_Fragment1;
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
 * Serves as the click listener for the popup's return and close buttons and as the map fragment's
 * listener, so the fragment's load callback drives the rest of the setup.
 */
public class searchActivitySigle1 extends AppCompatActivity implements View.OnClickListener,DisMissPopup, MainMap_Fragment1.onMapLoaded, MainMap_Fragment1.OnFragmentInteractionListener {

    private View view;
    private Intent intent;

    private View ContentView;
    /**
     * Created only in initpopupwindow, so it stays null for the route type and until the map has
     * loaded.
     */
    private PopupWindow Detail;
    /**
     * Comma-separated coordinate text with longitude first; kept as a field so the report click
     * handlers can forward it.
     */
    private String mgps;
    String regioncode;
    /**
     * Chooses between route drawing and the four single-asset popups; it must not be null, because
     * both onMapLoaded and the switch dereference it.
     */
    private String typeName;
    private AMap aMap;//地图控制器对象

    private MainMap_Fragment1 map_fragment;
    /**
     * Set once the fragment is added, so later focus changes do not add it again.
     */
    private boolean isLoadingPopup=false;
    /**
     * Height in pixels handed to popupUtils.showInBottom when the popup opens.
     */
    private int activityHight;
    private static final int REQUEST_CODE_PICK_CITY = 233;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sigle);
        // Registered here and unregistered in onDestroy; finshThis only receives CloseMap events
        // while registered.
        EventBus.getDefault().register(this);
        intent = getIntent();
        typeName = intent.getStringExtra("type");
        regioncode = intent.getStringExtra("regioncode");
        ContentView= popupUtils.getContentView(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views report a height of zero before layout, so the height is read on the first focused
        // window rather than in onCreate.
        if(hasFocus&&!isLoadingPopup) {
            activityHight=ContentView.getHeight();
            setDefaultFragment();
        }
    }

    private void setDefaultFragment()
    {
        // "isback" is "2" while this map is shown; the back key changes it to "1".
        SharedPreferencesUtil.saveString(this,"isback","2");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        map_fragment = new MainMap_Fragment1();
        // The fragment loads its map asynchronously, and nothing further happens here until it
        // calls onMapLoaded.
        transaction.replace(R.id.searchActivitySigle_Map,map_fragment);
        transaction.commit();
        isLoadingPopup=true;
    }


    @Override
    public void onFragmentInteraction() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                // Back clears the shared asset selection before finishing; the event is still
                // passed to super afterwards.
                StatisticData.selecRoadAssetMent="";
                SharedPreferencesUtil.saveString(this,"isback","1");
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        // All four buttons finish the screen, but only searchsingle_return also clears the shared
        // selection.
        switch (v.getId()) {
            case R.id.roadDetailPopup_return:
               finish();
                break;
            case R.id.roadDetailPopup_close:
                finish();
                break;
            case R.id.searchsingle_return:
                StatisticData.selecRoadAssetMent="";
                finish();
                break;
            case R.id.searchsingle_close:
                finish();
                break;
        }
    }


    private void initpopupwindow()
    {
        view = getLayoutInflater().inflate(R.layout.searchactivitysigledetails,null);
        LinearLayout layout=view.findViewById(R.id.searchsingle_right);
        ImageView icon=view.findViewById(R.id.searchsingle_icon);
        ImageView result=view.findViewById(R.id.searchsingle_return);
        ImageView close=view.findViewById(R.id.searchsingle_close);
        ImageView typeIcon=view.findViewById(R.id.searchsingle_typeIcon);
        TextView iconT=view.findViewById(R.id.searchsingle_iconT);
        TextView iconSubT=view.findViewById(R.id.searchsingle_iconSubT);
        TextView iconGrad=view.findViewById(R.id.searchsingle_icongrad);
        TextView name=view.findViewById(R.id.searchsingle_Name);
        TextView type=view.findViewById(R.id.searchsingle_type);
        // This local TextView shadows the field view, which is why the following lookups and the
        // PopupWindow use this.view.
        TextView view=this.view.findViewById(R.id.searchsingle_Hot);
        TextView distance=this.view.findViewById(R.id.searchsingle_distance);
        TextView title=this.view.findViewById(R.id.searchsingle_title);
        result.setOnClickListener(this);
        close.setOnClickListener(this);
        Drawable drawablename = getResources().getDrawable(R.mipmap.icon_searchsingle_details);
        // setCompoundDrawables draws nothing unless bounds are set; each side is shrunk by 10 px,
        // so a 48×48 icon is drawn at 38×38.
        drawablename.setBounds(0, 0, drawablename.getMinimumWidth()-10, drawablename.getMinimumHeight()-10);
        name.setCompoundDrawables(null, null, drawablename, null);
        Drawable drawableDistance = getResources().getDrawable(R.mipmap.icon_distance);
        drawableDistance.setBounds(0, 0, drawableDistance.getMinimumWidth()-10, drawableDistance.getMinimumHeight()-10);
        distance.setCompoundDrawables(drawableDistance, null, null, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the full width and is as
        // tall as its content.
        Detail=new PopupWindow(this.view,-1,-2);

        // Declared final so the anonymous click listeners below can capture them.
        final String names=intent.getStringExtra("name");
        final String roadNumbers=intent.getStringExtra("roadNumber");

        // A type outside these four cases builds the views but never shows the popup.
        switch (typeName)
        {
            case "桥梁":
                icon.setImageResource(R.mipmap.icon_bridge);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                // Every dot in pno becomes a plus sign, so "12.5" is shown as "12+5"; a missing
                // pno extra throws here.
                name.setText(roadNumbers+" "+intent.getStringExtra("pno").replace(".", "+") + " ");
                title.setText(names+" ");
                // The two bridge-type extras are joined with a space; if either is missing, string
                // concatenation prints "null" in its place.
                type.setText(intent.getStringExtra("bridgetype")+" "+intent.getStringExtra("bridgetype2"));
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                mgps = intent.getStringExtra("mgps");
                // Without coordinates no marker is added and the camera stays where it is, but the
                // popup still opens.
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps, R.mipmap.mark_bridge);
                }
                popupUtils.showInBottom(this, this, Detail, activityHight);
                // A tap anywhere on the popup body opens the bridge report with region, road
                // number, name and coordinates.
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleBridge.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        intent.putExtra("bridgeName", names);
                        intent.putExtra("mgps",mgps);
                        startActivity(intent);
                    }
                });
                break;
            case "隧道":
                icon.setImageResource(R.mipmap.icon_tunnel);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                // Unlike the bridge case, the road number and pno are joined here without a space.
                name.setText(roadNumbers+""+intent.getStringExtra("pno").replace(".", "+") + " ");
                title.setText(names+" ");
                type.setText(intent.getStringExtra("tunneltypename")+" ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                mgps = intent.getStringExtra("mgps");
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps, R.mipmap.mark_tunnel);
                }

                popupUtils.showInBottom(this, this,Detail,activityHight);
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tunnel report also receives the name under the key "bridgeName".
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleTunnel.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        intent.putExtra("bridgeName", names);
                        intent.putExtra("mgps",mgps);
                        startActivity(intent);
                    }
                });
                break;
            case "服务区":
                icon.setImageResource(R.mipmap.icon_area);
                iconGrad.setText("");
                iconT.setText("");
                iconSubT.setText("");
                name.setText(roadNumbers+""+intent.getStringExtra("pno").replace(".", "+") + " ");
                title.setText(names+" ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                mgps = intent.getStringExtra("mgps");
                // Only the service-area popup makes typeIcon visible.
                typeIcon.setVisibility(View.VISIBLE);
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps, R.mipmap.mark_area);
                }
                popupUtils.showInBottom(this, this,Detail,activityHight);
                this.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The service-area report receives no coordinates and an empty "key"
                        // extra.
                        Intent intent = new Intent(getApplicationContext(), ReportActivity_sigleArea.class);
                        intent.putExtra("regionCode", regioncode);
                        intent.putExtra("roadNumber", roadNumbers);
                        intent.putExtra("areaName", names);
                        intent.putExtra("key", "");
                        startActivity(intent);
                    }
                });
                break;
            case "收费站":
                icon.setImageResource(R.mipmap.icon_gate);
                // For toll stations the title carries name plus pno, and the name and type views
                // show the "num" and "countNum" extras. No click handler is attached, so tapping
                // the popup body does nothing.
                title.setText(intent.getStringExtra("name")+intent.getStringExtra("pno").replace(".", "+") + " ");
                name.setText(intent.getStringExtra("num")+" ");
                type.setText(intent.getStringExtra("countNum")+" ");
                distance.setText(" 距您 :" + intent.getStringExtra("Distance") + "km");
                icon.setImageResource(R.mipmap.icon_gate);
                mgps = intent.getStringExtra("mgps");
                if (mgps != null && !mgps.equals("")) {
                    addMarkerInMap(mgps, R.mipmap.mark_gate);
                }
                popupUtils.showInBottom(this, this,Detail,activityHight);
                break;
        }

    }



    private void addMarkerInMap(String mgps, int Resource) {// 添加标记

        LatLngBounds.Builder build = new LatLngBounds.Builder();
        // "116.40,39.90" splits into longitude 116.40 and latitude 39.90, giving LatLng(39.90,
        // 116.40). Fewer than two parts or non-numeric text throws.
        String[] s = mgps.split(",");
        LatLng lat = new LatLng(Double.parseDouble(s[1]), Double.parseDouble(s[0]));
        build.include(lat);

        new MarkerOptions().icon(BitmapDescriptorFactory
                .defaultMarker(210.0f))
                .position(lat).draggable(true);
        // The map controller is taken from the fragment on first use, which only works after the
        // fragment has reported the map as loaded.
        if(aMap==null)
        aMap =map_fragment.getaMap();

        aMap.addMarker(new MarkerOptions().position(lat)
                .icon(BitmapDescriptorFactory.fromResource(Resource)));


        LatLngBounds bounds = build.build();

        // The bounds hold a single point, so with zero padding the camera animates to centre on
        // the new marker.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0, 0, 0));
    }


    /**
     * Reached only for the route type. The fragment's baseLine receives the region, the road
     * number and the current user id as request parameters.
     */
    public void getData(String roadNumber) {
        // 请求路线数据并在地图上绘制
        Map<String,String> params=new HashMap<>();
        params.put("regionCode", regioncode);
        params.put("roadNumber", roadNumber);
        params.put("user_id", Userutils.getUser_id());
        map_fragment.baseLine(params);
    }



    @Override
    public void DisMissPopup() {
        // The null check covers the route type, for which no popup is ever created.
        if (Detail != null && Detail.isShowing())
        {
            Detail.dismiss();
        }
    }


    @Override
    public void onMapLoaded() {
        // Every type other than "路线" opens the single-asset popup; routes instead show a loading
        // dialog and request the line, using the "num" extra as the road number.
        if(!typeName.equals("路线"))initpopupwindow();

        else
        {
            LoadingUtils.showDialogLoad(this);
            getData(intent.getStringExtra("num"));
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup's window does not outlive the activity.
        DisMissPopup();
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    /**
     * BACKGROUND mode delivers CloseMap off the main thread; the handler does nothing but finish.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void finshThis(CloseMap c){

        finish();
    }

}
