/*
 * Holds one serializable result: a message, an error code, paging values, two string totals and a
 * list of ListBean rows describing road and bridge entries. Both the outer class and the nested
 * row implement Serializable, so a whole instance, rows included, can go through Java
 * serialization provided the list object is itself serializable. Accessors copy values through
 * unchanged. The row type adds a toString that prints every field, useful for logging a row's
 * contents.
 */
package com.cytedor.iroad.bean.statistic;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes msg, the ints, both count strings and the list. That succeeds only if
 * the runtime list class is Serializable, as ArrayList is, and its elements are ListBean, which
 * also is.
 */
public class Gps implements Serializable{


    private String msg;
    private int pageNO;
    private int totalPages;
    /**
     * countMile and bridgeNumberCount are strings, so any total built from them needs parsing; "3"
     * plus "4" as strings gives "34", not 7.
     */
    private String countMile;
    private int error;
    private String bridgeNumberCount;
    /**
     * Null until setList is called, and is serialized as null in that case.
     */
    private List<ListBean> list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPageNO() {
        return pageNO;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getCountMile() {
        return countMile;
    }

    public void setCountMile(String countMile) {
        this.countMile = countMile;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getBridgeNumberCount() {
        return bridgeNumberCount;
    }

    public void setBridgeNumberCount(String bridgeNumberCount) {
        this.bridgeNumberCount = bridgeNumberCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // Holds the passed list itself without copying, so the caller and this object share one
        // list.
        this.list = list;
    }

    /**
     * One serializable row with eleven fields: ten strings and hotCount, which is an int and so
     * defaults to 0 rather than null.
     */
    public static class ListBean implements Serializable{


        /**
         * Builds the text by concatenation in field order. String fields are wrapped in single
         * quotes, and null ones print as 'null'. hotCount prints bare because it is an int:
         * regionCode "A" and hotCount 3 give ListBean{regionCode='A', distance='null', ...,
         * hotCount=3, ...}.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "regionCode='" + regionCode + '\'' +
                    ", distance='" + distance + '\'' +
                    ", roadNumber='" + roadNumber + '\'' +
                    ", techGrade='" + techGrade + '\'' +
                    ", hotCount=" + hotCount +
                    ", bridgeLength='" + bridgeLength + '\'' +
                    ", bridgeName='" + bridgeName + '\'' +
                    ", spanCName='" + spanCName + '\'' +
                    ", centerPNO='" + centerPNO + '\'' +
                    ", mgps='" + mgps + '\'' +
                    ", routeName='" + routeName + '\'' +
                    '}';
        }
        private String regionCode;
        private String distance;
        private String roadNumber;
        private String techGrade;
        /**
         * An int, unlike the string hotCount of the other row types, so callers can use it in
         * arithmetic directly, and an unset value reads as 0.
         */
        private int hotCount;
        private String bridgeLength;
        private String bridgeName;
        private String spanCName;
        private String centerPNO;
        private String mgps;
        private String routeName;

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public String getTechGrade() {
            return techGrade;
        }

        public void setTechGrade(String techGrade) {
            this.techGrade = techGrade;
        }

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
        }

        public String getBridgeLength() {
            return bridgeLength;
        }

        public void setBridgeLength(String bridgeLength) {
            this.bridgeLength = bridgeLength;
        }


        public String getBridgeName() {
            return bridgeName;
        }

        public void setBridgeName(String bridgeName) {
            this.bridgeName = bridgeName;
        }

        public String getSpanCName() {
            return spanCName;
        }

        public void setSpanCName(String spanCName) {
            this.spanCName = spanCName;
        }

        public String getCenterPNO() {
            return centerPNO;
        }

        public void setCenterPNO(String centerPNO) {
            this.centerPNO = centerPNO;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }
    }
}
