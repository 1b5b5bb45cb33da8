/*
 * Holds a single result made of an int error and a msg string; road details such as number, name,
 * grade and year; start and end PNO, distance and mileage as Strings; two boolean flags; and three
 * lists. The main list goes two levels down, from region groups to point records that repeat
 * regionCode and roadNumber. Every accessor stores or returns the value or reference as is, so a
 * list handed out can be changed by callers, and null stays null.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class MapLongClickEntety {

    /**
     * Both flags default to false. Their getters are named isIsRoadAssetMent and isIsRoadFrontImg,
     * which under JavaBeans naming gives the property names isRoadAssetMent and isRoadFrontImg.
     */
    private boolean isRoadAssetMent;
    private boolean isRoadFrontImg;
    private int error;
    private String endPNO;
    private String currentCity;
    /**
     * Kept as Strings, like distance below, so any arithmetic or comparison on them needs parsing
     * by the caller.
     */
    private String countMile;
    private String distance;
    private String title;
    private String startPNO;
    private String roadNumber;
    private String roadName;
    /**
     * The same name also appears in ListBeanX and in its ListBean entries; the three are separate
     * fields, and nothing here keeps them equal.
     */
    private String regionCode;
    private String roadJName;
    private String provinceAbbrName;
    private String roadGrade;
    private String year;
    private String msg;

    /**
     * A list of Strings, separate from the boolean isRoadAssetMent; setting one leaves the other
     * unchanged.
     */
    private List<String> isRoadAssetMentList;
    /**
     * Null until setList runs; each ListBeanX groups ListBean records under its own regionCode.
     */
    private List<ListBeanX> list;
    private List<String> afterCityList;

    public String getEndPNO() {
        return endPNO;
    }

    public void setEndPNO(String endPNO) {
        this.endPNO = endPNO;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRoadJName() {
        return roadJName;
    }

    public void setRoadJName(String roadJName) {
        this.roadJName = roadJName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCountMile() {
        return countMile;
    }

    public void setCountMile(String countMile) {
        this.countMile = countMile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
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

    public boolean isIsRoadAssetMent() {
        return isRoadAssetMent;
    }

    public void setIsRoadAssetMent(boolean isRoadAssetMent) {
        this.isRoadAssetMent = isRoadAssetMent;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getStartPNO() {
        return startPNO;
    }

    public void setStartPNO(String startPNO) {
        this.startPNO = startPNO;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }

    public boolean isIsRoadFrontImg() {
        return isRoadFrontImg;
    }

    public void setIsRoadFrontImg(boolean isRoadFrontImg) {
        this.isRoadFrontImg = isRoadFrontImg;
    }

    public String getProvinceAbbrName() {
        return provinceAbbrName;
    }

    public void setProvinceAbbrName(String provinceAbbrName) {
        this.provinceAbbrName = provinceAbbrName;
    }

    public List<String> getIsRoadAssetMentList() {
        return isRoadAssetMentList;
    }

    public void setIsRoadAssetMentList(List<String> isRoadAssetMentList) {
        this.isRoadAssetMentList = isRoadAssetMentList;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through getList.
     */
    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public List<String> getAfterCityList() {
        return afterCityList;
    }

    public void setAfterCityList(List<String> afterCityList) {
        this.afterCityList = afterCityList;
    }

    public static class ListBeanX {

        private String regionCode;
        private List<ListBean> list;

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

        /**
         * Six String fields. The roadNumber here is independent of the outer roadNumber, so
         * records with a different road number can sit under this object without any check.
         */
        public static class ListBean {

            private String regionCode;
            private String responsibleCode;
            private String centerPNO;
            private String mgps;
            private String roadNumber;
            private String cityCode;

            public String getRegionCode() {
                return regionCode;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public String getResponsibleCode() {
                return responsibleCode;
            }

            public void setResponsibleCode(String responsibleCode) {
                this.responsibleCode = responsibleCode;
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

            public String getRoadNumber() {
                return roadNumber;
            }

            public void setRoadNumber(String roadNumber) {
                this.roadNumber = roadNumber;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            /**
             * Prints all six fields in declaration order, each in single quotes; a null field
             * shows as the text null inside the quotes, e.g. cityCode='null'.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "regionCode='" + regionCode + '\'' +
                        ", responsibleCode='" + responsibleCode + '\'' +
                        ", centerPNO='" + centerPNO + '\'' +
                        ", mgps='" + mgps + '\'' +
                        ", roadNumber='" + roadNumber + '\'' +
                        ", cityCode='" + cityCode + '\'' +
                        '}';
            }
        }
    }
}
