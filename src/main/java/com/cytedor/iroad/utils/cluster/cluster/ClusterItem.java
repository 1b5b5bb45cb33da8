package com.cytedor.iroad.utils.cluster.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * Represents a marker which will be clustered. It contains the position of item.
 */
public interface ClusterItem {
	/**
	 * Clustering groups items by this map position.
	 */
	public LatLng getPosition();
}
