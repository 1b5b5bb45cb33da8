/*
 * Describes one page of rows: pageNO and totalPages give the paging position, and list holds the
 * ListBean rows of that page. Unlike the statistic beans in this package, there is no error field.
 * Every row field, including id, is a String that is stored and returned unchanged.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class TunnelBean {

    /**
     * pageNO and totalPages are independent of the list: setting either leaves the list alone, and
     * nothing keeps pageNO at or below totalPages or checks that either is positive.
     */
    private int pageNO;
    private int totalPages;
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

    /**
     * Returns the stored reference, or null until setList is called, so callers should check for
     * null before iterating.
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
        private String gateLength;
        /**
         * id is a String here, whereas the statistic beans use an int id, so ids from the two
         * kinds of rows cannot be compared without conversion.
         */
        private String id;
        private String assessmentGrade;
        private String centerPNO;
        /**
         * Stored and returned as a single String; this class does not split or parse it.
         */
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

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }
    }
}
