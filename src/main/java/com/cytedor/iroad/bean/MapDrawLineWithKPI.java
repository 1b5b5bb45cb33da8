/*
 * Holds a road listing with two levels: a region code and an int error, then a list of roads,
 * where each road holds a list of lists of segment records. Each level is a plain mutable holder.
 * Setters store the given value or list reference without checks or copies, and getters return
 * that same reference, so a caller that edits a returned list edits the holder's state. Fields
 * stay null (0 for error) until set. The toString methods of the two nested levels print the road
 * and segment contents.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class MapDrawLineWithKPI {

    /**
     * Neither ListBeanX nor ListBean declares a region code field, so this is the only place in
     * the listing that records one.
     */
    private String regionCode;

    /**
     * Defaults to 0 when never set; no method here reads or interprets the value.
     */
    private int error;
    /**
     * Null until setList runs, so a caller iterating it needs a null check.
     */
    private List<ListBeanX> list;


    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getError() {
        return error;
    }

    /**
     * Accepts any int, including negatives; nothing is checked.
     */
    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object, so later changes to that list are visible through getList.
     */
    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One road in the listing: six String descriptors plus a nested list of segment groups.
     */
    public static class ListBeanX {

        private String roadJName;
        private String roadNumber;
        private String title;
        private String roadGrade;
        private String roadName;
        private String provinceAbbrName;
        /**
         * The list is two levels deep: the outer list groups segments, and each inner list holds
         * ListBean records. Either level may be null or empty, and nothing requires inner lists to
         * be non-empty or of equal length.
         */
        private List<List<ListBean>> list;

        public String getRoadJName() {
            return roadJName;
        }

        public void setRoadJName(String roadJName) {
            this.roadJName = roadJName;
        }

        public String getRoadNumber() {
            return roadNumber;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRoadGrade() {
            return roadGrade;
        }

        public void setRoadGrade(String roadGrade) {
            this.roadGrade = roadGrade;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public String getProvinceAbbrName() {
            return provinceAbbrName;
        }

        public void setProvinceAbbrName(String provinceAbbrName) {
            this.provinceAbbrName = provinceAbbrName;
        }

        public List<List<ListBean>> getList() {
            return list;
        }

        /**
         * Stores only the outer reference; the inner lists stay the caller's objects, so editing
         * them later changes this road too.
         */
        public void setList(List<List<ListBean>> list) {
            this.list = list;
        }

        /**
         * Puts each String field in single quotes and prints the list through its own toString. A
         * null field prints inside the quotes, e.g. roadJName='null', while a null list prints as
         * list=null. With the usual list implementations the nested lists print as
         * [[ListBean{...}, ...], ...], so the output grows with every segment.
         */
        @Override
        public String toString() {
            return "ListBeanX{" +
                    "roadJName='" + roadJName + '\'' +
                    ", roadNumber='" + roadNumber + '\'' +
                    ", title='" + title + '\'' +
                    ", roadGrade='" + roadGrade + '\'' +
                    ", roadName='" + roadName + '\'' +
                    ", provinceAbbrName='" + provinceAbbrName + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * One segment record made of 28 String fields and no numeric types. Values such as
         * sri_value or AADT must be parsed by the caller, and an empty or non-numeric string is
         * stored as given.
         */
        public static class ListBean {

            private String cityName;
            /**
             * Start and end are separate Strings with no ordering check; a start equal to or past
             * the end is stored unchanged.
             */
            private String startPointPNO;
            private String endPointPNO;
            /**
             * Six prefixes (sri, rdi, pci, rqi, pssi, pqi) each have a _value, a _level and a
             * _Color field, 18 in total. They are stored independently, so nothing keeps a level
             * or color consistent with its value.
             */
            private String sri_Color;
            private String sri_level;
            /**
             * Both year fields are Strings, with no check that either parses as a number or that
             * one comes before the other.
             */
            private String modifyYear;
            private String upordown;
            private String saveYear;
            private String rdi_Color;
            private String rdi_level;
            private String sri_value;
            private String pssi_Color;
            private String pci_Color;
            private String rqi_value;
            private String pci_level;
            private String pssi_level;
            private String mgps;
            /**
             * Kept in upper case, so its accessors are getAADT and setAADT; renaming the field
             * also changes the label that toString prints.
             */
            private String AADT;
            private String effectiveWidth;
            private String pci_value;
            private String pqi_value;
            private String pssi_value;
            private String roadPType;
            private String pqi_Color;
            private String pqi_level;
            private String rdi_value;
            private String rqi_Color;
            private String rqi_level;

            /**
             * Accessor names keep the field's underscore and letter case, e.g. rqi_Color gives
             * getRqi_Color and setRqi_Color.
             */
            public String getRqi_Color() {
                return rqi_Color;
            }

            public void setRqi_Color(String rqi_Color) {
                this.rqi_Color = rqi_Color;
            }

            public String getRqi_level() {
                return rqi_level;
            }

            public void setRqi_level(String rqi_level) {
                this.rqi_level = rqi_level;
            }

            public String getRoadPType() {
                return roadPType;
            }

            public void setRoadPType(String roadPType) {
                this.roadPType = roadPType;
            }

            public String getPqi_Color() {
                return pqi_Color;
            }

            public void setPqi_Color(String pqi_Color) {
                this.pqi_Color = pqi_Color;
            }

            public String getPqi_level() {
                return pqi_level;
            }

            public void setPqi_level(String pqi_level) {
                this.pqi_level = pqi_level;
            }

            public String getRdi_value() {
                return rdi_value;
            }

            public void setRdi_value(String rdi_value) {
                this.rdi_value = rdi_value;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getStartPointPNO() {
                return startPointPNO;
            }

            public void setStartPointPNO(String startPointPNO) {
                this.startPointPNO = startPointPNO;
            }

            public String getEndPointPNO() {
                return endPointPNO;
            }

            public void setEndPointPNO(String endPointPNO) {
                this.endPointPNO = endPointPNO;
            }

            public String getSri_Color() {
                return sri_Color;
            }

            public void setSri_Color(String sri_Color) {
                this.sri_Color = sri_Color;
            }

            public String getSri_level() {
                return sri_level;
            }

            public void setSri_level(String sri_level) {
                this.sri_level = sri_level;
            }

            public String getModifyYear() {
                return modifyYear;
            }

            public void setModifyYear(String modifyYear) {
                this.modifyYear = modifyYear;
            }

            public String getUpordown() {
                return upordown;
            }

            public void setUpordown(String upordown) {
                this.upordown = upordown;
            }

            public String getSaveYear() {
                return saveYear;
            }

            public void setSaveYear(String saveYear) {
                this.saveYear = saveYear;
            }

            public String getRdi_Color() {
                return rdi_Color;
            }

            public void setRdi_Color(String rdi_Color) {
                this.rdi_Color = rdi_Color;
            }

            public String getRdi_level() {
                return rdi_level;
            }

            public void setRdi_level(String rdi_level) {
                this.rdi_level = rdi_level;
            }

            public String getSri_value() {
                return sri_value;
            }

            public void setSri_value(String sri_value) {
                this.sri_value = sri_value;
            }

            public String getPssi_Color() {
                return pssi_Color;
            }

            public void setPssi_Color(String pssi_Color) {
                this.pssi_Color = pssi_Color;
            }

            public String getPci_Color() {
                return pci_Color;
            }

            public void setPci_Color(String pci_Color) {
                this.pci_Color = pci_Color;
            }

            public String getRqi_value() {
                return rqi_value;
            }

            public void setRqi_value(String rqi_value) {
                this.rqi_value = rqi_value;
            }

            public String getPci_level() {
                return pci_level;
            }

            public void setPci_level(String pci_level) {
                this.pci_level = pci_level;
            }

            public String getPssi_level() {
                return pssi_level;
            }

            public void setPssi_level(String pssi_level) {
                this.pssi_level = pssi_level;
            }

            public String getMgps() {
                return mgps;
            }

            public void setMgps(String mgps) {
                this.mgps = mgps;
            }

            public String getAADT() {
                return AADT;
            }

            public void setAADT(String AADT) {
                this.AADT = AADT;
            }

            public String getEffectiveWidth() {
                return effectiveWidth;
            }

            public void setEffectiveWidth(String effectiveWidth) {
                this.effectiveWidth = effectiveWidth;
            }

            public String getPci_value() {
                return pci_value;
            }

            public void setPci_value(String pci_value) {
                this.pci_value = pci_value;
            }

            public String getPqi_value() {
                return pqi_value;
            }

            public void setPqi_value(String pqi_value) {
                this.pqi_value = pqi_value;
            }

            public String getPssi_value() {
                return pssi_value;
            }

            public void setPssi_value(String pssi_value) {
                this.pssi_value = pssi_value;
            }

            /**
             * Prints all 28 fields, each in single quotes, in the order the accessors are
             * declared, starting with rqi_Color, not in field declaration order. A field added to
             * the class appears here only if it is also added to this chain.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "rqi_Color='" + rqi_Color + '\'' +
                        ", rqi_level='" + rqi_level + '\'' +
                        ", roadPType='" + roadPType + '\'' +
                        ", pqi_Color='" + pqi_Color + '\'' +
                        ", pqi_level='" + pqi_level + '\'' +
                        ", rdi_value='" + rdi_value + '\'' +
                        ", cityName='" + cityName + '\'' +
                        ", startPointPNO='" + startPointPNO + '\'' +
                        ", endPointPNO='" + endPointPNO + '\'' +
                        ", sri_Color='" + sri_Color + '\'' +
                        ", sri_level='" + sri_level + '\'' +
                        ", modifyYear='" + modifyYear + '\'' +
                        ", upordown='" + upordown + '\'' +
                        ", saveYear='" + saveYear + '\'' +
                        ", rdi_Color='" + rdi_Color + '\'' +
                        ", rdi_level='" + rdi_level + '\'' +
                        ", sri_value='" + sri_value + '\'' +
                        ", pssi_Color='" + pssi_Color + '\'' +
                        ", pci_Color='" + pci_Color + '\'' +
                        ", rqi_value='" + rqi_value + '\'' +
                        ", pci_level='" + pci_level + '\'' +
                        ", pssi_level='" + pssi_level + '\'' +
                        ", mgps='" + mgps + '\'' +
                        ", AADT='" + AADT + '\'' +
                        ", effectiveWidth='" + effectiveWidth + '\'' +
                        ", pci_value='" + pci_value + '\'' +
                        ", pqi_value='" + pqi_value + '\'' +
                        ", pssi_value='" + pssi_value + '\'' +
                        '}';
            }
        }
    }
}
