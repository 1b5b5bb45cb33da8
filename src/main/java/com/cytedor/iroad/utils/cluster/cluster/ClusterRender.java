package com.cytedor.iroad.utils.cluster.cluster;

import android.graphics.drawable.Drawable;

/**
 * 聚合最图标渲染接口，解耦具体AMap sdk 类
 * 只需改变item UI 时，实现该接口，传入构造方法即可
 */
public interface ClusterRender {

	/**
	 * 根据聚合点元素数目返回渲染背景样式
	 * @param clusterNum
	 * @return
	 */
	Drawable getDrawAble(int clusterNum);

}
