// Stand-in for the AMap 3D map SDK's Marker (the real SDK needs native code): keeps its position, title and tag; draws nothing.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Object> overlays;
    private LatLng position;
    private String title;
    private Object object;

    /** Made by AMap.addMarker; overlays is the map's list it is removed from. */
    public Marker(MarkerOptions options, Collection<Object> overlays) {
        this.overlays = overlays;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Nothing reads the snippet back, so it is not kept. */
    public void setSnippet(String snippet) {
    }

    /** Nothing draws the icon, so it is not kept. */
    public void setIcon(BitmapDescriptor icon) {
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Nothing is drawn, so there is no order to keep. */
    public void setZIndex(float zIndex) {
    }

    /** Degrees, counter-clockwise, as utils.SensorEventHelper turns the location marker; nothing is drawn to turn. */
    public void setRotateAngle(float rotateAngle) {
    }

    /** No info window is drawn. */
    public void showInfoWindow() {
    }

    /** Takes the marker off the map. */
    public void remove() {
        overlays.remove(this);
    }

    /** Takes the marker off the map. */
    public void destroy() {
        remove();
    }
}
