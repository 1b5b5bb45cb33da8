package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.disease.DiseaseCollectionAty;
import com.cytedor.iroad.activity.disease.InspectLogActivity;
import com.cytedor.iroad.activity.disease.InspectLogBeforeActivity;
import com.cytedor.iroad.activity.disease.NewDiseaseActivity;
import com.cytedor.iroad.orm.DbRzLog;
import com.cytedor.iroad.orm.DiseaseBean;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import iroad.server.StandInServer;



/** Patrol logs and road diseases, recorded online and offline. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    /** Logged in as lisi (历城公路段) and synced, the business menu's "日常养护" entry at the position tapped. */
    private Intent menu(int position) throws Exception {
        BusinessActivity b = StandIn.open(BusinessActivity.class, ZgLogin.as("lisi", "123456"));
        StandIn.until(() -> !prefs.getString("BHxcxztreeList", "").isEmpty() && !prefs.getString("BHLXGLList", "").isEmpty()
                && !prefs.getString("zg_QuerySDByKey", "").isEmpty());
        b.findViewById(R.id.navigation_business_tongji).performClick();
        ListView menu = b.findViewById(R.id.listview);
        GridView entries = menu.getAdapter().getView(0, null, menu).findViewById(R.id.business_gv1);
        entries.performItemClick(null, position, position);
        return shadowOf(b).getNextStartedActivity();
    }

    /** Clicks a second after the last click, as the app's guard against double taps wants. */
    private static void tap(Activity a, int id) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.tap(a.findViewById(id));
    }

    /** The list's upload (确定), until its popup closes. */
    private static void upload(Activity list) throws Exception {
        tap(list, R.id.bt_ok);
        StandIn.until(() -> list.findViewById(R.id.ll_popu).getVisibility() == View.GONE);
    }

    /** A server on this machine that gives the method the answer and passes the rest on to the stand-in. */
    private static HttpServer answering(String method, String answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            if (!exchange.getRequestURI().getPath().endsWith("/" + method)) {
                HttpURLConnection standIn = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT
                        + exchange.getRequestURI()).openConnection();
                standIn.setRequestMethod(exchange.getRequestMethod());
                standIn.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
                if (exchange.getRequestMethod().equals("POST")) {
                    standIn.setDoOutput(true);
                    standIn.getOutputStream().write(exchange.getRequestBody().readAllBytes());
                }
                body = standIn.getInputStream().readAllBytes();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The text a view shows in each row of a list. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) Widgets.row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> states(RecyclerView list) {
        return shown(list, R.id.tv_eventState);
    }

    private static String month() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    @Test
    public void aPatrolLogReachesTheStandInOrWaitsForTheListsUpload() throws Exception {
        ActivityController<InspectLogBeforeActivity> c = StandIn.controller(InspectLogBeforeActivity.class, menu(0));
        InspectLogBeforeActivity list = c.get();
        RecyclerView rows = list.findViewById(R.id.lu_rlv);
        String logsOfTheMonth = "/MobileService.asmx/QueryRzListByTime?pageIndex=1&pageSize=100&gydwid=u1&time=" + month();
        int before = StandIn.ask(logsOfTheMonth).getAsJsonArray("RZDATA").size();
        // (the list is empty before it is answered too)
        StandIn.until(() -> StandIn.answered() && states(rows).size() == before);

        // a new log on the second route, in the rain, with a photo
        tap(list, R.id.bt_save);
        c.pause().stop();
        InspectLogActivity log = StandIn.open(InspectLogActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("李四", text(log, R.id.et_bus_fm_name));
        log.findViewById(R.id.bus_new_ll_path).performClick();
        Widgets.pick(1);
        log.findViewById(R.id.bus_new_linear_weather).performClick();
        Widgets.pick(2);
        Widgets.tapFirstCell(log.findViewById(R.id.rlv_bus_left));
        Widgets.choosePhoto(log);
        ((EditText) log.findViewById(R.id.et_bus_des)).setText("路面完好");
        tap(log, R.id.bt_up);
        StandIn.until(log::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // listed, and opened from the list as the stand-in keeps it
        c.restart().start().resume();
        StandIn.until(() -> states(rows).size() == before + 1);
        Widgets.row(rows, 0).findViewById(R.id.ll_item).performClick();
        InspectLogActivity kept = StandIn.open(InspectLogActivity.class, shadowOf(list).getNextStartedActivity());
        StandIn.until(() -> text(kept, R.id.bus_new_tv_weather).equals("雨"));
        assertEquals("X015 0-18.2", text(kept, R.id.bus_new_tv_path));
        assertEquals("路面完好", text(kept, R.id.et_bus_des));
        assertEquals(1, ((RecyclerView) kept.findViewById(R.id.rlv)).getAdapter().getItemCount());

        // made with the stand-in out of reach: kept on the phone as not uploaded
        String server = prefs.getString("zgBaseHttp", "");
        prefs.edit().putString("zgBaseHttp", "http://127.0.0.1:1").commit();
        tap(list, R.id.bt_save);
        c.pause().stop();
        InspectLogActivity offline = StandIn.open(InspectLogActivity.class, shadowOf(list).getNextStartedActivity());
        tap(offline, R.id.bt_up);
        StandIn.until(offline::isFinishing);
        assertEquals("网络出现问题,上传失败", ShadowToast.getTextOfLatestToast());
        prefs.edit().putString("zgBaseHttp", server).commit();
        c.restart().start().resume();
        StandIn.until(() -> states(rows).size() == before + 2);
        assertEquals("未上传", states(rows).get(0));

        // the list's upload sends it
        upload(list);
        assertEquals(before + 2, StandIn.ask(logsOfTheMonth).getAsJsonArray("RZDATA").size());
        assertEquals(before + 2, states(rows).size());
        assertFalse(states(rows).contains("未上传"));
    }

    @Test
    public void aRoadDiseaseGetsItsStakeIsKeptThenUploadedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // on G105, half way between its points at K18+500 and K50
        here.setLongitude(117.225);
        here.setLatitude(36.775);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        ActivityController<DiseaseCollectionAty> c = StandIn.controller(DiseaseCollectionAty.class, menu(1));
        DiseaseCollectionAty list = c.get();
        RecyclerView rows = list.findViewById(R.id.lu_rlv);
        String diseasesOfTheMonth = "/MobileService.asmx/QueryBhList?pageIndex=1&pageSize=100&gydwid=u1&DCSJ=" + month();
        int before = StandIn.ask(diseasesOfTheMonth).getAsJsonArray("BHLIST").size();
        // (the list is empty before it is answered too)
        StandIn.until(() -> StandIn.answered() && states(rows).size() == before);

        tap(list, R.id.bt_save);
        c.pause().stop();
        NewDiseaseActivity d = StandIn.open(NewDiseaseActivity.class, shadowOf(list).getNextStartedActivity());
        StandIn.until(() -> text(d, R.id.et_statr1).equals("34"));
        assertEquals("250", text(d, R.id.et_statr2));
        assertEquals("G105 0-120.5", text(d, R.id.tv_path));

        // a required field left empty: after the warning that no log was written this month, the app's message
        ((EditText) d.findViewById(R.id.et_statr2)).setText("");
        tap(d, R.id.tv_up);
        assertEquals("今天是否填写过巡查日志?", ShadowToast.getTextOfLatestToast());
        tap(d, R.id.tv_up);
        assertEquals("桩号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_statr2)).setText("250");

        // 沥青路面 / 坑槽, its plan from the stand-in, a quantity, the direction and a photo
        assertEquals("沥青路面", text(d, R.id.tv_type1));
        d.findViewById(R.id.tv_type1).performClick();
        d.findViewById(R.id.tv_bhname).performClick();
        Widgets.pick(0);
        RecyclerView plan = d.findViewById(R.id.rlv_method);
        StandIn.until(() -> plan.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) plan.getChildAt(0).findViewById(R.id.buss_methods_textview)).setText("2*3");
        d.findViewById(R.id.tv_upside).performClick();
        d.findViewById(R.id.iv_add).performClick();
        Widgets.choosePhoto(d);
        tap(d, R.id.tv_up);
        StandIn.until(d::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // kept on the phone: the draft opens again as it was saved
        c.restart().start().resume();
        StandIn.until(() -> states(rows).size() == before + 1);
        assertEquals("未上传", states(rows).get(0));
        // sent from the draft to a server that turns it down (its words hold a 1), it stays kept
        HttpServer refusing = answering("MobileUpdatebh", "{\"state\":\"0\",\"data\":\"第1条病害未保存\"}");
        String zgBaseHttp = prefs.getString("zgBaseHttp", "");
        prefs.edit().putString("zgBaseHttp", "http://127.0.0.1:" + refusing.getAddress().getPort()).commit();
        Widgets.row(rows, 0).findViewById(R.id.ll_item).performClick();
        NewDiseaseActivity draft = StandIn.open(NewDiseaseActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("坑槽", text(draft, R.id.tv_bhname));
        assertEquals("34", text(draft, R.id.et_statr1));
        assertEquals("250", text(draft, R.id.et_statr2));
        tap(draft, R.id.tv_save);
        StandIn.until(draft::isFinishing);
        refusing.stop(0);
        prefs.edit().putString("zgBaseHttp", zgBaseHttp).commit();
        c.pause().stop();
        c.restart().start().resume();
        StandIn.until(StandIn::answered);
        assertEquals(before + 1, states(rows).size());
        assertEquals("未上传", states(rows).get(0));

        // the list's upload sends it; listed from the stand-in, it opens as the stand-in keeps it
        upload(list);
        assertEquals(before + 1, StandIn.ask(diseasesOfTheMonth).getAsJsonArray("BHLIST").size());
        StandIn.until(() -> states(rows).equals(Collections.nCopies(before + 1, "已上传")));
        assertEquals("K34+250", shown(rows, R.id.tv_eventPoint).get(0));
        Widgets.row(rows, 0).findViewById(R.id.ll_item).performClick();
        NewDiseaseActivity kept = StandIn.open(NewDiseaseActivity.class, shadowOf(list).getNextStartedActivity());
        StandIn.until(() -> text(kept, R.id.tv_bhname).equals("坑槽"));
        assertEquals("34", text(kept, R.id.et_statr1));
        assertEquals("挖补", text(kept, R.id.tv_nor));
        assertEquals("2*3", ((TextView) Widgets.row(kept.findViewById(R.id.rlv_method), 0).findViewById(R.id.buss_methods_textview)).getText().toString());
        assertEquals(1, ((RecyclerView) kept.findViewById(R.id.rlv)).getAdapter().getItemCount());
    }

    @Test
    public void aKeptPatrolLogSavedAgainKeepsItsRecordCodes() throws Exception {
        ActivityController<InspectLogBeforeActivity> c = StandIn.controller(InspectLogBeforeActivity.class, menu(0));
        InspectLogBeforeActivity list = c.get();
        RecyclerView rows = list.findViewById(R.id.lu_rlv);
        StandIn.until(StandIn::answered);
        // made with the stand-in out of reach: kept with the records of 日常巡查, 路面 and 桥涵
        String server = prefs.getString("zgBaseHttp", "");
        prefs.edit().putString("zgBaseHttp", "http://127.0.0.1:1").commit();
        tap(list, R.id.bt_save);
        c.pause().stop();
        InspectLogActivity log = StandIn.open(InspectLogActivity.class, shadowOf(list).getNextStartedActivity());
        tap(log, R.id.bt_up);
        StandIn.until(log::isFinishing);
        prefs.edit().putString("zgBaseHttp", server).commit();

        // reopened, saved again and sent by the list's upload
        c.restart().start().resume();
        StandIn.until(() -> states(rows).contains("未上传"));
        Widgets.row(rows, 0).findViewById(R.id.ll_item).performClick();
        InspectLogActivity kept = StandIn.open(InspectLogActivity.class, shadowOf(list).getNextStartedActivity());
        tap(kept, R.id.bt_up);
        StandIn.until(kept::isFinishing);
        upload(list);
        JsonArray logs = StandIn.store("zgPatrolLogs");
        assertEquals("11,12", logs.get(logs.size() - 1).getAsJsonObject().get("XCQKJL").getAsString());
    }

    @Test
    public void aDiseaseOfTheSecondCategoryButtonIsRecordedInThatCategory() throws Exception {
        ActivityController<DiseaseCollectionAty> c = StandIn.controller(DiseaseCollectionAty.class, menu(1));
        DiseaseCollectionAty list = c.get();
        RecyclerView rows = list.findViewById(R.id.lu_rlv);
        StandIn.until(StandIn::answered);
        tap(list, R.id.bt_save);
        c.pause().stop();
        NewDiseaseActivity d = StandIn.open(NewDiseaseActivity.class, shadowOf(list).getNextStartedActivity());

        // 水泥路面 / 断板 at K12+500, with its plan, the direction and a photo
        assertEquals("水泥路面", text(d, R.id.tv_type2));
        d.findViewById(R.id.tv_type2).performClick();
        d.findViewById(R.id.tv_bhname).performClick();
        Widgets.pick(0);
        RecyclerView plan = d.findViewById(R.id.rlv_method);
        StandIn.until(() -> plan.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) plan.getChildAt(0).findViewById(R.id.buss_methods_textview)).setText("2*2");
        ((EditText) d.findViewById(R.id.et_statr1)).setText("12");
        ((EditText) d.findViewById(R.id.et_statr2)).setText("500");
        d.findViewById(R.id.tv_upside).performClick();
        d.findViewById(R.id.iv_add).performClick();
        Widgets.choosePhoto(d);
        // (the first tap warns that no log was written this month)
        tap(d, R.id.tv_up);
        tap(d, R.id.tv_up);
        StandIn.until(d::isFinishing);

        // listed under its category, and sent in it by the list's upload
        c.restart().start().resume();
        StandIn.until(() -> states(rows).contains("未上传"));
        assertEquals("水泥路面", shown(rows, R.id.tv_eventName).get(0).trim());
        upload(list);
        JsonArray diseases = StandIn.store("zgDiseases");
        assertEquals("水泥路面", diseases.get(diseases.size() - 1).getAsJsonObject().get("SHBW").getAsString());
    }

    @Test
    public void aPatrolLogKeptThisMonthSparesTheDiseaseScreensWarning() throws Exception {
        ZgLogin.as("lisi", "123456");
        // a log of this month as the log screen keeps it
        DbRzLog log = new DbRzLog();
        log.setUser_id("u1");
        log.setState("未上传");
        log.setTo_time(month());
        MyOpenHelper.getHelper(RuntimeEnvironment.getApplication()).getDao(DbRzLog.class).create(log);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDiseaseActivity.class)
                .putExtra("switch", 1).putExtra("position", 2).putExtra("state", "");
        NewDiseaseActivity d = StandIn.open(NewDiseaseActivity.class, intent);
        tap(d, R.id.tv_up);
        assertEquals("桩号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDiseaseThatFailsToUploadStaysListedAsNotUploaded() throws Exception {
        ZgLogin.as("lisi", "123456");
        prefs.edit().putString("zgBaseHttp", "http://127.0.0.1:1").commit();
        // a disease saved on the phone today, as the disease screen keeps it
        DiseaseBean saved = new DiseaseBean();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        saved.setUserid("u1");
        saved.setState("未上传");
        saved.setJson("[{}]");
        saved.setTime(now);
        saved.setSelectertime(now.split(" ")[0]);
        saved.setPath("G105 0-120.5");
        saved.setType("沥青路面");
        saved.setTjPoint("K34+250");
        MyOpenHelper.getHelper(RuntimeEnvironment.getApplication()).getDao(DiseaseBean.class).create(saved);
        DiseaseCollectionAty list = StandIn.open(DiseaseCollectionAty.class, null);
        RecyclerView rows = list.findViewById(R.id.lu_rlv);
        StandIn.until(() -> states(rows).size() == 1);

        int toasts = ShadowToast.shownToastCount();
        tap(list, R.id.bt_ok);
        StandIn.until(() -> ShadowToast.shownToastCount() > toasts && list.findViewById(R.id.ll_popu).getVisibility() == View.GONE);
        assertEquals(Collections.singletonList("未上传"), states(rows));
    }
}
