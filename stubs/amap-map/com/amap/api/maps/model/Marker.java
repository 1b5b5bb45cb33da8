// Stand-in for the AMap 3D map SDK's Marker (the real SDK needs native code): keeps its options, position, texts, icon, tag and state; draws nothing.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Marker {
    private final MarkerOptions options;
    private final Collection<Object> overlays;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private Object object;
    private float zIndex;
    private boolean visible = true;
    private boolean infoWindowShown;
    private float rotateAngle;

    /** Made by AMap.addMarker; overlays is the map's list it is removed from. */
    public Marker(MarkerOptions options, Collection<Object> overlays) {
        this.options = options;
        this.overlays = overlays;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public MarkerOptions getOptions() {
        return options;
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

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /** Degrees, counter-clockwise, as utils.SensorEventHelper turns the location marker. */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Takes the marker off the map. */
    public void remove() {
        infoWindowShown = false;
        overlays.remove(this);
    }

    /** Takes the marker off the map and drops its images. */
    public void destroy() {
        remove();
        icon = null;
    }
}
