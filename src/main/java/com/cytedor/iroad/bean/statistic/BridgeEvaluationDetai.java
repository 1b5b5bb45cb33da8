/*
 * Holds one page of records: the page number, the total page count and a list of ListBean rows,
 * each a group of string fields such as bridgeName, distance and techGrade. Values pass in and out
 * through plain getters and setters with no checks or conversion. A fresh object therefore has
 * pageNO and totalPages of 0 and a null list until the setters run. Reads return exactly what the
 * last write stored.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class BridgeEvaluationDetai {

    /**
     * Stored exactly as given, including zero or negative values; no method here compares pageNO
     * with totalPages, so any bound check is up to the caller.
     */
    private int pageNO;
    private int totalPages;
    /**
     * Null until setList runs, so code that iterates getList must handle that case first.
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
        // Keeps the caller's list reference without copying. Later changes to that list show
        // through getList, and passing null resets it to the unset state.
        this.list = list;
    }

    /**
     * One row of the page. All twelve fields are strings and stay null until set. Values that look
     * numeric, such as distance, bridgeLength or hotCount, must be parsed by the caller, and
     * Integer.parseInt on null or on text like "12m" throws NumberFormatException.
     */
    public static class ListBean {

        private String mgps;
        private String regionCode;
        private String distance;
        private String structureName;
        private String roadNumber;
        private String techGrade;
        private String hotCount;
        private String bridgeLength;
        /**
         * id is a String here, so comparing two rows by id needs equals rather than ==.
         */
        private String id;
        private String bridgeName;
        private String spanCName;
        private String centerPNO;

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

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

        public String getStructureName() {
            return structureName;
        }

        public void setStructureName(String structureName) {
            this.structureName = structureName;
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

        public String getHotCount() {
            return hotCount;
        }

        public void setHotCount(String hotCount) {
            this.hotCount = hotCount;
        }

        public String getBridgeLength() {
            return bridgeLength;
        }

        public void setBridgeLength(String bridgeLength) {
            this.bridgeLength = bridgeLength;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }
}
