/*
 * Holds a Serializable record with msg, pageNO, totalPages, serviceList and error values plus a
 * list of ListBean items. Each item is a flat set of String fields and an int hotCount. Both
 * classes implement Serializable, so an instance can go through Java object serialization as long
 * as the list object assigned to it is itself serializable. There is no logic beyond getters and
 * setters.
 */
package com.cytedor.iroad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing fields makes earlier serialized copies unreadable.
 */
public class Gps_fuwuqu implements Serializable {

    private String msg;
    private int pageNO;
    private int totalPages;
    /**
     * Holds an int, not a list; it is unrelated in code to the list field below and is never
     * derived from it.
     */
    private int serviceList;
    private int error;
    /**
     * Null until setList runs; the assigned List implementation must be serializable for the whole
     * bean to serialize.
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

    public int getServiceList() {
        return serviceList;
    }

    public void setServiceList(int serviceList) {
        this.serviceList = serviceList;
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
     * Also Serializable, which the outer class needs because its list holds these items.
     */
    public static class ListBean implements Serializable {

        private String distance;
        private String serviceAreaName;
        private String level;
        private String roadNumber;
        private  String serviceContent;
        /**
         * The only non-String field in ListBean; it defaults to 0 when never set.
         */
        private int hotCount;
        private String run_regionCode;
        private String pileno;
        private String roadName;
        private String mgps;

        public String getServiceContent() {
            return serviceContent;
        }

        public void setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getServiceAreaName() {
            return serviceAreaName;
        }

        public void setServiceAreaName(String serviceAreaName) {
            this.serviceAreaName = serviceAreaName;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public String getRun_regionCode() {
            return run_regionCode;
        }

        public void setRun_regionCode(String run_regionCode) {
            this.run_regionCode = run_regionCode;
        }

        public String getPileno() {
            return pileno;
        }

        public void setPileno(String pileno) {
            this.pileno = pileno;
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
