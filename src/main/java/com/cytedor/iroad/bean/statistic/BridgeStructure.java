/*
 * Holds one page of structure records: pageNO, totalPages and a list of ListBean rows whose fields
 * are all strings, including roadName and structureName. Every member is a plain accessor with no
 * validation, so ints default to 0 and the list and each row field stay null until set. The nested
 * row type is static, so rows can be built without an outer instance.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class BridgeStructure {

    /**
     * Both page values are kept as given; nothing here checks that pageNO lies within
     * 1..totalPages or that either is positive.
     */
    private int pageNO;
    private int totalPages;
    /**
     * The reference is held as passed in; null means no rows were supplied, which differs from an
     * empty list.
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
        // Stores the same list object the caller passes, with no defensive copy, so outside edits
        // to it change what getList returns.
        this.list = list;
    }

    /**
     * One structure row with twelve string fields. Numeric-looking ones such as distance or
     * bridgeLength are held as text, so "10" + "5" concatenates to "105" rather than summing;
     * parse before doing arithmetic.
     */
    public static class ListBean {

        private String mgps;
        private String regionCode;
        private String distance;
        private String roadNumber;

        private String structureName;

        private String hotCount;
        private String bridgeLength;
        /**
         * id is text, so sorting rows by it is lexicographic: "10" comes before "9".
         */
        private String id;
        private String bridgeName;
        private String spanCName;
        private String roadName;
        private String centerPNO;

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

        public String getStructureName() {
            return structureName;
        }

        public void setStructureName(String structureName) {
            this.structureName = structureName;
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
