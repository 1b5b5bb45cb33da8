// Stand-in for the AMap 3D map SDK's CameraUpdate (the real SDK needs native code): a change AMap applies to its kept CameraPosition.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, int mapWidth, int mapHeight) {
        return change.apply(current, mapWidth, mapHeight);
    }
}
