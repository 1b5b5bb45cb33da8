// Stand-in for the AMap 3D map SDK's CircleOptions (the real SDK needs native code): takes the centre, radius and colours of a
// circle; nothing reads them back, so none is kept.
package com.amap.api.maps.model;

public final class CircleOptions {

    public CircleOptions center(LatLng center) {
        return this;
    }

    /** In metres. */
    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }

    public CircleOptions strokeColor(int strokeColor) {
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        return this;
    }
}
