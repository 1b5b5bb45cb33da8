package com.cytedor.iroad;

import static com.cytedor.iroad.Widgets.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytedor.iroad.activity.Business.BusinessActivity;
import com.cytedor.iroad.activity.check.CheckActivity;
import com.cytedor.iroad.activity.check.CheckInfoActivity;
import com.cytedor.iroad.activity.construct.ConstructActivity;
import com.cytedor.iroad.activity.construct.ConstructDbActivity;
import com.cytedor.iroad.activity.construct.ConstructInfoActivity;
import com.cytedor.iroad.activity.task.TaskActivity;
import com.cytedor.iroad.activity.task.TaskInfoActivity;
import com.cytedor.iroad.orm.DbLocal;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/** A disease reviewed and dispatched, repaired, accepted. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    private static final String SERVICE = "/MobileService.asmx/";

    @Before
    public void setUp() throws Exception {
        StandIn.up();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    /** The row of a list showing the text in one of its views, scrolled to; null when none does. */
    private static View row(RecyclerView list, int id, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shown.equals(((TextView) holder.itemView.findViewById(id)).getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static View popup() throws Exception {
        StandIn.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The ids of a list answer's rows. */
    private static List<String> ids(JsonObject answer) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : answer.getAsJsonArray("BHLIST")) {
            ids.add(e.getAsJsonObject().get("BHID").getAsString());
        }
        return ids;
    }

    private static JsonObject row(JsonObject answer, String bhid) {
        for (JsonElement e : answer.getAsJsonArray("BHLIST")) {
            if (e.getAsJsonObject().get("BHID").getAsString().equals(bhid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the row of a unit column in the unit picker; single taps are told from double ones after 350 ms. */
    private static void tapUnit(View picker, int column, String name) throws Exception {
        RecyclerView units = picker.findViewById(column);
        StandIn.until(() -> row(units, R.id.item_task_popu_tv, name) != null);
        row(units, R.id.item_task_popu_tv, name).findViewById(R.id.item_task_popu_tv).performClick();
        Thread.sleep(400);
    }

    @Test
    public void aSeededDiseaseIsDispatchedToAUnitAndLeavesTheReviewList() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        TaskActivity task = StandIn.open(TaskActivity.class, null);
        RecyclerView rows = task.findViewById(R.id.task_recyclerview);
        String bh4Time = "2018-05-06\r\n09:30:00";
        StandIn.until(() -> row(rows, R.id.task_tv_item_time, bh4Time) != null);
        row(rows, R.id.task_tv_item_time, bh4Time).findViewById(R.id.task_checkbox).performClick();

        // the construction unit, from the unit tree: 济南公路局 > 章丘公路段
        task.findViewById(R.id.task_tv_taskunit).performClick();
        View picker = popup();
        tapUnit(picker, R.id.unit_popu_rlv1, "济南公路局");
        tapUnit(picker, R.id.unit_popu_rlv2, "章丘公路段");
        StandIn.until(() -> text(task, R.id.task_tv_taskunit).equals("章丘公路段"));

        task.findViewById(R.id.task_ll_tab_time).performClick();
        Widgets.pickDay(2018, 6, 30);
        assertEquals("2018-06-30", text(task, R.id.task_tv_path));

        task.findViewById(R.id.bt_ok).performClick();
        ListView ways = popup().findViewById(R.id.lv_listview);
        assertEquals("立即派发", ways.getAdapter().getItem(0));
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.until(() -> "派发成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.until(() -> row(rows, R.id.task_tv_item_time, bh4Time) == null);

        // now in the unit's repair list, due that day, and among the handled ones
        JsonObject repair = row(StandIn.ask(SERVICE + "QueryYhwxList?gydwid=u2&listtype=0"), "bh4");
        assertNotNull(repair);
        assertTrue(repair.get("YQWCSJ").getAsString().startsWith("2018-06-30T"));
        assertTrue(ids(StandIn.ask(SERVICE + "QueryRwpfList?gydwid=u0&listtype=1")).contains("bh4"));
        task.findViewById(R.id.have_dealt).performClick();
        StandIn.until(() -> row(rows, R.id.task_tv_item_time, bh4Time) != null);
        assertEquals("已派发", ((TextView) row(rows, R.id.task_tv_item_time, bh4Time).findViewById(R.id.task_tv_state)).getText().toString());
    }

    @Test
    public void aRepairIsConfirmedThenApprovedAndLeavesTheReviewList() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        TaskActivity task = StandIn.open(TaskActivity.class, null);
        RecyclerView rows = task.findViewById(R.id.task_recyclerview);
        String bh8Time = "2018-04-18\r\n14:00:00";
        StandIn.until(() -> row(rows, R.id.task_tv_item_time, bh8Time) != null);
        for (String[] step : new String[][]{{"待确认", "10"}, {"待审核", "11"}}) {
            View shown = row(rows, R.id.task_tv_item_time, bh8Time);
            assertEquals(step[0], ((TextView) shown.findViewById(R.id.task_tv_state)).getText().toString());
            shown.findViewById(R.id.task_ll_item).performClick();
            Intent detail = shadowOf(task).getNextStartedActivityForResult().intent;
            TaskInfoActivity info = StandIn.open(TaskInfoActivity.class, detail);
            StandIn.until(() -> !text(info, R.id.tv_taskinfo_name).isEmpty());
            assertEquals("灌缝", text(info, R.id.tv_item_top_method));
            info.findViewById(R.id.bt_up).performClick();
            StandIn.until(info::isFinishing);
            shadowOf(task).receiveResult(detail, Activity.RESULT_OK, shadowOf(info).getResultIntent());
            // one look at the list: row() idles, so a second look may find the reload's rows
            StandIn.until(() -> {
                View now = row(rows, R.id.task_tv_item_time, bh8Time);
                return now == null || !step[0].equals(((TextView) now.findViewById(R.id.task_tv_state)).getText().toString());
            });
            assertEquals(step[1], StandIn.ask(SERVICE + "QueryBhmx?bhid=bh8").getAsJsonArray("BHDATA").get(0).getAsJsonObject().get("BHZT").getAsString());
        }
        assertNull(row(rows, R.id.task_tv_item_time, bh8Time));
        // a closed disease cannot be confirmed again
        assertEquals("0", StandIn.ask(SERVICE + "UpdateBhsfcz?SFCZ=0&BHGUID=bh8").get("state").getAsString());
    }

    @Test
    public void aRowUncheckedAfterItsDetailWasDispatchedIsNotHandled() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        TaskActivity task = StandIn.open(TaskActivity.class, null);
        RecyclerView rows = task.findViewById(R.id.task_recyclerview);
        String bh4Time = "2018-05-06\r\n09:30:00";
        StandIn.until(() -> row(rows, R.id.task_tv_item_time, bh4Time) != null);
        row(rows, R.id.task_tv_item_time, bh4Time).findViewById(R.id.task_checkbox).performClick();
        row(rows, R.id.task_tv_item_time, bh4Time).findViewById(R.id.task_ll_item).performClick();
        Intent detail = shadowOf(task).getNextStartedActivityForResult().intent;
        TaskInfoActivity info = StandIn.open(TaskInfoActivity.class, detail);
        StandIn.until(StandIn::answered);
        info.findViewById(R.id.bt_ok).performClick();
        ListView ways = popup().findViewById(R.id.lv_listview);
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.until(info::isFinishing);
        shadowOf(task).receiveResult(detail, Activity.RESULT_OK, shadowOf(info).getResultIntent());

        // unchecked again, it is left out of 保通观察
        row(rows, R.id.task_tv_item_time, bh4Time).findViewById(R.id.task_checkbox).performClick();
        task.findViewById(R.id.bt_ok).performClick();
        ListView choices = popup().findViewById(R.id.lv_listview);
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 0);
        assertEquals("请选择所需处理病害条目", ShadowToast.getTextOfLatestToast());
    }

    /** The construction screen's row showing the stake, opened: the repair form of that disease. */
    private ConstructInfoActivity repairForm(ConstructActivity c, String stake) throws Exception {
        RecyclerView rows = c.findViewById(R.id.construct_recyclerview);
        StandIn.until(() -> row(rows, R.id.tv_eventPoint, stake) != null);
        row(rows, R.id.tv_eventPoint, stake).findViewById(R.id.ll_item).performClick();
        ConstructInfoActivity info = StandIn.open(ConstructInfoActivity.class, shadowOf(c).getNextStartedActivityForResult().intent);
        StandIn.until(() -> !text(info, R.id.tv_path).isEmpty());
        return info;
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View cell = list.findViewHolderForAdapterPosition(position).itemView;
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theRepairWithAPhotoIsUploadedAndAwaitsAcceptance() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        ConstructActivity list = StandIn.open(ConstructActivity.class, null);
        ConstructInfoActivity info = repairForm(list, "K60+3");
        assertEquals("G105 京福线", text(info, R.id.tv_path));
        assertEquals("60", text(info, R.id.et_constructinfo_point1));

        // the photo before the work, from the picker
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "before.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(info.findViewById(R.id.construct_rlv_left), 0);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(jpg.getPath());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, chosen));
        ((EditText) info.findViewById(R.id.constructinfo_des)).setText("已灌缝");
        StandIn.tap(info.findViewById(R.id.bt_ok));
        StandIn.until(info::isFinishing);
        assertEquals("施工记录上传成功", ShadowToast.getTextOfLatestToast());

        // waiting for acceptance, with the photo and the remark
        assertTrue(ids(StandIn.ask(SERVICE + "QueryYsjlList?gydwid=u0&listtype=0")).contains("bh5"));
        JsonObject detail = StandIn.ask(SERVICE + "QueryBhmxByys?bhid=bh5");
        String before = detail.get("SGQTP").getAsString();
        assertTrue(before.startsWith("http://127.0.0.1:18080/"));
        try (InputStream in = new URL(before).openStream()) {
            assertTrue(in.read() >= 0);
        }
        assertEquals("http://127.0.0.1:18080", detail.get("SGHTP").getAsString());
        assertEquals("已灌缝", detail.getAsJsonArray("BHDATA").get(0).getAsJsonObject().get("BZ").getAsString());
        // and in the construction list's done tab
        list.findViewById(R.id.have_dealt).performClick();
        StandIn.until(() -> row(list.findViewById(R.id.construct_recyclerview), R.id.tv_eventPoint, "K60+3") != null);
    }

    /** Logged in, with the reference data and the offline copies synced by the business screen. */
    private SharedPreferences synced() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        StandIn.open(BusinessActivity.class, ZgLogin.as("zhangsan", "123456"));
        StandIn.until(() -> !prefs.getString("zg_local_cons", "").isEmpty() && !MyOpenHelper.getHelper(RuntimeEnvironment.getApplication())
                .getDao(DbLocal.class).queryBuilder().where().eq("user_id", "u0").query().isEmpty());
        return prefs;
    }

    @Test
    public void aDraftSavedOfflineIsKeptAndUploadedLaterFromTheDraftList() throws Exception {
        synced();
        ConstructActivity list = StandIn.open(ConstructActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.construct_recyclerview);
        StandIn.until(() -> row(rows, R.id.tv_eventPoint, "K72+8") != null);

        // the connection drops: the form comes from the synced copy and is kept as a draft
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        ConstructInfoActivity info = repairForm(list, "K72+8");
        assertEquals("72", text(info, R.id.et_constructinfo_point1));
        ((EditText) info.findViewById(R.id.constructinfo_des)).setText("夜间修补");
        StandIn.tap(info.findViewById(R.id.bt_save));
        StandIn.until(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(info.getIntent(), Activity.RESULT_OK, shadowOf(info).getResultIntent());
        StandIn.until(() -> row(rows, R.id.tv_eventPoint, "K72+8") != null);
        assertEquals("等待上传", ((TextView) row(rows, R.id.tv_eventPoint, "K72+8").findViewById(R.id.tv_eventState)).getText().toString());
        assertEquals("3", StandIn.ask(SERVICE + "QueryBhmx?bhid=bh6").getAsJsonArray("BHDATA").get(0).getAsJsonObject().get("BHZT").getAsString());

        // back online, from the draft list: the draft opens as saved, then goes up
        shadowOf(cm).setDefaultNetworkActive(true);
        list.findViewById(R.id.fl_show).performClick();
        ConstructDbActivity drafts = StandIn.open(ConstructDbActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView draftRows = drafts.findViewById(R.id.construct_rlv);
        assertEquals(1, draftRows.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        draftRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ConstructInfoActivity again = StandIn.open(ConstructInfoActivity.class, shadowOf(drafts).getNextStartedActivity());
        StandIn.until(() -> text(again, R.id.constructinfo_des).equals("夜间修补"));
        assertEquals("8", text(again, R.id.et_constructinfo_point2));

        drafts.findViewById(R.id.bt_construct_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        draftRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_checkbox).performClick();
        drafts.findViewById(R.id.bt_construct_up).performClick();
        StandIn.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, draftRows.getAdapter().getItemCount());
        JsonObject done = StandIn.ask(SERVICE + "QueryBhmx?bhid=bh6").getAsJsonArray("BHDATA").get(0).getAsJsonObject();
        assertEquals("9", done.get("BHZT").getAsString());
        // 2*2 m2 of 铣刨 at 25 yuan
        assertEquals("100.00", done.get("ZJE").getAsString());
        assertEquals("夜间修补", StandIn.ask(SERVICE + "QueryBhmxByys?bhid=bh6").getAsJsonArray("BHDATA").get(0).getAsJsonObject().get("BZ").getAsString());
    }

    /** The depth field of the repair form's first work item. */
    private static EditText depth(ConstructInfoActivity info) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) info.findViewById(R.id.construct_rlv)).getChildAt(0).findViewById(R.id.et_number);
    }

    @Test
    public void aDraftsDepthTypedOverAndBackGoesUpAsSaved() throws Exception {
        synced();
        ConstructActivity list = StandIn.open(ConstructActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.construct_recyclerview);
        StandIn.until(() -> row(rows, R.id.tv_eventPoint, "K72+8") != null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        ConstructInfoActivity info = repairForm(list, "K72+8");
        depth(info).setText("0.3");
        StandIn.tap(info.findViewById(R.id.bt_save));
        StandIn.until(info::isFinishing);
        shadowOf(list).receiveResult(info.getIntent(), Activity.RESULT_OK, shadowOf(info).getResultIntent());

        // the draft again, online: the depth is typed over, then back, and the repair goes up
        shadowOf(cm).setDefaultNetworkActive(true);
        list.findViewById(R.id.fl_show).performClick();
        ConstructDbActivity drafts = StandIn.open(ConstructDbActivity.class, shadowOf(list).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) drafts.findViewById(R.id.construct_rlv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ConstructInfoActivity again = StandIn.open(ConstructInfoActivity.class, shadowOf(drafts).getNextStartedActivity());
        StandIn.until(() -> depth(again).getText().toString().equals("0.3"));
        depth(again).setText("0.35");
        depth(again).setText("0.3");
        StandIn.tap(again.findViewById(R.id.bt_ok));
        StandIn.until(again::isFinishing);
        JsonObject item = StandIn.ask(SERVICE + "QueryBhmxByys?bhid=bh6").getAsJsonArray("SGCZFA").get(0).getAsJsonObject();
        assertEquals("0.3", item.get("HD").getAsString());
    }

    @Test
    public void acceptingTheRepairClosesIt() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        CheckActivity check = StandIn.open(CheckActivity.class, null);
        RecyclerView rows = check.findViewById(R.id.check_recyclerview);
        String bh7Time = "09:00:00\r\n2018-04-25";
        StandIn.until(() -> row(rows, R.id.tv_eventTime, bh7Time) != null);
        row(rows, R.id.tv_eventTime, bh7Time).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(check).getNextStartedActivityForResult().intent;
        CheckInfoActivity info = StandIn.open(CheckInfoActivity.class, detail);
        StandIn.until(() -> text(info, R.id.tv_construct_bz).equals("已换板"));
        assertEquals("历城东养护站", text(info, R.id.tv_check_construct_unit));
        assertEquals("济南公路局", text(info, R.id.tv_check_task_unit));
        StandIn.tap(info.findViewById(R.id.bt_ok));
        StandIn.until(info::isFinishing);
        StandIn.until(() -> "验收记录上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", StandIn.ask(SERVICE + "QueryBhmx?bhid=bh7").getAsJsonArray("BHDATA").get(0).getAsJsonObject().get("BHZT").getAsString());

        shadowOf(check).receiveResult(detail, Activity.RESULT_CANCELED, null);
        // the return reloads the pending list: it no longer holds the accepted one
        StandIn.until(() -> row(rows, R.id.tv_eventTime, bh7Time) == null);
        check.findViewById(R.id.have_dealt).performClick();
        StandIn.until(() -> row(rows, R.id.tv_eventTime, bh7Time) != null);
        assertEquals("已验收", ((TextView) row(rows, R.id.tv_eventTime, bh7Time).findViewById(R.id.tv_eventState)).getText().toString());
        check.findViewById(R.id.need_dealt).performClick();
        StandIn.until(() -> row(rows, R.id.tv_eventTime, bh7Time) == null);
        // accepted once only
        assertEquals("0", StandIn.ask(SERVICE + "MobileYsjl?sfhg=0&json=%7B%22BHGUID%22%3A%22bh7%22%7D").get("state").getAsString());
    }

    @Test
    public void aBatchAcceptanceLeavesThePendingList() throws Exception {
        ZgLogin.as("zhangsan", "123456");
        CheckActivity check = StandIn.open(CheckActivity.class, null);
        RecyclerView rows = check.findViewById(R.id.check_recyclerview);
        String bh7Time = "09:00:00\r\n2018-04-25";
        StandIn.until(() -> row(rows, R.id.tv_eventTime, bh7Time) != null);
        check.findViewById(R.id.bt_ok).performClick();
        row(rows, R.id.tv_eventTime, bh7Time).findViewById(R.id.check_checkbox).performClick();
        check.findViewById(R.id.bt_up).performClick();
        StandIn.until(() -> row(rows, R.id.tv_eventTime, bh7Time) == null);
    }

    @Test
    public void offlineTheAcceptanceListIsTheSyncedCopy() throws Exception {
        SharedPreferences prefs = synced();
        List<String> waiting = ids(StandIn.ask(SERVICE + "QueryYsjl?gydwid=u0"));
        // no connection, and the service out of reach
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        prefs.edit().putString("zgBaseHttp", "http://127.0.0.1:1").commit();
        CheckActivity check = StandIn.open(CheckActivity.class, null);
        RecyclerView rows = check.findViewById(R.id.check_recyclerview);
        StandIn.until(() -> "网络出现问题".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(waiting.size(), rows.getAdapter().getItemCount());
        assertNotNull(row(rows, R.id.tv_roadNumber, "S102"));
    }
}
