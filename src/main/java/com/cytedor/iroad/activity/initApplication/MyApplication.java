package com.cytedor.iroad.activity.initApplication;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: keeps its context for the static helpers and sets up Fresco for the screens
 * that show images with it.
 */
public class MyApplication extends Application {
    private static Context context;
    /** 内部版本号, shown in the Mine tab after six taps on the version row. */
    public static String NAME_Code = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            NAME_Code = info.versionName + "." + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            NAME_Code = "";
        }
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
