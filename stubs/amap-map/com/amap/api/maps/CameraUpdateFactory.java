// Stand-in for the AMap 3D map SDK's CameraUpdateFactory (the real SDK needs native code): builds camera changes; bounds are fitted with Web Mercator 256-pixel tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing));
    }

    /** Fits the bounds in the map, padding pixels from every edge. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds in a width x height area (the map's size where 0), padding pixels from every edge. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, w, h) -> fit(current, bounds,
                (width > 0 ? width : w) - 2 * padding, (height > 0 ? height : h) - 2 * padding));
    }

    /** Fits the bounds in the map less the given paddings in pixels. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int left, final int right,
                                                   final int top, final int bottom) {
        return new CameraUpdate((current, w, h) -> fit(current, bounds, w - left - right, h - top - bottom));
    }

    private static CameraPosition fit(CameraPosition current, LatLngBounds bounds, int width, int height) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        double spanX = (ne.longitude - sw.longitude) / 360;
        double spanY = Math.abs(mercatorY(ne.latitude) - mercatorY(sw.latitude));
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(Math.max(1, width) / (256 * spanX)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(Math.max(1, height) / (256 * spanY)));
        }
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        return new CameraPosition(center, clampZoom((float) zoom), current.tilt, current.bearing);
    }

    /** Latitude as a fraction of the Web Mercator world height. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
