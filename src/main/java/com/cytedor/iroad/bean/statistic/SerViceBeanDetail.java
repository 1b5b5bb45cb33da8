/*
 * Holds one page of service-area records: pageNO, totalPages and a list of ListBean rows with
 * string fields such as serviceAreaName, serviceContent and run_regionCode. Each accessor stores
 * or returns its field unchanged, without validation. Until set, the ints read 0 and the list and
 * row fields read null.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class SerViceBeanDetail {

    /**
     * Stored as given; no method here checks their range or their relation to each other.
     */
    private int pageNO;
    private int totalPages;
    /**
     * Null until setList; treat null and an empty list as different states when reading.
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
        // Keeps the given list by reference, so edits the caller makes later are visible through
        // getList.
        this.list = list;
    }

    /**
     * One service-area row with ten string fields, all null until set. distance and hotCount are
     * text, so they must be parsed before comparison: as strings, "100" sorts before "20".
     */
    public static class ListBean {

        private String mgps;
        /**
         * The field name contains an underscore, and the accessor names follow it exactly as
         * getRun_regionCode and setRun_regionCode.
         */
        private String run_regionCode;
        private String distance;
        private String serviceAreaName;
        private String roadNumber;
        private String hotCount;
        private String id;
        private String centerPNO;
        private String roadName;
        private String serviceContent;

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
