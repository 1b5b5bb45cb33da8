// Stand-in for the AMap 3D map SDK's Projection (the real SDK needs native code): converts a LatLng to screen pixels
// for the camera it was taken at, with Web Mercator 256-pixel tiles and the camera target at the centre of the view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.width = width;
        this.height = height;
        this.worldSize = 256 * Math.pow(2, camera.zoom);
        this.centerX = (camera.target.longitude + 180) / 360;
        this.centerY = CameraUpdateFactory.mercatorY(camera.target.latitude);
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = (latLng.longitude + 180) / 360;
        double y = CameraUpdateFactory.mercatorY(latLng.latitude);
        return new Point((int) Math.round(width / 2.0 + (x - centerX) * worldSize),
                (int) Math.round(height / 2.0 - (y - centerY) * worldSize));
    }
}
