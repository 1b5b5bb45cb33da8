/*
 * Holds bridgeCount, regionCode, pageNo, pageSize and an int error alongside a list of ListBean
 * entries. It is a plain holder and no method derives one field from another. As a result, pageNo,
 * pageSize, bridgeCount and the list's size are set independently and need not agree. Numeric
 * fields default to 0 and the list to null until their setters run.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class BridgeSpkBean {

    /**
     * An int set separately from list; it is never recomputed from list.size().
     */
    private int bridgeCount;
    private String regionCode;
    private int pageNo;
    private int pageSize;
    private int error;
    /**
     * Null until setList runs. It is stored by reference, so edits to the returned list change
     * this bean's contents.
     */
    private List<ListBean> list;

    public int getBridgeCount() {
        return bridgeCount;
    }

    public void setBridgeCount(int bridgeCount) {
        this.bridgeCount = bridgeCount;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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
        this.list = list;
    }

    /**
     * Static nested and usable without an outer instance. It is not the same type as the leaf
     * ListBean in BridgeMarkerBean, despite the overlapping field names.
     */
    public static class ListBean {

        /**
         * buildYear, bridgeLength and spanMaxLength are Strings, so comparisons on them are
         * textual unless they are parsed first.
         */
        private String buildYear;
        private String bridgeName;
        private String bridgeLength;
        private String spanMaxLength;
        /**
         * A double here but a String in BridgeMarkerBean leaves; 0.0 means either zero or never
         * set.
         */
        private double distance;
        private String mgps;
        private String regionCode;
        private String centerPNO;
        private String structureCode;
        private String structureName;
        private String spanCName;
        private String spanCCode;
        /**
         * An int, whereas BridgeMarkerBean leaves keep hotCount as a String.
         */
        private int hotCount;

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getSpanCCode() {
            return spanCCode;
        }

        public void setSpanCCode(String spanCCode) {
            this.spanCCode = spanCCode;
        }

        public String getStructureName() {
            return structureName;
        }

        public void setStructureName(String structureName) {
            this.structureName = structureName;
        }

        public int getHotCount() {
            return hotCount;
        }

        public void setHotCount(int hotCount) {
            this.hotCount = hotCount;
        }

        public String getBuildYear() {
            return buildYear;
        }

        public void setBuildYear(String buildYear) {
            this.buildYear = buildYear;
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

        public String getSpanMaxLength() {
            return spanMaxLength;
        }

        public void setSpanMaxLength(String spanMaxLength) {
            this.spanMaxLength = spanMaxLength;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getStructureCode() {
            return structureCode;
        }

        public void setStructureCode(String structureCode) {
            this.structureCode = structureCode;
        }

        public String getBridgeLength() {
            return bridgeLength;
        }

        public void setBridgeLength(String bridgeLength) {
            this.bridgeLength = bridgeLength;
        }
    }
}
