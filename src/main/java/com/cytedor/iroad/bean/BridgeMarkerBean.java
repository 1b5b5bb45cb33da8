/*
 * Models a two-level tree like ArearMarkerBean: an int error and a list of ListBeanX groups. Each
 * group holds a count, mgps, name, regionCode and a list of ListBean leaves with bridge fields.
 * Access is through getters and setters only, with no checks or conversions. Lists and strings
 * stay null and the int fields stay 0 until a setter runs, so a traversal must null-check each
 * level.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class BridgeMarkerBean {

    private int error;
    /**
     * May be null; iterate only after checking, and check each group's inner list too.
     */
    private List<ListBeanX> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * A separate type from ArearMarkerBean.ListBeanX even though both declare the same five
     * fields. Values cannot be assigned across the two without copying field by field.
     */
    public static class ListBeanX {

        /**
         * Held as text; parse it before adding or comparing numerically.
         */
        private String count;
        private String mgps;
        private String name;
        private String regionCode;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Every leaf field except id is a String, including the lengths, dataYear, distance
             * and hotCount. Numeric use therefore needs parsing, and a missing value appears as
             * null.
             */
            private String bridgeLength;
            private String bridgeName;
            private String centerPNO;
            private String dataYear;
            private String distance;
            private String hotCount;
            private String mgps;
            /**
             * regionCode exists at both the group and the leaf level; nothing here keeps the two
             * equal.
             */
            private String regionCode;
            private String roadNumber;
            private String routeName;
            private String spanCName;
            private String structureName;
            /**
             * The only int in the leaf; it defaults to 0, which cannot be told apart from a stored
             * 0.
             */
            private  int id;

            public String getBridgeLength() {
                return bridgeLength;
            }

            public void setBridgeLength(String bridgeLength) {
                this.bridgeLength = bridgeLength;
            }

            public String getBridgeName() {
                return bridgeName;
            }

            public void setBridgeName(String bridgeName) {
                this.bridgeName = bridgeName;
            }

            public String getCenterPNO() {
                return centerPNO;
            }

            public void setCenterPNO(String centerPNO) {
                this.centerPNO = centerPNO;
            }

            public String getDataYear() {
                return dataYear;
            }

            public void setDataYear(String dataYear) {
                this.dataYear = dataYear;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getHotCount() {
                return hotCount;
            }

            public void setHotCount(String hotCount) {
                this.hotCount = hotCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public String getRoadNumber() {
                return roadNumber;
            }

            public void setRoadNumber(String roadNumber) {
                this.roadNumber = roadNumber;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }

            public String getSpanCName() {
                return spanCName;
            }

            public void setSpanCName(String spanCName) {
                this.spanCName = spanCName;
            }

            public String getStructureName() {
                return structureName;
            }

            public void setStructureName(String structureName) {
                this.structureName = structureName;
            }

            public String getMgps() {
                return mgps;
            }

            public void setMgps(String mgps) {
                this.mgps = mgps;
            }
        }
    }
}
