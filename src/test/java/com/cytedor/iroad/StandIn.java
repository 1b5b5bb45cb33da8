package com.cytedor.iroad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import iroad.server.StandInServer;

/** Test helper: the back-end stand-in, started once per JVM, and waiting for its answers. */
public final class StandIn {

    private StandIn() {
    }

    /** Starts the stand-in unless a test before this one did (the flag outlives Robolectric's sandboxes). */
    public static synchronized void up() throws Exception {
        if (System.getProperty("iroad.standin") == null) {
            new StandInServer().start();
            System.setProperty("iroad.standin", "up");
        }
    }

    /** Runs the main looper until the condition holds: the app's HTTP callbacks arrive there. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for the stand-in's answer");
    }
}
