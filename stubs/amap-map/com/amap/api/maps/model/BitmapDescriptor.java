// Stand-in for the AMap 3D map SDK's BitmapDescriptor (the real SDK needs native code): a marker image; nothing draws or
// reads it here, so it keeps nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
