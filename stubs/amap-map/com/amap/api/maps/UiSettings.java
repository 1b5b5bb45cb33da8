// Stand-in for the AMap 3D map SDK's UiSettings (the real SDK needs native code): takes the map's control and gesture switches;
// no map is drawn or touched here, so none is kept.
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    /** Where the zoom buttons sit; the app passes 1 and 2. */
    public void setZoomPosition(int position) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    /** Switches scrolling, zooming, rotating and tilting together. */
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
