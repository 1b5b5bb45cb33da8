package com.cytedor.iroad.activity.Map;

import android.content.Context;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws Map_Activity's points aggregated (below its ORGZOON zoom): the single markers that lie
 * closer on screen than TOG_SIZE dp share one marker, which stands at the first of them, is titled
 * with their number and carries a TogDotInfo holding them.
 */
public class MapTogetherManager {
    private static final int TOG_SIZE = 60;
    private final AMap aMap;
    private final int togSize;

    private MapTogetherManager(Context context, AMap aMap) {
        this.aMap = aMap;
        togSize = (int) (TOG_SIZE * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A manager for the map: it keeps nothing between calls.
     */
    public static MapTogetherManager getInstance(Context context, AMap aMap) {
        return new MapTogetherManager(context, aMap);
    }

    /**
     * Groups the given single markers (already off the map) for the current camera and adds one
     * marker a group.
     */
    public void onMapLoadedUpdateMarker(Map<String, Marker> markerMap) {
        Projection projection = aMap.getProjection();
        List<Point> centers = new ArrayList<>();
        List<TogDotInfo> dots = new ArrayList<>();
        for (Marker marker : markerMap.values()) {
            Point point = projection.toScreenLocation(marker.getPosition());
            TogDotInfo found = null;
            for (int i = 0; i < centers.size(); i++) {
                if (Math.hypot(point.x - centers.get(i).x, point.y - centers.get(i).y) < togSize) {
                    found = dots.get(i);
                    break;
                }
            }
            if (found == null) {
                found = new TogDotInfo();
                centers.add(point);
                dots.add(found);
            }
            found.add(marker);
        }
        for (TogDotInfo dot : dots) {
            MarkerOptions options = new MarkerOptions()
                    .position(dot.getmClusterItems().get(0).getPosition())
                    .anchor(0.5f, 1.0f)
                    .title(String.valueOf(dot.getDotCount()))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
            aMap.addMarker(options).setObject(dot);
        }
    }
}
