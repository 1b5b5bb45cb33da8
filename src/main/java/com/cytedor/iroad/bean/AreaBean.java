/*
 * Holds an int error, a regionCode string and a list of ListBean items, each a flat set of String
 * fields plus an int hotCount and a double distance. Nothing is computed; each getter returns what
 * its setter last stored, and until a setter runs a field keeps the Java default of 0, 0.0 or
 * null.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class AreaBean {

    /**
     * Reads 0 if never set, the same as an explicitly stored 0.
     */
    private int error;
    private List<ListBean> list;
    private String regionCode;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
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

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show through
     * this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so items can be built without an AreaBean instance. Other beans declare their
     * own ListBean, so code that uses several of them must qualify the names.
     */
    public static class ListBean {

        private String centerPNO;
        private String mgps;
        private String roadName;
        private String serviceContent;
        private String provinceName;
        private String serviceAreaName;
        private String roadNumber;
        /**
         * An int here, while ArearMarkerBean leaves keep hotCount as a String.
         */
        private int hotCount;
        private String run_regionCode;
        /**
         * A double, unlike the String distance in ArearMarkerBean and Gps_fuwuqu items; a value of
         * 0.0 may also mean it was never set.
         */
        private double distance;

        public String getServiceContent() {
            return serviceContent;
        }

        public void setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getServiceAreaName() {
            return serviceAreaName;
        }

        public void setServiceAreaName(String serviceAreaName) {
            this.serviceAreaName = serviceAreaName;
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

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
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
