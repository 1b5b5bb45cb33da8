package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.Maintenance.ChoosePlanActivity;
import com.cytedor.iroad.activity.Maintenance.ChooseSuppliesActivity;
import com.cytedor.iroad.activity.Maintenance.EmAboutMeActivity;
import com.cytedor.iroad.activity.Maintenance.Emwarning;
import com.cytedor.iroad.activity.Maintenance.EvenProgressActivity;
import com.cytedor.iroad.activity.Maintenance.NewEmergencyActivity;
import com.cytedor.iroad.activity.Maintenance.NewEmergencyActivity2;
import com.cytedor.iroad.activity.Maintenance.ProgressReportActivity;
import com.cytedor.iroad.activity.Maintenance.SchedulingActivity;
import com.cytedor.iroad.activity.Maintenance.SchedulingMap2Activity;
import com.cytedor.iroad.activity.Maintenance.SchedulingMapActivity;
import com.cytedor.iroad.bean.zggk.Scheduling.GpsWz;
import com.cytedor.iroad.bean.zggk.Scheduling.GpsYj;
import com.cytedor.iroad.fragment.Maintenance.EventFragment0;
import com.cytedor.iroad.fragment.Maintenance.EventFragment1;
import com.cytedor.iroad.fragment.Maintenance.EventFragment2;
import com.cytedor.iroad.fragment.Maintenance.EventFragment3;
import com.cytedor.iroad.fragment.Maintenance.EventFragment4;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


/** Emergency warnings, reporting an emergency, running an event, the emergency map. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {
    private static final String SERVICE = "/MobileService.asmx/";

    @Before
    public void setUp() throws Exception {
        StandIn.up();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    /** Logged in, the business menu's entry (category row, entry in its grid) tapped: the screen it starts. */
    private Intent menu(String user, int category, int entry) throws Exception {
        BusinessActivity b = StandIn.open(BusinessActivity.class, ZgLogin.as(user, "123456"));
        b.findViewById(R.id.navigation_business_tongji).performClick();
        ListView menu = b.findViewById(R.id.listview);
        GridView grid = menu.getAdapter().getView(category, null, menu).findViewById(R.id.business_gv1);
        grid.performItemClick(null, entry, entry);
        return shadowOf(b).getNextStartedActivity();
    }

    /** The position of the first row whose view holds the text, or -1. */
    private static int find(RecyclerView list, int id, String value) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(Widgets.row(list, i), id).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** zhangsan taps the dispatch row of the event at this stake; gives the event page's intent. */
    private static Intent event(String stake) throws Exception {
        ZgLogin.as("zhangsan", "123456");
        SchedulingActivity dispatch = StandIn.open(SchedulingActivity.class, null);
        RecyclerView events = dispatch.findViewById(R.id.xre);
        StandIn.until(() -> find(events, R.id.tv_eventPoint, stake) >= 0);
        Widgets.row(events, find(events, R.id.tv_eventPoint, stake)).performClick();
        return shadowOf(dispatch).getNextStartedActivity();
    }

    private static <T extends Fragment> T page(EvenProgressActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The event ended on its last page: its life cycle, once it lists that many stages. */
    private static ListView end(EvenProgressActivity e, int count) throws Exception {
        View end = page(e, EventFragment4.class).getView();
        end.findViewById(R.id.tv_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        ListView stages = end.findViewById(R.id.listView);
        StandIn.until(() -> stages.getAdapter().getCount() == count);
        return stages;
    }

    /** Back on the event after a screen it started. */
    private static void back(ActivityController<EvenProgressActivity> c) {
        c.pause().stop().restart().start().resume();
    }

    /** A progress report filed from the event's progress page, with a photo if asked, and back on the event. */
    private static ProgressReportActivity report(ActivityController<EvenProgressActivity> c, View progress, String des,
            boolean photo) throws Exception {
        progress.findViewById(R.id.tv_fragment3button).performClick();
        ProgressReportActivity report = StandIn.open(ProgressReportActivity.class, shadowOf(c.get()).getNextStartedActivity());
        ((EditText) report.findViewById(R.id.et_des)).setText(des);
        if (photo) {
            Widgets.tapFirstCell(report.findViewById(R.id.rlv_left));
            Widgets.choosePhoto(report);
        }
        report.findViewById(R.id.bt_ok).performClick();
        StandIn.until(report::isFinishing);
        back(c);
        return report;
    }

    @Test
    public void theWarningsAndOneWarningsDetail() throws Exception {
        Intent next = menu("zhangsan", 2, 0);
        assertEquals(Emwarning.class.getName(), next.getComponent().getClassName());
        Emwarning warnings = StandIn.open(Emwarning.class, next);
        RecyclerView list = warnings.findViewById(R.id.xre_emwarning);
        StandIn.until(() -> list.getAdapter().getItemCount() == 3);
        // newest first
        View first = Widgets.row(list, 0);
        assertEquals("暴雨橙色预警", text(first, R.id.tv_emwarningName));
        assertEquals("2018-05-03", text(first, R.id.tv_emwarningTime));
        assertEquals("省Ⅱ级", text(first, R.id.tv_emwarningLevle));

        // only the accident warnings
        warnings.findViewById(R.id.ll_emwarning_type).performClick();
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.task_popu_rlv);
        Widgets.row(types, 1).findViewById(R.id.item_task_popu_tv).performClick();
        assertEquals("事故灾害", text(warnings, R.id.tv_emwarning_type));
        StandIn.until(() -> list.getAdapter().getItemCount() == 1);
        View accident = Widgets.row(list, 0);
        assertEquals("危化品运输事故预警", text(accident, R.id.tv_emwarningName));

        accident.performClick();
        EmAboutMeActivity detail = StandIn.open(EmAboutMeActivity.class, shadowOf(warnings).getNextStartedActivity());
        StandIn.until(() -> text(detail, R.id.tv_emName).equals("危化品运输事故预警"));
        assertEquals("省Ⅳ级", text(detail, R.id.tv_emLevle));
        assertEquals("济南公路局", text(detail, R.id.tv_emUnint));
        assertEquals("2018-04-20　10:15:00", text(detail, R.id.tv_emTime));
        assertEquals("G105沿线危化品运输车辆增多", text(detail, R.id.et_des));
    }

    @Test
    public void aReportedEmergencyWithItsStakeReachesTheDispatchList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // on G105 at its course point K18+500
        here.setLongitude(117.10);
        here.setLatitude(36.70);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Intent next = menu("zhangsan", 2, 1);
        assertEquals(NewEmergencyActivity.class.getName(), next.getComponent().getClassName());
        NewEmergencyActivity report = StandIn.open(NewEmergencyActivity.class, next);
        StandIn.until(() -> "18".equals(String.valueOf(((EditText) report.findViewById(R.id.et_start1)).getHint())));
        report.findViewById(R.id.ll_local).performClick();
        StandIn.until(() -> text(report, R.id.et_start1).equals("18"));
        assertEquals("500", text(report, R.id.et_start2));
        assertEquals("G105 京福线", text(report, R.id.tv_path));
        // a fourth digit typed after the metres is refused, the cursor stays at the end
        EditText metres = report.findViewById(R.id.et_start2);
        metres.setSelection(3);
        metres.getText().append("0");
        assertEquals("500", text(metres));
        assertEquals(3, metres.getSelectionStart());

        // the direction is asked for first
        report.findViewById(R.id.bt_ok).performClick();
        assertEquals("请选择上下行", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.bus_new_up).performClick();
        report.findViewById(R.id.tv_event).performClick();
        Widgets.pick(1);
        report.findViewById(R.id.tv_event_name).performClick();
        Widgets.pick(0);
        // another type drops the name picked for the first
        report.findViewById(R.id.tv_event).performClick();
        Widgets.pick(0);
        assertEquals("请单击选择事件名称", text(report, R.id.tv_event_name));
        report.findViewById(R.id.tv_event_name).performClick();
        Widgets.pick(1);
        assertEquals("水毁", text(report, R.id.tv_event_name));
        ((EditText) report.findViewById(R.id.et_des)).setText("路基冲毁约20米");
        report.findViewById(R.id.bt_ok).performClick();
        StandIn.until(() -> report.isFinishing());
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());

        // the dispatch list, newest first
        SchedulingActivity dispatch = StandIn.open(SchedulingActivity.class, null);
        RecyclerView events = dispatch.findViewById(R.id.xre);
        StandIn.until(() -> events.getAdapter().getItemCount() > 0
                && text(Widgets.row(events, 0), R.id.tv_eventPoint).equals("18+500"));
        View reported = Widgets.row(events, 0);
        assertEquals("G105", text(reported, R.id.tv_roadNumber));
        assertEquals("水毁", text(reported, R.id.tv_eventName));
        assertEquals("新事件", text(reported, R.id.tv_eventState));
        assertEquals("处理", text(reported, R.id.tv_eventDeal));

        // the screens so far closed as at a test's end; in the Zhongshan system the other report screen opens
        StandIn.down();
        Intent zs = menu("wangwu", 0, 1);
        assertEquals(NewEmergencyActivity2.class.getName(), zs.getComponent().getClassName());
        // there, at K18+050 on G105, the metres keep their leading zero
        here.setLongitude(117.10 - 0.15 * 0.45 / 18.5);
        here.setLatitude(36.70 - 0.10 * 0.45 / 18.5);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        NewEmergencyActivity2 report2 = StandIn.open(NewEmergencyActivity2.class, zs);
        report2.findViewById(R.id.ll_local).performClick();
        StandIn.until(() -> text(report2, R.id.et_start1).equals("18"));
        assertEquals("050", text(report2, R.id.et_start2));
    }

    @Test
    public void anEventGetsItsPlanSuppliesProgressAndEnd() throws Exception {
        ActivityController<EvenProgressActivity> c = StandIn.controller(EvenProgressActivity.class, event("25+300"));
        EvenProgressActivity e = c.get();
        View details = page(e, EventFragment0.class).getView();
        StandIn.until(() -> text(details, R.id.tv_fragment0_point).equals("25+300"));
        assertEquals("G105 京福线", text(details, R.id.tv_framentpath));
        assertEquals("塌方", text(details, R.id.tv_fragment0_name));

        // a plan
        details.findViewById(R.id.bt_ok).performClick();
        View plans = page(e, EventFragment1.class).getView();
        plans.findViewById(R.id.tv_button).performClick();
        ChoosePlanActivity choose = StandIn.open(ChoosePlanActivity.class, shadowOf(e).getNextStartedActivity());
        RecyclerView offered = choose.findViewById(R.id.xre_choosePlan);
        // switched to the level of the newest plan, Ⅲ级
        StandIn.until(() -> offered.getAdapter().getItemCount() == 2);
        Widgets.row(offered, find(offered, R.id.tv_planName, "公路地质灾害应急预案")).findViewById(R.id.tv_choose_yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        StandIn.until(choose::isFinishing);
        assertEquals("预案匹配成功", ShadowToast.getTextOfLatestToast());
        back(c);
        ListView current = plans.findViewById(R.id.rlv_current);
        StandIn.until(() -> current.getAdapter().getCount() == 1);
        View plan = current.getAdapter().getView(0, null, current);
        assertEquals("公路地质灾害应急预案", text(plan, R.id.tv_eventName));
        assertEquals("3级", text(plan, R.id.tv_Level));

        // supplies from the 历城 depot, chosen on the map
        plans.findViewById(R.id.bt_ok).performClick();
        View supplies = page(e, EventFragment2.class).getView();
        supplies.findViewById(R.id.tv_button).performClick();
        SchedulingMap2Activity map = StandIn.open(SchedulingMap2Activity.class, shadowOf(e).getNextStartedActivity());
        AMap amap = ((MapView) map.findViewById(R.id.scheduling_map2View)).getMap();
        StandIn.until(() -> depot(amap, "zd1") != null && amap.getMapScreenMarkers().size() == 3);
        amap.getOnMarkerClickListener().onMarkerClick(depot(amap, "zd1"));
        ChooseSuppliesActivity items = StandIn.open(ChooseSuppliesActivity.class, shadowOf(map).getNextStartedActivity());
        RecyclerView stock = items.findViewById(R.id.xre_choosesupplies);
        StandIn.until(() -> stock.getAdapter().getItemCount() == 2);
        Widgets.row(stock, find(stock, R.id.tv_supplies_name, "编织袋")).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog amount = ShadowDialog.getLatestDialog();
        int before = Integer.parseInt(text(amount.getWindow().getDecorView(), R.id.tv_22));
        ((EditText) amount.findViewById(R.id.tv_44)).setText("50");
        amount.findViewById(R.id.tv_ok).performClick();
        StandIn.until(items::isFinishing);
        assertEquals("调度成功", ShadowToast.getTextOfLatestToast());
        JsonObject left = StandIn.ask(SERVICE + "StartWzdd?wzguid=wz1&yjguid=yj1&wzlx=0").getAsJsonArray("WZDDMX").get(0).getAsJsonObject();
        assertEquals(before - 50, left.get("DQKC").getAsInt());
        assertEquals(50, left.get("YDDSL").getAsInt());
        back(c);
        ListView used = supplies.findViewById(R.id.rlv_history);
        StandIn.until(() -> used.getAdapter().getCount() == 1);
        View item = used.getAdapter().getView(0, null, used);
        assertEquals("历城应急物资站", text(item, R.id.tv_eventName));
        assertEquals("50条", text(item, R.id.tv_look));

        // a progress report with a photo
        supplies.findViewById(R.id.bt_ok).performClick();
        View progress = page(e, EventFragment3.class).getView();
        ProgressReportActivity report = report(c, progress, "塌方体已清理，恢复单向通行", true);
        ListView reports = progress.findViewById(R.id.listView_report);
        StandIn.until(() -> reports.getAdapter().getCount() == 1);
        View shown = reports.getAdapter().getView(0, null, reports);
        assertEquals("济南公路局", text(shown, R.id.tv_unit));
        assertEquals("塌方体已清理，恢复单向通行", text(shown, R.id.tv_des));
        String photo = StandIn.ask(SERVICE + "QuerySjjzList?yjguid=yj1").getAsJsonArray("SJJZLIST").get(0).getAsJsonObject().get("PIC").getAsString();
        try (InputStream in = new URL(report.getString(R.string.zg_image_host) + photo).openStream()) {
            assertTrue(in.read() >= 0);
        }

        // the end, and the event's life cycle
        progress.findViewById(R.id.bt_ok).performClick();
        ListView stages = end(e, 5);
        assertEquals("事件上报", text(stages.getAdapter().getView(0, null, stages), R.id.tv_eventfragment4_state));
        assertEquals("事件结束", text(stages.getAdapter().getView(4, null, stages), R.id.tv_eventfragment4_state));
        assertEquals("事件已结束!", text(page(e, EventFragment4.class).getView(), R.id.tv_button_des));
        JsonObject ended = StandIn.ask(SERVICE + "QueryYjclList?gydwid=u0&sjlx=&state=5&order=").getAsJsonArray("YJCLLIST").get(0).getAsJsonObject();
        assertEquals("yj1", ended.get("YJID").getAsString());
    }

    @Test
    public void aRowThatShowedAReportsPhotoShowsNoneForAReportWithout() throws Exception {
        ActivityController<EvenProgressActivity> c = StandIn.controller(EvenProgressActivity.class, event("25+300"));
        EvenProgressActivity e = c.get();
        page(e, EventFragment0.class).getView().findViewById(R.id.bt_ok).performClick();
        page(e, EventFragment1.class).getView().findViewById(R.id.bt_ok).performClick();
        page(e, EventFragment2.class).getView().findViewById(R.id.bt_ok).performClick();
        View progress = page(e, EventFragment3.class).getView();
        report(c, progress, "现场照片", true);
        report(c, progress, "已恢复通行", false);
        ListView reports = progress.findViewById(R.id.listView_report);
        StandIn.until(() -> reports.getAdapter().getCount() == 2);
        int photo = text(reports.getAdapter().getView(0, null, reports), R.id.tv_des).equals("现场照片") ? 0 : 1;
        View row = reports.getAdapter().getView(photo, null, reports);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_1).getVisibility());
        row = reports.getAdapter().getView(1 - photo, row, reports);
        assertEquals("已恢复通行", text(row, R.id.tv_des));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_1).getVisibility());
    }

    @Test
    public void anEventLeftBeforeItsPlansArriveClosesWithoutACrash() throws Exception {
        ActivityController<EvenProgressActivity> c = Robolectric.buildActivity(EvenProgressActivity.class, event("25+300")).setup();
        StandIn.until(StandIn::answered);
        // on to the plans, and back out before they arrive
        page(c.get(), EventFragment0.class).getView().findViewById(R.id.bt_ok).performClick();
        c.pause().stop().destroy();
        StandIn.until(StandIn::answered);
    }

    @Test
    public void anEditedEventKeepsItsDirectionAndItsReportFirst() throws Exception {
        ZgLogin.as("lisi", "123456");
        // reported at the form's time, now: its end falls on the same day
        NewEmergencyActivity report = StandIn.open(NewEmergencyActivity.class, null);
        StandIn.until(StandIn::answered);
        report.findViewById(R.id.tv_path).performClick();
        Widgets.pick(0);
        Widgets.type(report, R.id.et_start1, "26");
        Widgets.type(report, R.id.et_start2, "100");
        report.findViewById(R.id.bus_new_up).performClick();
        report.findViewById(R.id.tv_event).performClick();
        Widgets.pick(0);
        report.findViewById(R.id.tv_event_name).performClick();
        Widgets.pick(0);
        report.findViewById(R.id.bt_ok).performClick();
        StandIn.until(report::isFinishing);

        SchedulingActivity dispatch = StandIn.open(SchedulingActivity.class, null);
        RecyclerView events = dispatch.findViewById(R.id.xre);
        StandIn.until(() -> find(events, R.id.tv_eventPoint, "26+100") >= 0);
        Widgets.row(events, find(events, R.id.tv_eventPoint, "26+100")).performClick();
        EvenProgressActivity e = StandIn.open(EvenProgressActivity.class, shadowOf(dispatch).getNextStartedActivity());
        View details = page(e, EventFragment0.class).getView();
        // 修改 sends the time back as the page shows it
        StandIn.until(() -> text(details, R.id.tv_fragment0_time).contains("   "));
        details.findViewById(R.id.bt_update).performClick();
        StandIn.until(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        // the direction it was reported with, untouched
        for (JsonElement stored : StandIn.store("zgEmergencies")) {
            if (stored.getAsJsonObject().get("F02").getAsString().equals("26.100")) {
                assertEquals("上行", stored.getAsJsonObject().get("XINGSFX").getAsString());
            }
        }

        ((android.support.v4.view.ViewPager) e.findViewById(R.id.viewpager)).setCurrentItem(4);
        ListView stages = end(e, 2);
        assertEquals("事件上报", text(stages.getAdapter().getView(0, null, stages), R.id.tv_eventfragment4_state));
    }

    private static Marker depot(AMap map, String id) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof GpsWz.WZGPSBean && ((GpsWz.WZGPSBean) m.getObject()).getGUID_OBJ().equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** Logged in, the emergency map opened from the dispatch screen. */
    private static SchedulingMapActivity map(String user) throws Exception {
        ZgLogin.as(user, "123456");
        SchedulingActivity dispatch = StandIn.open(SchedulingActivity.class, null);
        dispatch.findViewById(R.id.tv_right).performClick();
        return StandIn.open(SchedulingMapActivity.class, shadowOf(dispatch).getNextStartedActivity());
    }

    @Test
    public void theMapShowsTheEventsDiseasesAndDepotsTheStandInHolds() throws Exception {
        SchedulingMapActivity map = map("zhangsan");
        AMap amap = ((MapView) map.findViewById(R.id.scheduling_mapView)).getMap();

        Set<String> events = ids(StandIn.ask(SERVICE + "QueryAllYjGPS?gydwid=u0").getAsJsonArray("YJGPS"));
        Set<String> diseases = new HashSet<>();
        for (JsonElement d : StandIn.ask(SERVICE + "QueryAllYhbhGPS?gydwid=u0").getAsJsonArray("BHGPS")) {
            diseases.add(d.getAsJsonObject().get("GPS").getAsString());
        }
        assertTrue(events.contains("yj1") && events.contains("yj2"));
        assertTrue(diseases.size() >= 3);
        StandIn.until(() -> shown(amap, GpsYj.YJGPSBean.class).size() == events.size()
                && shown(amap, GpsWz.WZGPSBean.class).size() == 2 && !clusters(amap).isEmpty());
        assertEquals(events, shown(amap, GpsYj.YJGPSBean.class));
        assertEquals(new HashSet<>(java.util.Arrays.asList("zd1", "zd2")), shown(amap, GpsWz.WZGPSBean.class));
        // each cluster stands at one of the diseases
        for (String at : clusters(amap)) {
            assertTrue(at, diseases.contains(at));
        }

        // one layer at a time: the depots only
        map.findViewById(R.id.scheduling_map_iv3).performClick();
        StandIn.until(() -> amap.getMapScreenMarkers().size() == 2);
        assertEquals(2, shown(amap, GpsWz.WZGPSBean.class).size());
    }

    @Test
    public void aDepotsMarkerShowsThatDepotsPopup() throws Exception {
        // the 济南 unit's map shows its two units' depots; the second is tapped
        SchedulingMapActivity map = map("zhangsan");
        AMap amap = ((MapView) map.findViewById(R.id.scheduling_mapView)).getMap();
        // the clusters' overlay takes the map's marker taps
        StandIn.until(() -> depot(amap, "zd2") != null && !clusters(amap).isEmpty());
        amap.getOnMarkerClickListener().onMarkerClick(depot(amap, "zd2"));
        StandIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("章丘公路段", text(popup, R.id.tv_supplies_unit));
        assertEquals("0531-83005678", text(popup, R.id.tv_supplies_phone));
        assertEquals("S102", text(popup, R.id.tv_supplies_title));
        popup.findViewById(R.id.bt_scheduling).performClick();
        assertEquals(ChooseSuppliesActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    private static Set<String> ids(Iterable<JsonElement> rows) {
        Set<String> out = new HashSet<>();
        rows.forEach(r -> out.add(r.getAsJsonObject().get("GUID_OBJ").getAsString()));
        return out;
    }

    /** The ids of the markers that carry a bean of the type. */
    private static Set<String> shown(AMap map, Class<?> type) {
        Set<String> out = new HashSet<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof GpsYj.YJGPSBean && type == GpsYj.YJGPSBean.class) {
                out.add(((GpsYj.YJGPSBean) m.getObject()).getGUID_OBJ());
            } else if (m.getObject() instanceof GpsWz.WZGPSBean && type == GpsWz.WZGPSBean.class) {
                out.add(((GpsWz.WZGPSBean) m.getObject()).getGUID_OBJ());
            }
        }
        return out;
    }

    /** Where the cluster markers (those without a bean) stand, as "lon#lat". */
    private static List<String> clusters(AMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() == null) {
                out.add(String.format(java.util.Locale.ROOT, "%.5f#%.5f", m.getPosition().longitude, m.getPosition().latitude));
            }
        }
        return out;
    }

    @Test
    public void anEndedEventOffersNoMoreStepsAndShowsItsLifeCycle() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        SchedulingActivity dispatch = StandIn.open(SchedulingActivity.class, null);
        RecyclerView events = dispatch.findViewById(R.id.xre);
        StandIn.until(() -> find(events, R.id.tv_eventPoint, "30+000") >= 0);
        View ended = Widgets.row(events, find(events, R.id.tv_eventPoint, "30+000"));
        assertEquals("已结束", text(ended, R.id.tv_eventState));
        assertEquals("查看", text(ended, R.id.tv_eventDeal));
        ended.performClick();
        EvenProgressActivity e = StandIn.open(EvenProgressActivity.class, shadowOf(dispatch).getNextStartedActivity());
        View plans = page(e, EventFragment1.class).getView();
        assertEquals("事件结束", text(plans, R.id.tv_button));
        while (shadowOf(e).getNextStartedActivity() != null) {
            // the permission requests of the screen's start
        }
        plans.findViewById(R.id.tv_button).performClick();
        assertNull(shadowOf(e).getNextStartedActivity());

        ((android.support.v4.view.ViewPager) e.findViewById(R.id.viewpager)).setCurrentItem(4);
        View end = page(e, EventFragment4.class).getView();
        ListView stages = end.findViewById(R.id.listView);
        StandIn.until(() -> stages.getAdapter().getCount() == 2);
        assertEquals("事件结束", text(stages.getAdapter().getView(1, null, stages), R.id.tv_eventfragment4_state));
        end.findViewById(R.id.tv_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDispatchAboveTheStockIsRefused() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        // the dispatch screen keeps the unit tree the supplies screen reads
        SchedulingActivity dispatch = StandIn.open(SchedulingActivity.class, null);
        StandIn.until(() -> dispatch.getSharedPreferences("config", Context.MODE_PRIVATE).contains("gydw"));
        ChooseSuppliesActivity items = StandIn.open(ChooseSuppliesActivity.class,
                new Intent(dispatch, ChooseSuppliesActivity.class).putExtra("yjguid", "yj2").putExtra("zdguid", "zd1"));
        RecyclerView stock = items.findViewById(R.id.xre_choosesupplies);
        StandIn.until(() -> stock.getAdapter().getItemCount() == 2);
        Widgets.row(stock, find(stock, R.id.tv_supplies_name, "装载机")).performClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog amount = ShadowDialog.getLatestDialog();
        assertEquals("2", text(amount.getWindow().getDecorView(), R.id.tv_22));
        ((EditText) amount.findViewById(R.id.tv_44)).setText("3");
        amount.findViewById(R.id.tv_ok).performClick();
        assertEquals("调度数量不能超过库存数量", ShadowToast.getTextOfLatestToast());
        assertFalse(items.isFinishing());
        assertEquals(2, StandIn.ask(SERVICE + "StartWzdd?wzguid=wz2&yjguid=yj2&wzlx=1").getAsJsonArray("WZDDMX").get(0).getAsJsonObject().get("DQKC").getAsInt());
    }
}
