package com.cytedor.iroad.utils.cluster.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 点击聚合图标回调接口
 */

public interface ClusterClickListener {

	/**
	 * Callback of clicking cluster map.
	 *
	 * @param marker
	 * @param clusterItems
	 */
	void onClick(Marker marker, List<ClusterItem> clusterItems);
}
