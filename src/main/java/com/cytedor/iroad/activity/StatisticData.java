/*
 * Process-wide mutable settings held in public static fields, which any class can read or
 * overwrite. The fields are not synchronized, so their values depend on the order in which screens
 * write them.
 */
package com.cytedor.iroad.activity;

import java.util.List;
import java.util.Map;

public class StatisticData {
    public static String selecRoadAssetMent = "";//统计-路面管理选中的字段
    public static String regionCode = "000000";
    public static String ProvinceName = "全国";
    public static String year = "2016";

    /****
     * 切换统计分析和 地图  1为统计 2为地图
     */
    public static String mainTag = "null";
    public static double localVersionCode = 1.1;//自己定义的版本号
    public static boolean local = false; //控制一下软件信息的显示问题。
    public static String isback = "1";
    public static String onenter = "1";
    public static String meaasge = "0";
    /**
     * Starts as a null reference, so readers must check it before iterating.
     */
    public static List<String> select_searHight = null;
    public static Map<String, String> params_searchHight;
    public static double Longitude;//经度
    public static double Latitude;//纬度
    public static int number = 0;
    //高级搜索传到N-001List的关键字
    public static String keywords;
    public static int displayWidth;
    public static int displayHeight;

    public static String response; //存放异步网络获取的信息
}
