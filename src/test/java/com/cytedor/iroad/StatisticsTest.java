package com.cytedor.iroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.cytedor.iroad.activity.DrawLineMap;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.activity.report_activity.ReportActivity_BaseStatistic;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleArea;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleBridge;
import com.cytedor.iroad.activity.report_activity.ReportActivity_sigleRoad;
import com.cytedor.iroad.activity.search.Search_Hight_Activity;
import com.cytedor.iroad.activity.statistic.StatisticDetailActivity;
import com.cytedor.iroad.activity.statistic.StatisticDetailActivity_type;
import com.cytedor.iroad.activity.statistic.StatisticDetailsActivity_bt;
import com.cytedor.iroad.activity.statistic.StatisticDetailsActivity_ser;
import com.cytedor.iroad.activity.statistic.StatisticKPIdetailActivity;
import com.cytedor.iroad.activity.statistic.Statistic_2lvKPI;
import com.cytedor.iroad.activity.statistic.Statistic_2lvMenu;
import com.cytedor.iroad.activity.statistic.Statistic_List_Activity;
import com.cytedor.iroad.activity.statistic.Statistic_ServiecType;
import com.cytedor.iroad.activity.statistic.Statistic_Tab_line;
import com.cytedor.iroad.activity.statistic.TableActivity;
import com.cytedor.iroad.fragment.MainMap_Fragment;
import com.cytedor.iroad.fragment.MainMap_Fragment1;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** The statistics tab, its categories, detail lists, year-book and advanced query. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        // logged in, the region 山东省 chosen earlier, the tab's first-run guide seen
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("user_id", "7").putString("provincename", "山东省").putString("provincename_code", "370000")
                .putBoolean("statistic", false).commit();
    }

    /** Destroyed, so that the main screen's map stops its location client. */
    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    @Test
    public void aCategoryShowsTheMileagesOfTheRegionAndYearAndListsItsRoads() throws Exception {
        View tab = openStatisticsTab("2017");
        click(tab, "技术等级");
        Intent intent = next(main, Statistic_2lvMenu.class);
        assertEquals("370000", intent.getStringExtra("regionCode"));
        Statistic_2lvMenu menu = StandIn.open(Statistic_2lvMenu.class, intent);
        ListView table = menu.findViewById(R.id.statistic_2lv_lv);
        StandIn.until(() -> table.getAdapter().getCount() > 1);
        List<JsonObject> expected = seed("roads", "37", 2017, r -> r.get("techGrade").getAsString().equals("三级公路"));
        assertEquals(km(expected, "mileage"), cell(table, "三级公路", R.id.item3_value));

        table.performItemClick(row(table, "三级公路"), indexOf(table, "三级公路"), 0);
        StatisticDetailActivity detail = StandIn.open(StatisticDetailActivity.class,
                next(menu, StatisticDetailActivity.class));
        ListView roads = detail.findViewById(R.id.statistic_detailLv);
        StandIn.until(() -> roads.getAdapter().getCount() > 0);
        assertEquals(expected.size(), roads.getAdapter().getCount());
        roads.performItemClick(null, 0, 0);
        Intent report = next(detail, ReportActivity_sigleRoad.class);
        assertEquals(expected.get(0).get("roadNumber").getAsString(), report.getStringExtra("roadNumber"));
    }

    @Test
    public void afterASubScreenTheTitleAndTheTilesCarryTheYearChosenLast() throws Exception {
        View tab = openStatisticsTab("2014");
        click(tab, "行政等级");
        Statistic_2lvMenu menu = StandIn.open(Statistic_2lvMenu.class, next(main, Statistic_2lvMenu.class));
        menu.findViewById(R.id.base_ll_time).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "2018");
        menu.findViewById(R.id.base_iv_back).performClick();
        mainScreen.pause().resume(); // back on the tab
        assertEquals("2018", ((TextView) main.findViewById(R.id.statics_title_tv)).getText().toString());
        click(tab, "技术等级");
        assertEquals("2018", next(main, Statistic_2lvMenu.class).getStringExtra("year"));
    }

    @Test
    public void aRoadTappedOnTheDetailListsMapIsDrawnWithItsSummary() throws Exception {
        click(openStatisticsTab("2017"), "技术等级");
        Statistic_2lvMenu menu = StandIn.open(Statistic_2lvMenu.class, next(main, Statistic_2lvMenu.class));
        ListView table = menu.findViewById(R.id.statistic_2lv_lv);
        StandIn.until(() -> table.getAdapter().getCount() > 1);
        table.performItemClick(row(table, "一级公路"), indexOf(table, "一级公路"), 0);
        StatisticDetailActivity detail = StandIn.open(StatisticDetailActivity.class, next(menu, StatisticDetailActivity.class));
        StandIn.until(() -> ((ListView) detail.findViewById(R.id.statistic_detailLv)).getAdapter().getCount() > 0);
        detail.findViewById(R.id.details_map).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.DetailselectAll).performClick();
        detail.findViewById(R.id.statistic_detailToMap).performClick();
        DrawLineMap lineMap = StandIn.open(DrawLineMap.class, next(detail, DrawLineMap.class));
        Fragment hosted = lineMap.getSupportFragmentManager().findFragmentById(R.id.searchActivitySigle_Map);
        AMap map = hosted instanceof MainMap_Fragment1 ? ((MainMap_Fragment1) hosted).getaMap() : ((MainMap_Fragment) hosted).getaMap();
        StandIn.until(() -> !map.getPolylines().isEmpty());
        // 路线 before a road is tapped finds none and ends its loading, with no error toast
        lineMap.findViewById(R.id.btn_luxian).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.until(() -> !loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // a tap on G104 near K430 draws that road and shows its summary
        map.getOnMapClickListener().onMapClick(new LatLng(36.42, 117.04));
        StandIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.roadDetailPopup_roadNumber) != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("G104", ((TextView) popup.findViewById(R.id.roadDetailPopup_roadNumber)).getText().toString());
        assertTrue(map.getMapScreenMarkers().get(0).getTitle().startsWith("G104  "));
    }

    @Test
    public void theRoadConditionIndicesOfTheRegionAndTheirRoads() throws Exception {
        View tab = openStatisticsTab("2017");
        click(tab, "路况指标");
        Statistic_2lvKPI kpi = StandIn.open(Statistic_2lvKPI.class, next(main, Statistic_2lvKPI.class));
        ListView table = kpi.findViewById(R.id.tunnelStatisticLv);
        StandIn.until(() -> table.getAdapter().getCount() > 1);
        // the PQI of the region is the length-weighted mean over its sections evaluated in 2017
        double sum = 0, length = 0;
        List<JsonObject> evaluated = new ArrayList<>();
        for (JsonObject road : seed("roads", "37", 2017, r -> true)) {
            for (JsonElement e : road.getAsJsonArray("sections")) {
                JsonObject sec = e.getAsJsonObject();
                if (sec.get("saveYear").getAsString().equals("2017") && sec.has("PQI")) {
                    double km = sec.get("endPNO").getAsDouble() - sec.get("startPNO").getAsDouble();
                    sum += sec.get("PQI").getAsDouble() * km;
                    length += km;
                    if (!evaluated.contains(road)) {
                        evaluated.add(road);
                    }
                }
            }
        }
        assertEquals(String.valueOf(Math.round(sum / length * 100) / 100.0), cell(table, "PQI", R.id.item5_value2));

        table.performItemClick(row(table, "PQI"), indexOf(table, "PQI"), 0);
        StatisticKPIdetailActivity detail = StandIn.open(StatisticKPIdetailActivity.class,
                next(kpi, StatisticKPIdetailActivity.class));
        ListView roads = detail.findViewById(R.id.statistic_KPIdetailLv);
        StandIn.until(() -> roads.getAdapter().getCount() > 0);
        assertEquals(evaluated.size(), roads.getAdapter().getCount());
        // scrolled to its end, the one page asks for a second, finds none and keeps its rows
        scrollToTheEnd(roads);
        StandIn.until(StandIn::answered);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(evaluated.size(), roads.getAdapter().getCount());
        int last = roads.getAdapter().getCount() - 1;
        String shown = ((TextView) roads.getAdapter().getView(last, null, roads).findViewById(R.id.itemdetail_nameKPI)).getText().toString();
        roads.getAdapter().getView(last, null, roads).findViewById(R.id.detailkip_ll).performClick();
        assertTrue(shown.startsWith(next(detail, ReportActivity_sigleRoad.class).getStringExtra("roadNumber")));
    }

    @Test
    public void theServiceTypesOfTheRegionAndTheAreasOfferingOne() throws Exception {
        View tab = openStatisticsTab("2017");
        click(tab, "服务类型");
        Statistic_ServiecType types = StandIn.open(Statistic_ServiecType.class,
                next(main, Statistic_ServiecType.class));
        ListView table = types.findViewById(R.id.ser_typeStatisticLv);
        StandIn.until(() -> table.getAdapter().getCount() > 1);
        List<JsonObject> fuel = seed("serviceAreas", "37", 2017,
                a -> Arrays.asList(a.get("serviceContent").getAsString().split("、")).contains("加油"));
        assertEquals(String.valueOf(fuel.size()), cell(table, "加油", R.id.item_tv_service_2));

        table.performItemClick(row(table, "加油"), indexOf(table, "加油"), 0);
        StatisticDetailActivity_type areas = StandIn.open(StatisticDetailActivity_type.class,
                next(types, StatisticDetailActivity_type.class));
        ListView list = areas.findViewById(R.id.statistic_detailLv_type);
        StandIn.until(() -> list.getAdapter().getCount() > 0);
        assertEquals(fuel.size(), list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.listitemdetailser_ll).performClick();
        String area = next(areas, ReportActivity_sigleArea.class).getStringExtra("areaName");
        assertTrue(fuel.stream().anyMatch(a -> a.get("serviceAreaName").getAsString().equals(area)));
        // back on the list, sorted by route: still the region's areas, not those of the row's city
        areas.findViewById(R.id.detail_ll_service_type).performClick();
        StandIn.until(StandIn::answered);
        assertEquals(fuel.size(), list.getAdapter().getCount());
    }

    @Test
    public void anAreaAmongAllStarsOpensItsReportAtItsOwnStar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticDetailsActivity_ser.class).putExtra("tag", 13)
                .putExtra("regionCode", "370000").putExtra("provinceName", "山东省").putExtra("year", "2017").putExtra("key", "合计");
        StatisticDetailsActivity_ser areas = StandIn.open(StatisticDetailsActivity_ser.class, intent);
        ListView list = areas.findViewById(R.id.statistic_detailLv_ser);
        StandIn.until(() -> list.getAdapter().getCount() > 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.listitemdetailse_ll).performClick();
        Intent report = next(areas, ReportActivity_sigleArea.class);
        String area = report.getStringExtra("areaName");
        assertEquals(seed("serviceAreas", "37", 2017, a -> a.get("serviceAreaName").getAsString().equals(area))
                .get(0).get("level").getAsString(), report.getStringExtra("key"));
    }

    @Test
    public void theYearBookShowsATableAndATrendLineOfTheRecords() throws Exception {
        View tab = openStatisticsTab("2016");
        ViewPager pager = tab.findViewById(R.id.Statistics_vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent intent = next(main, Statistic_List_Activity.class);
        assertEquals("2016", intent.getStringExtra("year"));
        Statistic_List_Activity book = StandIn.open(Statistic_List_Activity.class, intent);
        ListView contents = book.findViewById(R.id.Statistic_List_Activity);

        contents.performItemClick(null, 5, 0);
        TableActivity table = StandIn.open(TableActivity.class, next(book, TableActivity.class));
        ListView provinces = table.findViewById(R.id.left_container_listview);
        ListView figures = table.findViewById(R.id.right_container_listview);
        StandIn.until(() -> provinces.getAdapter().getCount() > 0);
        double total = Double.parseDouble(km(seed("roads", "", 2016, r -> true), "mileage"));
        assertEquals("全国", ((TextView) provinces.getAdapter().getView(0, null, provinces)
                .findViewById(R.id.tv_table_content_item_left)).getText().toString());
        assertEquals(String.format("%,d", (long) total), ((TextView) figures.getAdapter().getView(0, null, figures)
                .findViewById(R.id.tv_table_content_right_item0)).getText().toString());

        contents.performItemClick(null, 30, 0);
        Statistic_Tab_line trend = StandIn.open(Statistic_Tab_line.class, next(book, Statistic_Tab_line.class));
        LineChart chart = trend.findViewById(R.id.lineChar);
        StandIn.until(() -> chart.getData() != null);
        LineDataSet line = (LineDataSet) chart.getData().getDataSetByIndex(0);
        Entry last = line.getEntryForIndex(line.getEntryCount() - 1);
        assertEquals(2016f, last.getX(), 0);
        assertEquals(total / 10000, last.getY(), 1e-4);
    }

    @Test
    public void theEastRankingRanksTheEasternProvincesByTheMileageOfTheirRoads() throws Exception {
        Statistic_List_Activity book = StandIn.open(Statistic_List_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Statistic_List_Activity.class).putExtra("year", "2016"));
        ((ListView) book.findViewById(R.id.Statistic_List_Activity)).performItemClick(null, 18, 0);
        TableActivity table = StandIn.open(TableActivity.class, next(book, TableActivity.class));
        ListView ranks = table.findViewById(R.id.left_container_listview);
        ListView figures = table.findViewById(R.id.right_container_listview);
        StandIn.until(() -> ranks.getAdapter().getCount() > 0);
        // 河南省 lies in the central region
        assertEquals(1, ranks.getAdapter().getCount());
        View first = figures.getAdapter().getView(0, null, figures);
        assertEquals("山东省", ((TextView) first.findViewById(R.id.tv_table_content_right20_item0)).getText().toString());
        long total = (long) Double.parseDouble(km(seed("roads", "37", 2016, r -> true), "mileage"));
        assertEquals(String.format("%,d", total), ((TextView) first.findViewById(R.id.tv_table_content_right20_item1)).getText().toString());
    }

    @Test
    public void anAdvancedQueryListsTheMatchingRecordsAndOpensOne() throws Exception {
        View tab = openStatisticsTab("2017");
        tab.findViewById(R.id.Statistics_iv_supper).performClick();
        Search_Hight_Activity search = StandIn.open(Search_Hight_Activity.class,
                next(main, Search_Hight_Activity.class));
        search.findViewById(R.id.hight_ll_b).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(search.findViewById(R.id.kuajigfenlei_ql), "中桥");
        click(search.getWindow().getDecorView(), "查询");
        Intent[] answered = new Intent[1];
        StandIn.until(() -> (answered[0] = next(search)) != null);
        assertEquals(ReportActivity_BaseStatistic.class.getName(), answered[0].getComponent().getClassName());
        ReportActivity_BaseStatistic found = StandIn.open(ReportActivity_BaseStatistic.class, answered[0]);
        ListView list = found.findViewById(R.id.SigleStatistic_lv);
        List<JsonObject> bridges = seed("bridges", "37", 2017, b -> b.get("spanCName").getAsString().equals("中桥"));
        assertEquals(bridges.size() + 1, list.getAdapter().getCount());
        // the one page is all there is: scrolled to its end, the list says so and asks for no other
        scrollToTheEnd(list);
        assertEquals("最后一页了！", ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 1, 0);
        String bridge = next(found, ReportActivity_sigleBridge.class).getStringExtra("bridgeName");
        assertTrue(bridges.stream().anyMatch(b -> b.get("bridgeName").getAsString().equals(bridge)));
    }

    @Test
    public void aRatingRowOpensItsOwnRecordsAndAnEmptyRowNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Statistic_2lvMenu.class).putExtra("Nameid", 12)
                .putExtra("Name", "评定等级").putExtra("regionCode", "370000").putExtra("provinceName", "山东省")
                .putExtra("year", "2017").putExtra("fenlei", "1");
        Statistic_2lvMenu menu = StandIn.open(Statistic_2lvMenu.class, intent);
        ListView table = menu.findViewById(R.id.statistic_2lv_lv);
        StandIn.until(() -> table.getAdapter().getCount() > 1);
        List<JsonObject> second = seed("tunnels", "37", 2017, t -> t.get("assessmentGrade").getAsString().equals("二类"));
        assertEquals(String.valueOf(second.size()), cell(table, "二类", R.id.item4_value));
        table.performItemClick(row(table, "二类"), indexOf(table, "二类"), 0);
        Intent rated = next(menu, StatisticDetailsActivity_bt.class);
        assertEquals("二类", rated.getStringExtra("key"));
        ListView tunnels = StandIn.open(StatisticDetailsActivity_bt.class, rated)
                .findViewById(R.id.statistic_detailLv_bt);
        StandIn.until(() -> tunnels.getAdapter().getCount() == second.size());

        assertEquals("0", cell(table, "四类", R.id.item4_value));
        table.performItemClick(row(table, "四类"), indexOf(table, "四类"), 0);
        assertNull(next(menu));
    }

    @Test
    public void theTabRefusesWhatItCannotShowAndSaysSo() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        prefs.edit().putString("provincename", "").putString("provincename_code", "").commit();
        View tab = openStatisticsTab("2017");
        click(tab, "路况指标");
        assertEquals("全国状态下不能查询", ShadowToast.getTextOfLatestToast());
        prefs.edit().putString("user_id", "").commit();
        click(tab, "评定等级");
        assertEquals("暂未登陆,请先登录!", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        Search_Hight_Activity search = StandIn.open(Search_Hight_Activity.class, null);
        search.findViewById(R.id.hight_ll_t).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(search.findViewById(R.id.pingdingdengji_sd), "五类");
        click(search.getWindow().getDecorView(), "查询");
        StandIn.until(() -> "暂无相应数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(search));
    }

    // ---- helpers ----

    /** Main screen → 统计 tab, and the year chosen in its year popup; returns the tab's view. */
    private View openStatisticsTab(String year) {
        mainScreen = StandIn.controller(MainActivity.class, null);
        main = mainScreen.get();
        main.findViewById(R.id.main_tab_statistics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.findViewById(R.id.statistics_rlv).getRootView();
        main.findViewById(R.id.statics_title_tv).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (TextView t : texts(popup)) {
            if (t.getText().toString().equals(year)) {
                t.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Clicks the list item (or view) that shows the text. */
    private static void click(View root, String text) {
        for (TextView t : texts(root)) {
            if (t.getText().toString().trim().equals(text)) {
                View v = t;
                while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    private static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The next screen the activity started (the map tab's permission requests are passed over). */
    private static Intent next(Activity from, Class<?> to) {
        Intent intent = next(from);
        assertNotNull("nothing was started", intent);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** A list row's view (built by its adapter) and its position, found by the text it shows. */
    private static View row(ListView list, String text) {
        return list.getAdapter().getView(indexOf(list, text), null, list);
    }

    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (TextView t : texts(list.getAdapter().getView(i, null, list))) {
                if (t.getText().toString().trim().equals(text)) {
                    return i;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String cell(ListView list, String rowText, int id) {
        return ((TextView) row(list, rowText).findViewById(id)).getText().toString();
    }

    /** The stand-in's seeded records of a kind in a region (code prefix) that exist in a year. */
    private static List<JsonObject> seed(String kind, String region, int year, Predicate<JsonObject> which) {
        JsonObject all = new JsonParser().parse(new InputStreamReader(
                StatisticsTest.class.getResourceAsStream("/iroad/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all.getAsJsonArray(kind)) {
            JsonObject r = e.getAsJsonObject();
            String code = (r.has("regionCode") ? r.get("regionCode") : r.get("run_regionCode")).getAsString();
            boolean built = !r.has("buildYear") || r.get("buildYear").getAsInt() <= year;
            if (code.startsWith(region) && built && which.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The list's own scroll listener told that its last row shows and the list has come to rest. */
    private static void scrollToTheEnd(ListView list) throws Exception {
        Field scrolled = AbsListView.class.getDeclaredField("mOnScrollListener");
        scrolled.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) scrolled.get(list);
        listener.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static String km(List<JsonObject> records, String field) {
        double sum = 0;
        for (JsonObject r : records) {
            sum += r.get(field).getAsDouble();
        }
        return new DecimalFormat("0.##").format(sum);
    }
}
