// Stand-in for the AMap 3D map SDK's LocationSource (the real SDK needs native code): what the map activates to receive the device's location.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
