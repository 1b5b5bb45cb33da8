package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.ListView;

import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.Business.Login;
import com.cytedor.iroad.activity.Business.OrganActivity;
import com.cytedor.iroad.activity.initApplication.MainActivity;
import com.cytedor.iroad.orm.DbLocal;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.j256.ormlite.dao.Dao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The business module's dashboard, zg login, sync, logout and unit switch. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Destroyed so their fragments leave the EventBus. */
    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    /** Logged in as the seeded zhangsan (济南公路局), from the main screen's business entry. */
    private BusinessActivity business() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        MainActivity main = StandIn.open(MainActivity.class, null);
        main.findViewById(R.id.main_tab_business).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessActivity.class.getName(), next.getComponent().getClassName());
        BusinessActivity business = StandIn.open(BusinessActivity.class, next);
        StandIn.until(() -> !text(business, R.id.business_guodao).equals("0") && !prefs.getString("message", "").isEmpty()
                && !prefs.getString("zg_QuerySDByKey", "").isEmpty() && !prefs.getString("zg_gydw_bus", "").isEmpty());
        return business;
    }

    @Test
    public void theDashboardShowsTheUnitAndItsFigures() throws Exception {
        BusinessActivity b = business();
        // the bridges and the tunnels come in answers of their own
        StandIn.until(StandIn::answered);
        assertEquals("济南公", text(b, R.id.locaiton_business_tv));
        // route km by administrative grade, bridges by span class, tunnels by length class
        assertEquals("185.50", text(b, R.id.business_guodao));
        assertEquals("55.30", text(b, R.id.business_shengdao));
        assertEquals("18.20", text(b, R.id.business_xiandao));
        assertEquals("0.00", text(b, R.id.business_cundao));
        assertEquals("1", text(b, R.id.business_verybigbridge));
        assertEquals("1", text(b, R.id.business_smallbridge));
        assertEquals("0", text(b, R.id.business_verylongtun));
        assertEquals("1", text(b, R.id.business_longtun));
        assertEquals("1", text(b, R.id.business_shorttun));
        // the month's figures and the seven months of the line
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JsonObject figures = StandIn.ask("/MobileService_MainIndex.asmx/QueryRCYHYDTJ?gydwid=u0&time=" + month);
        StandIn.until(() -> text(b, R.id.business_newbinghai).equals(figures.get("XBHCOUNT").getAsString() + " 处"));
        assertEquals(figures.get("JECOUNT").getAsString() + " 万元", text(b, R.id.business_havemoney));
        LineChart line = b.findViewById(R.id.linechart);
        StandIn.until(() -> line.getData() != null);
        assertEquals(7, line.getData().getEntryCount());
    }

    @Test
    public void zgLoginThroughTheServerList() throws Exception {
        Login login = ZgLogin.openWithServer();
        assertEquals("http://127.0.0.1:18080", text(login, R.id.tv_httpid));
        ZgLogin.submit(login, "zhangsan", "wrong");
        StandIn.until(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", prefs.getString("zguser", ""));

        Intent next = ZgLogin.as("zhangsan", "123456");
        assertEquals(BusinessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080", prefs.getString("zgBaseHttp", ""));
        assertEquals("济南公路局|u0|张三|zhangsan|123456|济南市公路养护管理系统|济南市|1", prefs.getString("zguser", ""));
        assertEquals("u0", prefs.getString("updateposition", ""));
        assertEquals("大队长", prefs.getString("role", ""));
        assertTrue(prefs.getString("RESOURCE", "").startsWith("{\"RESOURCE\":[{\"CDFL\":\"日常养护\""));
    }

    @Test
    public void theSyncFillsTheReferenceDataOnceAndDeliversEachMessageOnce() throws Exception {
        ActivityController<BusinessActivity> c = StandIn.controller(BusinessActivity.class, ZgLogin.as("zhangsan", "123456"));
        StandIn.until(() -> !prefs.getString("message", "").isEmpty() && !prefs.getString("zg_QuerySDByKey", "").isEmpty() && !prefs.getString("zg_QueryQLByKey", "").isEmpty()
                && !prefs.getString("zg_gydw_bus", "").isEmpty() && !prefs.getString("zg_local_cons", "").isEmpty());
        assertTrue(prefs.getString("LXData", "").contains("\"LDMC\":\"G105 0-120.5\""));
        assertTrue(prefs.getString("LZLXData", "").contains("\"LXMC\":\"G105 京福线\""));
        assertTrue(prefs.getString("BHLXGLList", "").startsWith("{\"BHLXGLList\":[{\"CATEGORYCODE\":\"沥青路面\""));
        assertTrue(prefs.getString("BHLXQLList", "").contains("桥面破损"));
        assertTrue(prefs.getString("BHdclxList", "").startsWith("{\"dclx\":[{\"TEXT\":\"日常巡查\""));
        assertTrue(prefs.getString("XCJLData", "").contains("发现病害"));
        assertTrue(prefs.getString("zg_gydw_bus", "").startsWith("{\"GYDWID\":\"u0\",\"GYDWMC\":\"济南公路局\""));
        assertTrue(prefs.getString("zg_local_cons", "").contains("\"bh2\""));
        assertTrue(prefs.getString("zg_QueryQLByKey", "").contains("黄河大桥"));
        StandIn.until(() -> dbLocal() != null);
        assertTrue(dbLocal().contains("\"RZID\":\"rz1\"") && dbLocal().contains("\"BHID\":\"bh3\""));
        assertFalse(prefs.getString("zg_jbxxsjc", "1").equals("1"));

        // Back on the screen with the stamps unchanged: nothing is fetched again, no message is sent again.
        prefs.edit().remove("LXData").remove("zg_local_cons").remove("message").commit();
        c.pause().stop().restart().start().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.until(() -> !loading.isShowing() && !prefs.getString("message", "").isEmpty());
        assertEquals("{\"state\":\"1\",\"MESSAGEDATA\":[]}", prefs.getString("message", ""));
        assertEquals("", prefs.getString("LXData", ""));
        assertEquals("", prefs.getString("zg_local_cons", ""));
    }

    private String dbLocal() throws Exception {
        Dao<DbLocal, Integer> dao = MyOpenHelper.getHelper(RuntimeEnvironment.getApplication()).getDao(DbLocal.class);
        List<DbLocal> rows = dao.queryBuilder().where().eq("user_id", "u0").query();
        return rows.isEmpty() ? null : rows.get(0).getJson();
    }

    @Test
    public void logoutClearsTheZgUserAndTheMenu() throws Exception {
        BusinessActivity b = business();
        b.findViewById(R.id.navigation_business_tongji).performClick();
        ListView menu = b.findViewById(R.id.listview);
        assertEquals(5, menu.getAdapter().getCount());
        assertEquals("用户名:张三", text(b, R.id.tv_user));
        assertEquals("济南市公路养护管理系统", text(b, R.id.tv_bus_title));

        b.findViewById(R.id.tv_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
        assertEquals("", prefs.getString("zguser", null));
        assertEquals("", prefs.getString("RESOURCE", null));
        assertEquals("1", prefs.getString("zg_jbxxsjc", null));
        assertEquals("", prefs.getString("role", null));
        assertEquals(0, menu.getAdapter().getCount());
        assertEquals("点击登录", text(b, R.id.tv_out));
        assertEquals("用户名:", text(b, R.id.tv_user));

        // logged out, the same control offers the login
        b.findViewById(R.id.tv_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals(Login.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }

    @Test
    public void choosingAnotherUnitRewritesZguserAndReloadsTheDashboard() throws Exception {
        BusinessActivity b = business();
        b.findViewById(R.id.locaiton_business_ll).performClick();
        OrganActivity organ = StandIn.open(OrganActivity.class, shadowOf(b).getNextStartedActivity());
        GridView children = organ.findViewById(R.id.organ_list_child);
        assertEquals(2, children.getAdapter().getCount());
        children.performItemClick(null, 1, 1);
        assertEquals(2, ((GridView) organ.findViewById(R.id.organ_list_father)).getAdapter().getCount());
        organ.findViewById(R.id.bt_enter_oragn).performClick();
        assertTrue(organ.isFinishing());
        assertEquals("章丘公|u2|张三|zhangsan|123456|济南市公路养护管理系统|济南市|2", prefs.getString("zguser", ""));
        assertEquals("章丘公", text(b, R.id.locaiton_business_tv));
        StandIn.until(() -> text(b, R.id.business_guodao).equals("65.00"));
        assertEquals("0.00", text(b, R.id.business_xiandao));

        // back to the login unit: the flag returns to 1
        b.findViewById(R.id.locaiton_business_ll).performClick();
        StandIn.open(OrganActivity.class, shadowOf(b).getNextStartedActivity()).findViewById(R.id.bt_enter_oragn).performClick();
        assertEquals("济南公|u0|张三|zhangsan|123456|济南市公路养护管理系统|济南市|1", prefs.getString("zguser", ""));
        StandIn.until(() -> text(b, R.id.business_guodao).equals("185.50"));
    }

    /** After a rotation, the restored dashboard holds its three fragments once, not twice. */
    @Test
    public void afterARotationTheDashboardsFragmentsAreNotAddedAgain() throws Exception {
        ActivityController<BusinessActivity> c = StandIn.controller(BusinessActivity.class, ZgLogin.as("zhangsan", "123456"));
        StandIn.until(StandIn::answered);
        c.recreate();
        StandIn.until(StandIn::answered);
        assertEquals(3, c.get().getSupportFragmentManager().getFragments().size());
        StandIn.until(() -> text(c.get(), R.id.business_guodao).equals("185.50"));
    }
}
