/*
 * Holds the reply for a single tunnel: an image name, a region code, a three-part region map, an
 * integer error code and a list of detail rows. Every part is a plain field with a getter and
 * setter, and both nested static beans hold only strings. Any value that is never set stays null,
 * except error, which reads as 0.
 */
package com.cytedor.iroad.bean;

import java.util.List;

/**
 * No method here checks that regionCode agrees with regionMap or with the regionCode of any row in
 * list; each is stored exactly as set.
 */
public class SigleTunnelBean {


    private String imgName;
    private String regionCode;
    private RegionMapBean regionMap;
    private int error;
    /**
     * The setter keeps the caller's list reference, so changes to that list after setList are
     * visible through getList.
     */
    private List<ListBean> list;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public RegionMapBean getRegionMap() {
        return regionMap;
    }

    public void setRegionMap(RegionMapBean regionMap) {
        this.regionMap = regionMap;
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
     * The three names are independent strings, and any of them may be null when the source leaves
     * that level out.
     */
    public static class RegionMapBean {

        private String sheng;
        private String shi;
        private String xian;

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getXian() {
            return xian;
        }

        public void setXian(String xian) {
            this.xian = xian;
        }

        public String getSheng() {
            return sheng;
        }

        public void setSheng(String sheng) {
            this.sheng = sheng;
        }
    }

    /**
     * Each row keeps its measurements, length and build year as text, so callers must parse them
     * and handle null or non-numeric values themselves.
     */
    public static class ListBean {

        private String regionCode;
        private String roadNumber;
        private String typeName;
        /**
         * The accessors are getCWidth and setCWidth, so JavaBeans introspection names the property
         * CWidth while the field is cWidth. The same applies to cHeight. Field-based and
         * accessor-based mapping therefore expect different names.
         */
        private String cWidth;
        private String gateLength;
        private String buildYear;
        private String cHeight;
        private String responsibleName;
        private String mgps;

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

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCWidth() {
            return cWidth;
        }

        public void setCWidth(String cWidth) {
            this.cWidth = cWidth;
        }

        public String getGateLength() {
            return gateLength;
        }

        public void setGateLength(String gateLength) {
            this.gateLength = gateLength;
        }

        public String getBuildYear() {
            return buildYear;
        }

        public void setBuildYear(String buildYear) {
            this.buildYear = buildYear;
        }

        public String getCHeight() {
            return cHeight;
        }

        public void setCHeight(String cHeight) {
            this.cHeight = cHeight;
        }

        public String getResponsibleName() {
            return responsibleName;
        }

        public void setResponsibleName(String responsibleName) {
            this.responsibleName = responsibleName;
        }

        public String getMgps() {
            return mgps;
        }

        public void setMgps(String mgps) {
            this.mgps = mgps;
        }


    }
}
