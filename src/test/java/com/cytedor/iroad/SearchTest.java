package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.cytedor.iroad.activity.DrawLineMap;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleArea;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleBridge;
import com.cytedor.iroad.activity.search.SearchActivity;
import com.cytedor.iroad.activity.search.SearchActivityInMap;
import com.cytedor.iroad.activity.search.searchActivitySigle;
import com.cytedor.iroad.fragment.MainMap_Fragment;
import com.cytedor.iroad.fragment.MainMap_Fragment1;
import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Text and voice search, and the line map that the road statistics end in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putString("user_id", "7").commit();
        // the map tab's location request, answered before: one request at a time goes to the user
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        main = StandIn.controller(MainActivity.class, null);
    }

    /** The map tab listens on the app-wide EventBus until it is destroyed. */
    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    @Test
    public void aBridgeFoundByNameIsListedAndOpensOnItsMapAndInItsReport() throws Exception {
        main.get().findViewById(R.id.input_box).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("玉符河");
        search.findViewById(R.id.edit2search_ll).performClick();
        StandIn.until(() -> shadowOf(search).peekNextStartedActivity() != null);

        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchActivityInMap.class.getName(), found.getComponent().getClassName());
        ActivityController<SearchActivityInMap> inMap = Robolectric.buildActivity(SearchActivityInMap.class, found).setup();
        SearchActivityInMap results = inMap.get();
        assertEquals("共找\"玉符河\"相关结果1条。", text(results.findViewById(R.id.text_foot)));
        // the bar of the five types, then the one bridge (the type the server chose)
        ListView list = results.findViewById(R.id.search_resultlv);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("玉符河大桥", text(row.findViewById(R.id.searchbridgeName)));
        assertEquals("G104  405+300", text(row.findViewById(R.id.searchbridgeNum)));
        row.performClick();

        ActivityController<searchActivitySigle> single = Robolectric.buildActivity(searchActivitySigle.class,
                shadowOf(results).getNextStartedActivity()).setup().windowFocusChanged(true);
        StandIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        AMap map = ((MainMap_Fragment) fragment(single.get())).getaMap();
        assertEquals(new LatLng(36.6129, 117.0053), map.getMapScreenMarkers().get(map.getMapScreenMarkers().size() - 1).getPosition());
        View details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("玉符河大桥 ", text(details.findViewById(R.id.searchsingle_title)));
        assertEquals("大桥 梁式桥", text(details.findViewById(R.id.searchsingle_type)));
        details.performClick();

        Intent reportIntent = shadowOf(single.get()).getNextStartedActivity();
        assertEquals(ReportActivity_sigleBridge.class.getName(), reportIntent.getComponent().getClassName());
        ReportActivity_sigleBridge report = Robolectric.buildActivity(ReportActivity_sigleBridge.class, reportIntent).setup().get();
        StandIn.until(() -> report.findViewById(R.id.bridgeBaseList) != null
                && ((ListView) report.findViewById(R.id.bridgeBaseList)).getAdapter().getCount() > 0);
        assertEquals("所属路线 :  G104 京福线", ((ListView) report.findViewById(R.id.bridgeBaseList)).getAdapter().getItem(0));
        // both maps listen on the app-wide EventBus until they are destroyed
        single.pause().stop().destroy();
        inMap.pause().stop().destroy();
    }

    @Test
    public void theMarkerDraggedAlongASearchedRoadShowsThePointItReaches() throws Exception {
        MainMap_Fragment road = (MainMap_Fragment) fragment(openFound("G104"));
        View details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("当前位置：济南市", text(details.findViewById(R.id.roadDetailPopup_where)));

        // the map hands the marker on while it is dragged near K430; it keeps to the road's point there
        Marker marker = road.getaMap().getMapScreenMarkers().get(0);
        marker.setPosition(new LatLng(36.43, 117.05));
        road.onMarkerDrag(marker);
        assertEquals(new LatLng(36.420, 117.040), marker.getPosition());
        assertEquals("G104  430+000", marker.getTitle());
        assertEquals("当前位置：泰安市", text(details.findViewById(R.id.roadDetailPopup_where)));
    }

    @Test
    public void aServiceAreaFoundByNameOpensItsReportFromItsDetails() throws Exception {
        searchActivitySigle single = openFound("泰安服务区");
        // 路线 before a road is picked finds none and ends its loading, with no error toast
        single.findViewById(R.id.btn_luxian).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.until(() -> !loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ReportActivity_sigleArea report = StandIn.open(ReportActivity_sigleArea.class, shadowOf(single).getNextStartedActivity());
        StandIn.until(() -> !text(report.findViewById(R.id.sigleArea_adr)).isEmpty());
        assertEquals("泰安服务区", text(report.findViewById(R.id.sigleAreaTitleBar)));
        assertEquals("G104 441+500", text(report.findViewById(R.id.sigleArea_adr)));
    }

    @Test
    public void aSearchThatFindsNothingSaysSoAndStaysOnTheSearch() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("yuyin", "")).setup().get();
        EditText box = search.findViewById(R.id.search_et);
        box.setText("不存在的桥");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandIn.until(() -> "搜索内容不存在！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());
        assertNull(search.getSharedPreferences("searchHistroy", Context.MODE_PRIVATE).getString("provinceAndNumber", null));
    }

    @Test
    public void aHistoryRowSearchesItsOwnKeywordAndStaysInTheHistory() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("searchHistroy", Context.MODE_PRIVATE).edit()
                .putString("provinceAndNumber", "370000+玉符河,").commit();
        SearchActivity search = StandIn.open(SearchActivity.class, new Intent().putExtra("yuyin", ""));
        ListView history = search.findViewById(R.id.search_histroy_rlv);
        history.performItemClick(null, 0, 0);
        SearchActivityInMap results = StandIn.open(SearchActivityInMap.class, StandIn.started(search));
        assertEquals("共找\"玉符河\"相关结果1条。", text(results.findViewById(R.id.text_foot)));
        assertEquals("370000+玉符河,", search.getSharedPreferences("searchHistroy", Context.MODE_PRIVATE)
                .getString("provinceAndNumber", null));
    }

    @Test
    public void theVoiceButtonOpensTheSpeechDialogOnceTheMicrophoneIsAllowed() throws Exception {
        main.get().findViewById(R.id.search_iv_4).performClick();
        assertEquals(129, shadowOf(main.get()).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.get().onRequestPermissionsResult(129, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecognizerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLineMapDrawsEachChosenRoadFromItsGeometry() throws Exception {
        // as the road statistics' detail list opens it for two chosen roads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawLineMap.class)
                .putExtra("roadArray", "G104,S102").putExtra("regionCode", "370000").putExtra("point", 2)
                .putExtra("url", RuntimeEnvironment.getApplication().getString(R.string.base_url) + "statistic/road/statisGPS.json")
                .putExtra("key", "路线明细").putExtra("length", "150.00").putExtra("tag", "detail");
        ActivityController<DrawLineMap> controller = Robolectric.buildActivity(DrawLineMap.class, intent).setup();
        DrawLineMap lineMap = controller.get();
        Fragment hosted = fragment(lineMap);
        AMap map = hosted instanceof MainMap_Fragment1 ? ((MainMap_Fragment1) hosted).getaMap() : ((MainMap_Fragment) hosted).getaMap();
        StandIn.until(() -> map.getPolylines().size() == 2);

        assertEquals("2", text(lineMap.findViewById(R.id.tv_drawlinemap_11)));
        assertEquals("150.00km", text(lineMap.findViewById(R.id.tv_drawlinemap_22)));
        List<Polyline> lines = map.getPolylines();
        // G104's seven points give six stretches, each drawn from both its points, to the road's end
        assertEquals(12, lines.get(0).getPoints().size());
        assertEquals(new LatLng(36.190, 117.085), lines.get(0).getPoints().get(11));
        assertEquals(new LatLng(36.650, 117.000), lines.get(0).getPoints().get(0));
        assertEquals(new LatLng(36.720, 117.100), lines.get(1).getPoints().get(0));
        assertEquals(Color.parseColor("#4169E1"), (int) lines.get(1).getOptions().getColorValues().get(0));
        controller.pause().stop().destroy();
    }

    /** Searches for the name and opens the first place found on its map, once its details show. */
    private static searchActivitySigle openFound(String name) throws Exception {
        SearchActivity search = StandIn.open(SearchActivity.class, new Intent().putExtra("yuyin", ""));
        ((EditText) search.findViewById(R.id.search_et)).setText(name);
        search.findViewById(R.id.edit2search_ll).performClick();
        SearchActivityInMap results = StandIn.open(SearchActivityInMap.class, StandIn.started(search));
        ListView list = results.findViewById(R.id.search_resultlv);
        list.getAdapter().getView(1, null, list).performClick();
        searchActivitySigle single = StandIn.controller(searchActivitySigle.class,
                shadowOf(results).getNextStartedActivity()).windowFocusChanged(true).get();
        StandIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return single;
    }

    private static Fragment fragment(android.support.v4.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.searchActivitySigle_Map);
    }

}
