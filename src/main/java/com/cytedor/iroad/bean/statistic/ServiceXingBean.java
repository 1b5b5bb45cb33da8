/*
 * Holds one page of service-area rows that carry a level field: pageNO, totalPages and a list of
 * ListBean entries. All accessors pass values straight through with no checks. A new instance has
 * zeros for the page ints and null for the list and every row field.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class ServiceXingBean {

    /**
     * Both values are kept exactly as set; nothing enforces pageNO less than or equal to
     * totalPages.
     */
    private int pageNO;
    private int totalPages;
    /**
     * Remains null until setList is called; callers must check for null before iterating.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // Stores the same list object the caller passes, so the caller and this holder share later
        // changes.
        this.list = list;
    }

    /**
     * One row with ten string fields. Values are kept as text, so ordering by hotCount without
     * parsing is lexicographic, placing "9" after "10".
     */
    public static class ListBean {

        private String mgps;
        private String distance;
        private String roadNumber;
        /**
         * level is a string and goes unchecked; any set of allowed values is decided outside this
         * class.
         */
        private String level;
        private String serviceAreaName;
        private String hotCount;
        private String run_regionCode;
        private String id;
        private String centerPNO;
        private String roadName;


        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public String getHotCount() {
            return hotCount;
        }

        public void setHotCount(String hotCount) {
            this.hotCount = hotCount;
        }

        public String getRun_regionCode() {
            return run_regionCode;
        }

        public void setRun_regionCode(String run_regionCode) {
            this.run_regionCode = run_regionCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }
    }
}
