/*
 * Subclasses GestureDetector with a constructor that hands only the listener to the one-argument
 * superclass constructor.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Context;
import android.view.GestureDetector;

public class MyGestureDetector extends GestureDetector {

    public MyGestureDetector(Context context, OnGestureListener listener) {
        super(listener);
    }

}
