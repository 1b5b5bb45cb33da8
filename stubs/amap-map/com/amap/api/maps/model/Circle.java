// Stand-in for the AMap 3D map SDK's Circle (the real SDK needs native code): keeps its options, centre and radius; draws nothing.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Circle {
    private final CircleOptions options;
    private final Collection<Object> overlays;
    private LatLng center;
    private double radius;

    /** Made by AMap.addCircle; overlays is the map's list it is removed from. */
    public Circle(CircleOptions options, Collection<Object> overlays) {
        this.options = options;
        this.overlays = overlays;
        this.center = options.getCenter();
        this.radius = options.getRadius();
    }

    public CircleOptions getOptions() {
        return options;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    /** In metres. */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void remove() {
        overlays.remove(this);
    }
}
