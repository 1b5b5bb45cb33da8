package com.cytedor.iroad.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper that a screen keeps for the work it posts to itself.
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
