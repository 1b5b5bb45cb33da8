/*
 * Models a two-level tree. The outer bean has an int error and a list of ListBeanX groups, and
 * each group carries its own count, mgps, name and regionCode plus a list of ListBean leaves.
 * Values move only through setters and getters, with no validation and no derived values. Leaves
 * are reached by calling getList on the outer bean and then getList on each group. Unset fields
 * keep Java defaults, so every list may be null.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class ArearMarkerBean {

    private int error;
    /**
     * Null until setList is called; code that walks the tree must check both this list and each
     * group's inner list.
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

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * Static nested class, so groups can be created without an outer instance. It is a distinct
     * type from BridgeMarkerBean.ListBeanX even though the simple names match.
     */
    public static class ListBeanX {

        /**
         * Kept as a String, not an int, so any arithmetic or numeric comparison needs parsing, and
         * an absent value stays null rather than 0.
         */
        private String count;
        private String mgps;
        private String name;
        private String regionCode;
        /**
         * Refers to the nested ArearMarkerBean.ListBeanX.ListBean, not AreaBean.ListBean, despite
         * the same simple name.
         */
        private List<ListBean> list;

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the passed reference without copying.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * distance and hotCount are Strings here, whereas AreaBean.ListBean holds them as a
             * double and an int.
             */
            private String distance;
            private String hotCount;
            private String level;
            private String pileno;
            /**
             * The only numeric field in the leaf; it reads 0 when never set.
             */
            private int id;
            private String serviceareaType;
            private  String roadName;
            private  String mgps;
            private String serviceAreaName;
            private String run_regionCode;
            private String roadNumber;
            private  String serviceContent;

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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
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

            public String getPileno() {
                return pileno;
            }

            public void setPileno(String pileno) {
                this.pileno = pileno;
            }


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getServiceareaType() {
                return serviceareaType;
            }

            public void setServiceareaType(String serviceareaType) {
                this.serviceareaType = serviceareaType;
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
}
