package com.cytedor.iroad;

import com.cytedor.iroad.activity.initApplication.MyApplication;
import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: a JVM has no native library folder for Fresco's SoLoader, so it is
 * put in test mode before the app's own set-up runs.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
