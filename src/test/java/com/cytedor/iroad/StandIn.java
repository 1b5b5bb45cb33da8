package com.cytedor.iroad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.net.URL;
import java.util.concurrent.Callable;

import iroad.server.StandInServer;

/** Test helper: the back-end stand-in, started once per JVM, and waiting for its answers. */
public final class StandIn {
    private static long lastTap;

    private StandIn() {
    }

    /**
     * Starts the stand-in unless a test before this one did (the flag outlives Robolectric's
     * sandboxes), else takes its records back to the seed, so that each test starts from it.
     */
    public static synchronized void up() throws Exception {
        if (System.getProperty("iroad.standin") == null) {
            new StandInServer().start();
            System.setProperty("iroad.standin", "up");
        } else {
            new URL("http://127.0.0.1:" + StandInServer.PORT + "/standin/reset").openStream().close();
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
