// Stand-in for the AMap 3D map SDK's MapView (the real SDK needs a native map engine): a plain FrameLayout with a map-coloured
// background that holds one AMap; it draws no map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final int BACKGROUND = 0xFFF2EFE9;

    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Nothing to save: the map keeps no state across recreation. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Deactivates the location source and stops the loaded callback. */
    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
