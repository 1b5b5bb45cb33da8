package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.cytedor.iroad.activity.LiveOnlineActivity;
import com.cytedor.iroad.activity.LocSelectActivity;
import com.cytedor.iroad.activity.MicroscopeActivity;
import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleArea_spk;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleBridge;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleBridge_spk;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleRoad;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleTunnel_spk;
import com.cytedor.iroad.fragment.Map_Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The map tab, the road's popups and the road reports. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /** A point beside G104 near its start (K400), long pressed with the digits a finger gives. */
    private static final LatLng NEAR_G104 = new LatLng(36.6412345, 117.0031234);

    private SharedPreferences prefs;
    private ActivityController<MainActivity> main;
    private Map_Fragment map;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        prefs.edit().putString("user_id", "7").commit();
        main = StandIn.controller(MainActivity.class, null);
        map = (Map_Fragment) main.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** The map tab listens on the app-wide EventBus until it is destroyed. */
    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    @Test
    public void theRegionPickedIsTheOneTheMapTabShows() {
        main.get().findViewById(R.id.select_province).performClick();
        Intent pick = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LocSelectActivity.class.getName(), pick.getComponent().getClassName());

        LocSelectActivity loc = Robolectric.buildActivity(LocSelectActivity.class, pick).setup().get();
        clickRow(loc.findViewById(R.id.loc_select_list), "山东省");
        assertTrue(loc.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(loc).getResultCode());
        assertEquals("山东省", shadowOf(loc).getResultIntent().getStringExtra("ProvinceName"));
        assertEquals("370000", StatisticData.regionCode);
        assertEquals("370000", prefs.getString("provincename_code", ""));

        main.pause().resume();
        assertEquals("山东", text(main.get().findViewById(R.id.select_province)));
    }

    @Test
    public void theOwnPositionIsShownAgainAfterATapClearsTheMap() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(36.58);
        fix.setLongitude(117.01);
        map.onLocationChanged(fix);
        map.getaMap().getOnMapClickListener().onMapClick(new LatLng(36.7, 117.2));
        map.onLocationChanged(fix);
        assertEquals(1, map.getaMap().getMapScreenMarkers().size());
    }

    @Test
    public void aLongPressNearARoadShowsItsSummary() throws Exception {
        View popup = longPressNearG104();
        assertEquals("G104", text(popup.findViewById(R.id.roadDetailPopup_roadNumber)));
        assertEquals("京福线", text(popup.findViewById(R.id.roadDetailPopup_Jname)));
        assertEquals("里程：　　60.0公里", text(popup.findViewById(R.id.roadDetailPopup_mile)));
        assertEquals("起点桩号：400+000", text(popup.findViewById(R.id.roadDetailPopup_startPNO)));
        assertEquals("途径：　　济南市, 泰安市", text(popup.findViewById(R.id.roadDetailPopup_afterBy)));

        // a tap further along the road moves the marker to the stake there
        map.getaMap().getOnMapClickListener().onMapClick(new LatLng(36.42, 117.04));
        assertEquals("G104  430+000", map.getaMap().getMapScreenMarkers().get(0).getTitle());

        // its close button closes it in the main tab, and the map is back to picking a region
        popup.findViewById(R.id.roadDetailPopup_close).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(map.getaMap().getPolylines().isEmpty());
    }

    @Test
    public void theRouteButtonBeforeAnyRoadEndsItsLoadingWithNoLineDrawn() throws Exception {
        main.get().findViewById(R.id.btn_luxian).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.until(() -> !loading.isShowing());
        assertTrue(map.getaMap().getPolylines().isEmpty());
    }

    @Test
    public void theKpiSwitchColoursTheRoadByItsIndices() throws Exception {
        View popup = longPressNearG104();
        main.get().findViewById(R.id.btn_lukuang).performClick();
        PopupWindow kpi = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView switches = kpi.getContentView().findViewById(R.id.iroad_touch_roadList);
        assertEquals(6, switches.getAdapter().getCount());
        Switch pqi = switches.getAdapter().getView(0, null, switches).findViewById(R.id.map_swichtypeitem);
        assertEquals("PQI", pqi.getText().toString());
        pqi.performClick();

        StandIn.until(() -> map.getaMap().getPolylines().size() > 1);
        Polyline base = map.getaMap().getPolylines().get(0);
        Polyline coloured = map.getaMap().getPolylines().get(1);
        assertFalse(base.isVisible());
        // G104's six sections: PQI 92.5 优, 86.3 良, 78.4 中, 65.0 次, 55.2 差, 90.8 优
        assertEquals(Arrays.asList(Color.parseColor("#3CB371"), Color.parseColor("#1E90FF"), Color.parseColor("#FFD700"),
                Color.parseColor("#FF8C00"), Color.parseColor("#FF0000"), Color.parseColor("#3CB371")),
                coloured.getOptions().getColorValues());
        assertEquals("PQI92.5", text(popup.findViewById(R.id.PQI)));
        // a tap on the fourth section reads that section back
        map.getaMap().getOnMapClickListener().onMapClick(new LatLng(36.42, 117.04));
        assertEquals("G104  430+000", map.getaMap().getMapScreenMarkers().get(0).getTitle());
        assertEquals("PQI65.0", text(popup.findViewById(R.id.PQI)));
        // the marker dragged on to the fifth section keeps to the road and reads that one
        Marker marker = map.getaMap().getMapScreenMarkers().get(0);
        marker.setPosition(new LatLng(36.35, 117.06));
        map.onMarkerDrag(marker);
        map.onMarkerDragEnd(marker);
        assertEquals("PQI55.2", text(popup.findViewById(R.id.PQI)));

        // switching it off again takes the colours away and shows the plain line
        main.get().findViewById(R.id.btn_lukuang).performClick();
        Switch again = switches.getAdapter().getView(0, null, switches).findViewById(R.id.map_swichtypeitem);
        assertTrue(again.isChecked());
        again.performClick();
        assertEquals(1, map.getaMap().getPolylines().size());
        assertTrue(map.getaMap().getPolylines().get(0).isVisible());

        // RDI leaves out the section that has none (K410), and a tap on the fourth still reads the fourth
        main.get().findViewById(R.id.btn_lukuang).performClick();
        Switch rdi = switches.getAdapter().getView(3, null, switches).findViewById(R.id.map_swichtypeitem);
        assertEquals("RDI", rdi.getText().toString());
        rdi.performClick();
        StandIn.until(() -> map.getaMap().getPolylines().size() > 1);
        map.getaMap().getOnMapClickListener().onMapClick(new LatLng(36.42, 117.04));
        assertEquals("G104  430+000", map.getaMap().getMapScreenMarkers().get(0).getTitle());
        assertEquals("RDI70.0", text(popup.findViewById(R.id.RDI)));
    }

    @Test
    public void theCameraPopupStepsThroughTheRoadsPicturesAndOpensFullScreen() throws Exception {
        longPressNearG104();
        main.get().findViewById(R.id.btn_liveonline).performClick();
        PopupWindow live = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.until(() -> !loading.isShowing());
        // the picture nearest the marker (K400) is the first camera, K401+200; "up" shows the next
        live.getContentView().findViewById(R.id.live_popup_full).performClick();
        assertEquals(401.2, shadowOf(main.get()).getNextStartedActivity().getDoubleExtra("flagPNO", 0), 1e-9);
        live.getContentView().findViewById(R.id.live_popup_up).performClick();
        live.getContentView().findViewById(R.id.live_popup_full).performClick();
        Intent full = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LiveOnlineActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(403.5, full.getDoubleExtra("flagPNO", 0), 1e-9);

        LiveOnlineActivity activity = Robolectric.buildActivity(LiveOnlineActivity.class, full).setup().get();
        ListView details = activity.findViewById(R.id.live_online_detailslv);
        StandIn.until(() -> details.getAdapter().getCount() > 0);
        assertEquals("403+500", text(activity.findViewById(R.id.LiveStartPNO)));
        assertEquals("418+900", text(activity.findViewById(R.id.liveEndPNO)));
        assertEquals("当前桩号: 403+500", details.getAdapter().getItem(1));
    }

    @Test
    public void theRoadReportOpensItsBridgesTunnelsAndServiceAreas() throws Exception {
        View popup = longPressNearG104();
        popup.findViewById(R.id.roadDetailPopup_rl).performClick();
        Intent report = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ReportActivity_sigleRoad.class.getName(), report.getComponent().getClassName());

        ReportActivity_sigleRoad road = Robolectric.buildActivity(ReportActivity_sigleRoad.class, report).setup().get();
        StandIn.until(() -> "3".equals(text(road.findViewById(R.id.sigleroad_bridge))));
        assertEquals("北京-福州", text(road.findViewById(R.id.sigleroad_Name)));
        assertEquals("60.0km", text(road.findViewById(R.id.sigleroad_mile)));
        assertEquals("2", text(road.findViewById(R.id.sigleroad_tunnel)));
        assertEquals("2", text(road.findViewById(R.id.sigleroad_area)));
        assertEquals("78.0", text(road.findViewById(R.id.PQI_data)));

        road.findViewById(R.id.sigleroad_bridege_skip).performClick();
        ReportActivity_sigleBridge_spk bridges = Robolectric.buildActivity(ReportActivity_sigleBridge_spk.class,
                shadowOf(road).getNextStartedActivity()).setup().get();
        ListView bridgeList = bridges.findViewById(R.id.sigleBridgeSpk_listview);
        StandIn.until(() -> bridgeList.getAdapter().getCount() == 3);
        bridgeList.performItemClick(null, 0, 0);
        Intent bridgeIntent = shadowOf(bridges).getNextStartedActivity();
        assertEquals("玉符河大桥", bridgeIntent.getStringExtra("bridgeName"));
        ReportActivity_sigleBridge bridge = Robolectric.buildActivity(ReportActivity_sigleBridge.class, bridgeIntent).setup().get();
        StandIn.until(() -> bridge.findViewById(R.id.bridgeBaseList) != null
                && ((ListView) bridge.findViewById(R.id.bridgeBaseList)).getAdapter().getCount() > 0);
        ListView baseList = bridge.findViewById(R.id.bridgeBaseList);
        assertEquals("所属路线 :  G104 京福线", baseList.getAdapter().getItem(0));
        assertEquals("跨径分类 :  大桥", baseList.getAdapter().getItem(1));

        road.findViewById(R.id.sigleroad_tunnel_skip).performClick();
        ReportActivity_sigleTunnel_spk tunnels = Robolectric.buildActivity(ReportActivity_sigleTunnel_spk.class,
                shadowOf(road).getNextStartedActivity()).setup().get();
        StandIn.until(() -> text(tunnels.findViewById(R.id.tv_result)).contains("2个"));
        road.findViewById(R.id.sigleroad_area_skip).performClick();
        ReportActivity_sigleArea_spk areas = Robolectric.buildActivity(ReportActivity_sigleArea_spk.class,
                shadowOf(road).getNextStartedActivity()).setup().get();
        StandIn.until(() -> text(areas.findViewById(R.id.tv_result)).contains("2个"));

        // its microscope opens on the road's first section, K400
        road.findViewById(R.id.singleroadtomicroscope).performClick();
        MicroscopeActivity microscope = Robolectric.buildActivity(MicroscopeActivity.class,
                shadowOf(road).getNextStartedActivity()).setup().get();
        StandIn.until(() -> !text(microscope.findViewById(R.id.microscope_PNO)).isEmpty());
        assertEquals("400+000", text(microscope.findViewById(R.id.microscope_PNO)));
    }

    @Test
    public void aBridgeWhereTheUserStandsKeepsNoDistanceOfTheRowBefore() throws Exception {
        // the phone stands on 玉符河大桥, the first of G104's bridges
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(36.6129);
        here.setLongitude(117.0053);
        map.onLocationChanged(here);
        ReportActivity_sigleBridge_spk bridges = StandIn.open(ReportActivity_sigleBridge_spk.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity_sigleBridge_spk.class)
                        .putExtra("regionCode", "370000").putExtra("roadNumber", "G104"));
        ListView list = bridges.findViewById(R.id.sigleBridgeSpk_listview);
        StandIn.until(() -> list.getAdapter().getCount() == 3);
        // the row of 北沙河中桥, scrolled away and used again for 玉符河大桥
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(text(row, R.id.bridgeDistance).startsWith("距您 "));
        assertEquals("", text(list.getAdapter().getView(0, row, list), R.id.bridgeDistance));
    }

    @Test
    public void aLocationFixWithAZgUserIsSentToBothServers() throws Exception {
        // without a zg user nothing is sent
        AMapLocation before = new AMapLocation("gps");
        before.setLatitude(36.5);
        before.setLongitude(117.5);
        map.onLocationChanged(before);

        prefs.edit().putString("zguser", "济南公路管理局|unit-1|李工|ligong|pwd|养护系统|===|1").commit();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(36.58);
        fix.setLongitude(117.01);
        fix.setAccuracy(45);
        map.onLocationChanged(fix);

        StandIn.until(() -> StandIn.store("gpsFixes").toString().contains("李工") && StandIn.store("businessGps").toString().contains("李工"));
        assertTrue(StandIn.store("gpsFixes").toString().contains("\"JD\":\"117.01\",\"WD\":\"36.58\",\"GPSSTATE\":\"1\""));
        assertTrue(StandIn.store("businessGps").toString().contains("\"strength\":\"1\""));
        assertFalse(StandIn.store("gpsFixes").toString().contains("117.5"));
    }

    /** Long-presses beside G104 and returns the summary popup's content once it shows. */
    private View longPressNearG104() throws Exception {
        map.getaMap().getOnMapLongClickListener().onMapLongClick(NEAR_G104);
        StandIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void clickRow(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

}
