// Stand-in for the AMap 3D map SDK's Circle (the real SDK needs native code): takes its centre and radius; nothing reads a
// circle back, so it keeps neither and draws nothing.
package com.amap.api.maps.model;

public final class Circle {

    public void setCenter(LatLng center) {
    }

    /** In metres. */
    public void setRadius(double radius) {
    }
}
