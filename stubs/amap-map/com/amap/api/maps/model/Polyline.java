// Stand-in for the AMap 3D map SDK's Polyline (the real SDK needs native code): keeps its options and visibility and finds the line's point nearest to a given one; draws nothing.
package com.amap.api.maps.model;

import java.util.Collection;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final Collection<Object> overlays;
    private boolean visible = true;

    /** Made by AMap.addPolyline; overlays is the map's list it is removed from. */
    public Polyline(PolylineOptions options, Collection<Object> overlays) {
        this.options = options;
        this.overlays = overlays;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        overlays.remove(this);
    }

    /**
     * The line's own point (vertex) nearest to the given one, or null for a line without points; callers
     * look the result up in getPoints(). Distances are compared in a local flat projection.
     */
    public LatLng getNearestLatLng(LatLng point) {
        if (point == null) {
            return null;
        }
        double scale = Math.cos(Math.toRadians(point.latitude));
        LatLng best = null;
        double bestDistance = Double.MAX_VALUE;
        for (LatLng vertex : options.getPoints()) {
            double x = (vertex.longitude - point.longitude) * scale;
            double y = vertex.latitude - point.latitude;
            double distance = x * x + y * y;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = vertex;
            }
        }
        return best;
    }
}
