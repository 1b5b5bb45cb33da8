/*
 * Holds a Serializable record with msg, pageNO, totalPages, tunnelCount, countMile and error
 * values plus a list of ListBean items. Each item carries road and location fields as Strings and
 * an int hotCount. Reading and writing go only through getters and setters, so nothing checks that
 * totalPages or tunnelCount agrees with the list. Fields keep Java defaults until set.
 */
package com.cytedor.iroad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the JVM derives one from the class structure, so changing
 * fields breaks the reading of earlier serialized copies.
 */
public class Gps_suidao implements Serializable{

    private String msg;
    private int pageNO;
    private int totalPages;
    /**
     * tunnelCount and countMile are Strings while the page fields are ints, so callers must parse
     * them before any arithmetic.
     */
    private String tunnelCount;
    private String countMile;
    private int error;
    /**
     * Null until setList is called. For serialization to succeed the list instance must be
     * serializable; its ListBean elements already are.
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

    public String getTunnelCount() {
        return tunnelCount;
    }

    public void setTunnelCount(String tunnelCount) {
        this.tunnelCount = tunnelCount;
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable so the outer list can be serialized together with its elements.
     */
    public static class ListBean implements Serializable{

        private String gateLength;
        private String centerPNO;
        /**
         * Text here, unlike the double in AreaBean.ListBean, so sorting by it needs parsing first.
         * A lexical sort would put "10" before "9".
         */
        private String distance;
        private String roadName;
        private String mgps;
        private String name;
        private String typeName;
        private  String assessmentGrade;
        private String regionCode;
        private   String  roadNumber;

        /**
         * Defaults to 0 until setHotCount runs.
         */
        private int hotCount;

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

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getGateLength() {
            return gateLength;
        }

        public void setGateLength(String gateLength) {
            this.gateLength = gateLength;
        }

        public String getAssessmentGrade() {
            return assessmentGrade;
        }

        public void setAssessmentGrade(String assessmentGrade) {
            this.assessmentGrade = assessmentGrade;
        }

        public String getCenterPNO() {
            return centerPNO;
        }

        public void setCenterPNO(String centerPNO) {
            this.centerPNO = centerPNO;
        }


        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }
    }
}
