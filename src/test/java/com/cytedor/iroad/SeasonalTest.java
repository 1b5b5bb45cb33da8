package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_CuringActivity;
import com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_NewTaskActivity;
import com.cytedor.iroad.activity.Seasonal_Curing.Seasonal_WorkActivity;
import com.cytedor.iroad.activity.WaterloggingBlock.WaterBlockActivity;
import com.cytedor.iroad.activity.calendar.AttendanceActivity;
import com.cytedor.iroad.activity.calendar.AttendanceDesActivity;
import com.cytedor.iroad.activity.highways.event.NewEventActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Calendar;

/** Seasonal maintenance, attendance, water damage and blockage, road administration. */
@RunWith(RobolectricTestRunner.class)
public class SeasonalTest {

    @Before
    public void setUp() throws Exception {
        StandIn.up();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    /** The view of a row, after laying the list out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The device is at a point of G105 (K18+500 of the seeded course) and may be located. */
    private static void locatedOnG105() {
        locatedAt(117.10, 36.70);
    }

    /** The device is at the point and may be located. */
    private static void locatedAt(double longitude, double latitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(longitude);
        here.setLatitude(latitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void aNewSeasonalTaskIsSavedListedAndOpens() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        ActivityController<Seasonal_CuringActivity> listScreen = StandIn.controller(Seasonal_CuringActivity.class, null);
        Seasonal_CuringActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.seasonal_recyclerview);
        StandIn.until(() -> rows.getAdapter() != null);
        int before = rows.getAdapter().getItemCount();

        list.findViewById(R.id.bt_new).performClick();
        Seasonal_NewTaskActivity form = StandIn.open(Seasonal_NewTaskActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("济南公路局", text(form, R.id.seasonal_sc_yhdw));
        // the route and unit lists arrive after the pickers are built
        StandIn.until(() -> {
            form.findViewById(R.id.seasonal_sc_path).performClick();
            AlertDialog routes = ShadowAlertDialog.getLatestAlertDialog();
            routes.dismiss();
            return routes.getListView().getAdapter().getCount() == 4;
        });
        form.findViewById(R.id.seasonal_sc_path).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        form.findViewById(R.id.seasonal_sc_yhdw).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("G105 京福线", text(form, R.id.seasonal_sc_path));
        assertEquals("历城公路段", text(form, R.id.seasonal_sc_yhdw));
        Widgets.type(form, R.id.et_1, "12");
        Widgets.type(form, R.id.et_2, "300");
        Widgets.type(form, R.id.et_3, "13");
        Widgets.type(form, R.id.et_4, "500");
        Widgets.type(form, R.id.seasonal_sc_xm, "路面清扫");
        Widgets.type(form, R.id.seasonal_sc_dw, "m2");
        Widgets.type(form, R.id.seasonal_sc_dj, "1.5");
        Widgets.type(form, R.id.seasonal_sc_sl, "200");
        form.findViewById(R.id.seasonal_up).performClick();
        form.findViewById(R.id.bt_ok).performClick();
        StandIn.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());

        // back on the list of this month, newest first
        listScreen.pause().stop().restart().start().resume();
        StandIn.until(() -> rows.getAdapter().getItemCount() == before + 1);
        View first = row(rows, 0);
        assertEquals("路面清扫", ((TextView) first.findViewById(R.id.seasonal_item_lx)).getText().toString());
        assertEquals("k12+300 - k13+500", ((TextView) first.findViewById(R.id.seasonal_item_zh)).getText().toString());
        assertEquals("历城公路段", ((TextView) first.findViewById(R.id.seasonal_item_gydwmc)).getText().toString());

        first.performClick();
        Seasonal_WorkActivity detail = StandIn.open(Seasonal_WorkActivity.class, shadowOf(list).getNextStartedActivity());
        StandIn.until(() -> text(detail, R.id.et_1).equals("12"));
        assertEquals("300", text(detail, R.id.et_2));
        assertEquals("G105 京福线", text(detail, R.id.seasonal_info_path));
        assertEquals("上行—右", text(detail, R.id.seasonal_info_fx));
        assertEquals("1.5", text(detail, R.id.seasonal_info_dj));
        assertEquals("300", text(detail, R.id.seasonal_info_gcl));
        // the record belongs to the chosen unit
        String month = text(list, R.id.tv_time_start);
        assertTrue(StandIn.ask("/MobileService.asmx/QueryJjxyh?gydwid=u1&time=" + month).toString().contains("路面清扫"));
        assertFalse(StandIn.ask("/MobileService.asmx/QueryJjxyh?gydwid=u2&time=" + month).toString().contains("路面清扫"));
    }

    @Test
    public void theMonthShowsTheMarksAndAChangedStateIsKept() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        ActivityController<AttendanceActivity> monthScreen = StandIn.controller(AttendanceActivity.class, null);
        AttendanceActivity month = monthScreen.get();
        Calendar today = Calendar.getInstance();
        String thisMonth = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1);
        JsonObject totals = StandIn.ask("/MobileService.asmx/MobileKqglRk?gydwid=u0&time1=" + thisMonth + "&time2=" + thisMonth + "-1")
                .getAsJsonArray("KQHZ").get(0).getAsJsonObject();
        int late = totals.get("CDSL").getAsInt();
        StandIn.until(() -> text(month, R.id.tv_1).equals(String.valueOf(late)));
        assertEquals(totals.get("QJSL").getAsString(), text(month, R.id.tv_4));

        // today's staff of the unit and the units below it; 赵六 came late
        month.findViewById(R.id.bt_attendance).performClick();
        AttendanceDesActivity day = StandIn.open(AttendanceDesActivity.class, shadowOf(month).getNextStartedActivity());
        RecyclerView staff = day.findViewById(R.id.rlv);
        StandIn.until(() -> staff.getAdapter().getItemCount() == 4);
        View zhao = row(staff, 1);
        assertEquals("赵六", ((TextView) zhao.findViewById(R.id.tv_name)).getText().toString());
        zhao.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_4).performClick();
        StandIn.until(() -> "考勤成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.until(() -> staff.getAdapter().getItemCount() == 4
                && ((TextView) row(staff, 1).findViewById(R.id.tv_state)).getText().toString().equals("迟到"));

        // the month, shown again, counts the mark
        monthScreen.pause().stop().restart().start().resume();
        StandIn.until(() -> text(month, R.id.tv_1).equals(String.valueOf(late + 1)));
        JsonArray exceptional = StandIn.ask("/MobileService.asmx/MobileKqglRk?gydwid=u0&time1=" + thisMonth + "&time2=" + thisMonth + "-1")
                .getAsJsonArray("YCRQ");
        assertTrue(exceptional.toString().contains("\"" + thisMonth + "-" + today.get(Calendar.DAY_OF_MONTH) + "\""));
    }

    @Test
    public void aBlockageWithItsStakeAndAWaterDamageAreReported() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        locatedOnG105();
        WaterBlockActivity block = StandIn.open(WaterBlockActivity.class, null);
        // the block types arrive with the form's lists
        StandIn.until(() -> {
            block.findViewById(R.id.tv_block_type).performClick();
            boolean arrived = ((RecyclerView) popup().getContentView().findViewById(R.id.unit_popu_rlv1)).getAdapter().getItemCount() > 0;
            if (!arrived) {
                popup().dismiss();
            }
            return arrived;
        });
        View types = popup().getContentView();
        row(types.findViewById(R.id.unit_popu_rlv1), 0).findViewById(R.id.item_task_popu_tv).performClick();
        row(types.findViewById(R.id.unit_popu_rlv2), 1).findViewById(R.id.item_task_popu_tv).performClick();
        assertEquals("积水", text(block, R.id.tv_block_type));

        block.findViewById(R.id.tv_type).performClick();
        row(popup().getContentView().findViewById(R.id.task_popu_rlv), 1).findViewById(R.id.item_task_popu_tv).performClick();
        assertEquals(View.VISIBLE, block.findViewById(R.id.ll_block).getVisibility());
        block.findViewById(R.id.tv_local).performClick();
        StandIn.until(() -> text(block, R.id.tv_seasonal_path).equals("G105 京福线"));
        assertEquals("18", text(block, R.id.et_1));
        assertEquals("500", text(block, R.id.et_2));
        Widgets.type(block, R.id.et_3, "19");
        Widgets.type(block, R.id.et_4, "0");
        block.findViewById(R.id.bus_new_up).performClick();
        Widgets.type(block, R.id.et_event, "路面积水阻断");
        int blocks = StandIn.store("zgBlockReports").size();
        block.findViewById(R.id.bt_ok).performClick();
        StandIn.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray reports = StandIn.store("zgBlockReports");
        assertEquals(blocks + 1, reports.size());
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("r1", report.get("RoadCode").getAsString());
        assertEquals("18.500", report.get("QDZH").getAsString());
        assertEquals("19.0", report.get("ZDZH").getAsString());
        assertEquals("上行", report.get("Direction").getAsString());
        assertEquals("zd2", report.get("ZDYYGUID").getAsString());

        // a water damage on a route chosen from the list, the stake typed
        ShadowToast.reset();
        WaterBlockActivity water = StandIn.open(WaterBlockActivity.class, null);
        water.findViewById(R.id.tv_type).performClick();
        row(popup().getContentView().findViewById(R.id.task_popu_rlv), 0).findViewById(R.id.item_task_popu_tv).performClick();
        StandIn.until(() -> {
            water.findViewById(R.id.tv_water_type).performClick();
            return ((ListView) popup().getContentView().findViewById(R.id.lv_listview)).getAdapter().getCount() == 3;
        });
        ListView damage = popup().getContentView().findViewById(R.id.lv_listview);
        damage.performItemClick(null, 2, 2);
        assertEquals("m", text(water, R.id.tv_1));
        assertEquals("座", text(water, R.id.tv_2));
        water.findViewById(R.id.tv_seasonal_path).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.lv_listview)).performItemClick(null, 2, 2);
        water.findViewById(R.id.tv_traffic).performClick();
        row(popup().getContentView().findViewById(R.id.task_popu_rlv), 1).findViewById(R.id.item_task_popu_tv).performClick();
        Widgets.type(water, R.id.et_1, "5");
        Widgets.type(water, R.id.et_2, "200");
        Widgets.type(water, R.id.et_3, "5");
        Widgets.type(water, R.id.et_4, "260");
        water.findViewById(R.id.bus_new_all).performClick();
        Widgets.type(water, R.id.et_water_event, "小桥冲毁");
        Widgets.type(water, R.id.et_water_1, "12");
        Widgets.type(water, R.id.et_water_2, "1");
        Widgets.type(water, R.id.et_water_3, "3.5");
        water.findViewById(R.id.bt_ok).performClick();
        StandIn.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray damages = StandIn.store("zgWaterReports");
        JsonObject saved = damages.get(damages.size() - 1).getAsJsonObject();
        assertEquals("r3", saved.get("RoadCode").getAsString());
        assertEquals("5.200", saved.get("QDZH").getAsString());
        assertEquals("sh3", saved.get("SHLXGUID").getAsString());
        assertEquals("严重", saved.get("TrafficAffect").getAsString());
        assertEquals("双向", saved.get("Direction").getAsString());
    }

    @Test
    public void aNewRoadAdministrationEventIsKept() throws Exception {
        // the business screen's sync keeps the routes (pref LZLXData) the event form offers
        StandIn.open(BusinessActivity.class, ZgLogin.as("zhangsan", "123456"));
        StandIn.until(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("LZLXData", "").isEmpty());
        locatedOnG105();
        NewEventActivity event = StandIn.open(NewEventActivity.class, null);
        StandIn.until(() -> text(event, R.id.tv_path).equals("G105 京福线"));
        assertEquals("18", text(event, R.id.et_point1));
        assertEquals("500", text(event, R.id.et_point2));
        StandIn.until(() -> ((android.widget.AutoCompleteTextView) event.findViewById(R.id.tv_type)).getAdapter() != null);
        ((EditText) event.findViewById(R.id.tv_type)).setText("占道");
        event.findViewById(R.id.tv_up).performClick();
        Widgets.type(event, R.id.et_des, "路边摆摊占用行车道");
        event.findViewById(R.id.bt_ok).performClick();
        StandIn.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray list = StandIn.ask("/MobileService_Lzgl.asmx/QueryRwpfList_LZ?gydwid=u0&lxcode=r1&sjlx="
                + URLEncoder.encode("占道", "UTF-8") + "&role=").getAsJsonArray("LZLIST");
        JsonObject newest = list.get(0).getAsJsonObject();
        assertEquals("新事件", newest.get("SJZT").getAsString());
        JsonObject kept = StandIn.ask("/MobileService_Lzgl.asmx/QueryLzsjmx?sjid=" + newest.get("LZID").getAsString())
                .getAsJsonArray("LZDATA").get(0).getAsJsonObject();
        assertEquals("18.500", kept.get("QDZH").getAsString());
        assertEquals("上行", kept.get("WZFX").getAsString());
        assertEquals("张三", kept.get("DCR").getAsString());
        assertEquals("路边摆摊占用行车道", kept.get("SJSM").getAsString());
    }

    @Test
    public void aStakeJustPastAKilometrePostKeepsItsMetres() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        // K18+050 of G105
        locatedAt(116.95 + 0.15 * 18.05 / 18.5, 36.6 + 0.1 * 18.05 / 18.5);
        NewEventActivity event = StandIn.open(NewEventActivity.class, null);
        StandIn.until(() -> !text(event, R.id.et_point2).isEmpty());
        assertEquals("18", text(event, R.id.et_point1));
        assertEquals("050", text(event, R.id.et_point2));
        WaterBlockActivity block = StandIn.open(WaterBlockActivity.class, null);
        block.findViewById(R.id.tv_local).performClick();
        StandIn.until(() -> !text(block, R.id.et_2).isEmpty());
        assertEquals("050", text(block, R.id.et_2));
    }

    @Test
    public void seasonalListFollowsTheChosenDaysOrTheMonthOfTheUnitAndBelow() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        Seasonal_CuringActivity list = StandIn.open(Seasonal_CuringActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.seasonal_recyclerview);
        StandIn.until(() -> rows.getAdapter() != null);
        // the drawer's days: 2018-05-01 .. 2018-05-10 holds the 历城 record only
        list.findViewById(R.id.tv_jg).performClick();
        list.findViewById(R.id.seasonal_layout_start).performClick();
        Widgets.pickDay(2018, 5, 1);
        list.findViewById(R.id.seasonal_layout_end).performClick();
        Widgets.pickDay(2018, 5, 10);
        list.findViewById(R.id.seasonal_layout_ok).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_time_end).getVisibility());
        StandIn.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("路肩除草", ((TextView) row(rows, 0).findViewById(R.id.seasonal_item_lx)).getText().toString());

        // the arrows go back to whole months: June has none, May both units' records
        list.findViewById(R.id.iv_next).performClick();
        assertEquals("2018-06", text(list, R.id.tv_time_start));
        assertEquals(View.GONE, list.findViewById(R.id.tv_time_end).getVisibility());
        StandIn.until(() -> rows.getAdapter().getItemCount() == 0);
        list.findViewById(R.id.iv_last).performClick();
        StandIn.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("章丘公路段", ((TextView) row(rows, 0).findViewById(R.id.seasonal_item_gydwmc)).getText().toString());
    }

    @Test
    public void attendanceDayStepsAcrossTheMonthAndAMarkThereCounts() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceDesActivity.class)
                .putExtra("yearI", 2018).putExtra("monthI", 5).putExtra("dayI", 3);
        AttendanceDesActivity day = StandIn.open(AttendanceDesActivity.class, intent);
        RecyclerView staff = day.findViewById(R.id.rlv);
        // the day's seeded marks: 王五 请假
        StandIn.until(() -> staff.getAdapter().getItemCount() == 4
                && ((TextView) row(staff, 2).findViewById(R.id.tv_state)).getText().toString().equals("请假"));
        assertEquals("王五", ((TextView) row(staff, 2).findViewById(R.id.tv_name)).getText().toString());

        // one day at a time (each step's list comes before the next is asked for), into April
        for (int i = 0; i < 3; i++) {
            day.findViewById(R.id.left).performClick();
            StandIn.until(StandIn::answered);
        }
        assertEquals("2018-4-30", text(day, R.id.year));
        assertEquals("全勤", ((TextView) row(staff, 2).findViewById(R.id.tv_state)).getText().toString());
        String totals = "/MobileService.asmx/MobileKqhzByDay?gydwid=u0&time1=2018-4-30";
        int leave = StandIn.ask(totals).getAsJsonArray("KQHZ").get(0).getAsJsonObject().get("QJSL").getAsInt();
        row(staff, 3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        StandIn.until(() -> "考勤成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(leave + 1, StandIn.ask(totals).getAsJsonArray("KQHZ").get(0).getAsJsonObject().get("QJSL").getAsInt());
        assertTrue(StandIn.ask("/MobileService.asmx/MobileKqClick?gydwid=u11&time1=2018-4-30").toString()
                .contains("\"YGXM\":\"孙七\",\"KQZT\":\"2\""));
    }

    @Test
    public void roadEventNeedsADirectionAndUploadAndClearKeepsThePlace() throws Exception {
        StandIn.open(BusinessActivity.class, ZgLogin.as("zhangsan", "123456"));
        StandIn.until(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("LZLXData", "").isEmpty());
        NewEventActivity event = StandIn.open(NewEventActivity.class, null);
        // no fix: the route is chosen from the list and the stake typed
        event.findViewById(R.id.tv_path).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.lv_listview)).performItemClick(null, 3, 3);
        assertEquals("G220 东深线", text(event, R.id.tv_path));
        Widgets.type(event, R.id.et_point1, "40");
        Widgets.type(event, R.id.et_point2, "120");
        ((EditText) event.findViewById(R.id.tv_type)).setText("超限运输");
        Widgets.type(event, R.id.et_des, "超限货车");
        int events = StandIn.store("zgRoadEvents").size();
        event.findViewById(R.id.bt_ok1).performClick();
        assertEquals("请选择上下行", ShadowToast.getTextOfLatestToast());

        event.findViewById(R.id.tv_down).performClick();
        event.findViewById(R.id.bt_ok1).performClick();
        StandIn.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(events + 1, StandIn.store("zgRoadEvents").size());
        assertEquals("", text(event, R.id.tv_type));
        assertEquals("", text(event, R.id.et_des));
        assertEquals("G220 东深线", text(event, R.id.tv_path));
        assertEquals("40", text(event, R.id.et_point1));
        JsonObject kept = StandIn.store("zgRoadEvents").get(events).getAsJsonObject();
        assertEquals("r4", kept.get("LXCODE").getAsString());
        assertEquals("40.120", kept.get("QDZH").getAsString());
        assertEquals("下行", kept.get("WZFX").getAsString());
    }
}
