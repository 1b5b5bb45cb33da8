package com.cytedor.iroad.activity.Map;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * An aggregated point of Map_Activity: the single markers (each carrying its MapRequest bean) that
 * MapTogetherManager drew as one.
 */
public class TogDotInfo {
    private final List<Marker> mClusterItems = new ArrayList<>();

    void add(Marker marker) {
        mClusterItems.add(marker);
    }

    public int getDotCount() {
        return mClusterItems.size();
    }

    public List<Marker> getmClusterItems() {
        return mClusterItems;
    }
}
