// Stand-in for the AMap 3D map SDK's OfflineMapManager (the real SDK needs native code and a network service): downloads nothing and reports nothing.
package com.amap.api.maps.offlinemap;

import android.content.Context;

import com.amap.api.maps.AMapException;

public final class OfflineMapManager {
    /** The listener is never called, as nothing is ever downloaded. */
    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
    }

    /** No offline data exists here: nothing is downloaded and the listener is not called. */
    public void downloadByProvinceName(String provinceName) throws AMapException {
    }

    /** No offline data exists here: nothing is updated and the listener is not called. */
    public void updateOfflineMapProvinceByName(String provinceName) throws AMapException {
    }

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String name);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String message);
    }
}
