package com.cytedor.iroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cytedor.iroad.activity.StatisticData;
import com.cytedor.iroad.fragment.Statistics_Fragment;
import com.cytedor.iroad.utils.DialogUtils;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.LoadingUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import iroad.server.StandInServer;
import okhttp3.Dispatcher;

/**
 * Test helper: the back-end stand-in, started once per JVM, waiting for its answers, and the
 * screens a test opens, destroyed when it ends.
 */
public final class StandIn {
    /** The app's classes whose static fields hold what its screens share while the process lives. */
    private static final Class<?>[] SHARED = {StatisticData.class, Statistics_Fragment.class, JsonUtil.class,
            LoadingUtils.class, DialogUtils.class};
    /** Their values as the first test of this sandbox found them: a new process's. */
    private static Map<Field, Object> fresh;
    /**
     * The screens the test opened, to destroy when it ends. Static, so per Robolectric sandbox;
     * down() empties it after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static long lastTap;

    private StandIn() {
    }

    /**
     * Starts the stand-in unless a test before this one did (the flag outlives Robolectric's
     * sandboxes), else takes its records back to the seed, so that each test starts from it.
     */
    public static synchronized void up() throws Exception {
        forgetTheLastTest();
        if (System.getProperty("iroad.standin") == null) {
            new StandInServer().start();
            System.setProperty("iroad.standin", "up");
        } else {
            new URL("http://127.0.0.1:" + StandInServer.PORT + "/standin/reset").openStream().close();
        }
    }

    /**
     * Leaves nothing of the test before in this Robolectric sandbox that a new app process would
     * not have (its answers are gone already: down()): its EventBus subscribers, and the app's
     * shared static fields its screens changed.
     */
    private static void forgetTheLastTest() throws Exception {
        field(EventBus.class, "defaultInstance").set(null, null);
        if (fresh == null) {
            fresh = new LinkedHashMap<>();
            for (Class<?> type : SHARED) {
                for (Field f : type.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        fresh.put(f, f.get(null));
                    }
                }
            }
        }
        for (Map.Entry<Field, Object> e : fresh.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
    }

    /**
     * Waits until the requests the test sent are answered (so that they reach the stand-in before
     * the next test resets it) and drops their answers, so that none reaches the main looper of
     * the test after it.
     */
    private static void settle() throws Exception {
        OkHttpUtils http = OkHttpUtils.getInstance();
        Dispatcher calls = http.getOkHttpClient().dispatcher();
        for (int i = 0; i < 800 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            Thread.sleep(25);
        }
        ((Handler) field(OkHttpUtils.class, "mainHandler").get(http)).removeCallbacksAndMessages(null);
    }

    /** Sets the screen up (created, started, resumed) and keeps it to destroy when the test ends. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** The screen, set up and kept as controller() does. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /**
     * Called after each test: destroys the screens it opened, in the order it opened them, so that
     * their fragments leave the EventBus and their location clients stop; then settle().
     */
    public static void down() throws Exception {
        try {
            for (ActivityController<?> c : opened) {
                c.pause().stop().destroy();
            }
        } finally {
            opened.clear();
        }
        settle();
    }

    /** The next screen the activity starts, once the stand-in has answered. */
    public static Intent started(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * The SMS code the stand-in last "sent" to the number, or null. Asked over HTTP: the server's
     * objects live in the Robolectric sandbox that started it, which need not be this test's.
     */
    public static String smsCode(String tel) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + StandInServer.PORT + "/standin/sms?tel=" + tel).openStream()) {
            String code = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return code.isEmpty() ? null : code;
        }
    }

    /** The stand-in's JSON answer at the path (from the server's root, e.g. "/MobileService.asmx/..."). */
    public static JsonObject ask(String path) throws Exception {
        return json(path).getAsJsonObject();
    }

    /** The records the stand-in holds of a kind. */
    public static JsonArray store(String kind) throws Exception {
        return json("/standin/store?kind=" + kind).getAsJsonArray();
    }

    private static JsonElement json(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + StandInServer.PORT + path).openStream()) {
            return new JsonParser().parse(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    /**
     * Clicks a control that the app guards with JsonUtil.isFastClick (one accepted click a second,
     * on the real clock), waiting first until a second has passed since the previous one.
     */
    public static void tap(View view) throws InterruptedException {
        long wait = lastTap + 1000 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
    }

    /**
     * True when every request the app sent has been answered and the main looper has handled the
     * answers (the count first: a call ends after posting its answer).
     */
    public static boolean answered() {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Runs the main looper until the condition holds: the app's HTTP callbacks arrive there. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for the stand-in's answer");
    }
}
