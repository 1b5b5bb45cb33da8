package com.cytedor.iroad.utils.cluster.cluster.demo;

import com.amap.api.maps.model.LatLng;
import com.cytedor.iroad.utils.cluster.cluster.ClusterItem;

/**
 * A point to cluster, carrying the record it stands for (setObject/getObject).
 */
public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private Object object;

    public RegionItem(LatLng latLng, String title) {
        mLatLng = latLng;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
