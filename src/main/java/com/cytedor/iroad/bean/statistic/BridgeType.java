/*
 * Holds one page of bridge records together with an error code and paging data: pageNO,
 * totalPages, pageSize and a list of ListBean rows. Getters and setters copy values straight
 * through with no checks. On a fresh instance error, pageNO, totalPages and pageSize are 0 and the
 * list is null. Each row holds eleven string fields that stay null until set.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class BridgeType {

    /**
     * error defaults to 0 and is stored unchanged. No method here reads it, so whatever meaning a
     * nonzero value has is decided by the caller.
     */
    private int error;
    private List<ListBean> list;
    private int pageNO;
    private int totalPages;
    /**
     * Kept as given. Nothing relates it to the list's actual size, so a page with pageSize 20 may
     * still hold fewer rows, or more.
     */
    private int pageSize;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
        // Stores the caller's list reference directly; mutating that list afterwards also changes
        // this object's contents.
        this.list = list;
    }

    /**
     * One bridge row whose fields are all strings. A numeric reading needs parsing first, e.g.
     * Double.parseDouble("32.5") yields 32.5, while null input throws NullPointerException.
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
         * String id; compare rows with equals, since two separately built "7" values need not be
         * the same object.
         */
        private String id;
        private String bridgeName;
        private String spanCName;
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
    }
}
