/*
 * Describes one page of rows like TunnelBean does, but it adds an integer error field, and its
 * rows add typeName and roadName while dropping assessmentGrade. The object is a plain holder:
 * each getter returns its field as stored and each setter replaces it. Code that switches between
 * the two beans must map the differing row fields itself, because neither class converts to the
 * other.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class TunnelBeanDet {
    /**
     * None of these three values is checked against the others or against the list size, so a page
     * number past totalPages is stored as is.
     */
    private int pageNO;
    private int totalPages;
    /**
     * Defaults to 0 when never set, and this class attaches no meaning to any value.
     */
    private int error;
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

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Hands back the same list object that was set, not a copy, or null if none was set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String regionCode;
        private String distance;
        private String roadNumber;
        private String hotCount;
        private String name;
        private String typeName;
        private String gateLength;
        /**
         * Kept as a String, matching TunnelBean but not the int ids of the statistic beans.
         */
        private String id;
        private String centerPNO;
        private String roadName;
        private String mgps;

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

        public String getHotCount() {
            return hotCount;
        }

        public void setHotCount(String hotCount) {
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
