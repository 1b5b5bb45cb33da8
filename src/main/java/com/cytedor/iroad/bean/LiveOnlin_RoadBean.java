/*
 * Holds roadName, provinceName and roadNumber, four int fields named for pages, an int error, and
 * a list of ListBean rows. Each row is a flat set of String fields, so every value, including ones
 * that look numeric, is stored as text and must be parsed by the caller. The class only stores and
 * returns values, and no field is derived from another.
 */
package com.cytedor.iroad.bean;

import java.util.List;

public class LiveOnlin_RoadBean {

    private String roadName;
    private String provinceName;
    private int pageNO;
    private int pageSize;
    /**
     * pageCount and pageNumberCount are separate ints, each set on its own. Nothing here relates
     * them to pageSize or to the list's length.
     */
    private int pageCount;
    private int pageNumberCount;
    private int error;
    private String roadNumber;
    /**
     * Null until setList runs, and kept by reference, so callers that share the list see each
     * other's edits.
     */
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }

    public int getPageNO() {
        return pageNO;
    }

    public void setPageNO(int pageNO) {
        this.pageNO = pageNO;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumberCount() {
        return pageNumberCount;
    }

    public void setPageNumberCount(int pageNumberCount) {
        this.pageNumberCount = pageNumberCount;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String. A missing value arrives as null, and a numeric-looking one must be
     * parsed before it is used in arithmetic or numeric ordering.
     */
    public static class ListBean {
        /**
         * The underscore gives the accessors getRoad_number and setRoad_number. The outer bean's
         * roadNumber is a different field with no link to this one.
         */
        private String road_number;
        private String cityName;
        private String roadPType;
        private String roaddep;
        private String tivestatu;
        /**
         * The field name is all capitals, so its accessors are getAADT and setAADT. JavaBean
         * introspection reports the property as AADT rather than aADT, because its first two
         * letters are uppercase.
         */
        private String AADT;
        private String effectiveWidth;
        /**
         * pqi, pci, rqi, rdi, sri and pssi are six independent String fields; no code here
         * combines or validates them.
         */
        private String pqi;
        private String pci;
        private String rqi;
        private String rdi;
        private String sri;
        private String pssi;
        /**
         * saveYear and modifyYear are text, so comparing them with compareTo is lexical. That
         * orders digit strings of equal length correctly but not ones of different lengths.
         */
        private String saveYear;
        private String modifyYear;
        /**
         * Stored exactly as given; nothing here checks or resolves the path.
         */
        private String file_path;
        private String pno;

        public String getPno() {
            return pno;
        }

        public void setPno(String pno) {
            this.pno = pno;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getModifyYear() {
            return modifyYear;
        }

        public void setModifyYear(String modifyYear) {
            this.modifyYear = modifyYear;
        }

        public String getSaveYear() {
            return saveYear;
        }

        public void setSaveYear(String saveYear) {
            this.saveYear = saveYear;
        }

        public String getRoad_number() {
            return road_number;
        }

        public void setRoad_number(String road_number) {
            this.road_number = road_number;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getRoadPType() {
            return roadPType;
        }

        public void setRoadPType(String roadPType) {
            this.roadPType = roadPType;
        }

        public String getRoaddep() {
            return roaddep;
        }

        public void setRoaddep(String roaddep) {
            this.roaddep = roaddep;
        }

        public String getTivestatu() {
            return tivestatu;
        }

        public void setTivestatu(String tivestatu) {
            this.tivestatu = tivestatu;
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

        public String getPqi() {
            return pqi;
        }

        public void setPqi(String pqi) {
            this.pqi = pqi;
        }

        public String getPci() {
            return pci;
        }

        public void setPci(String pci) {
            this.pci = pci;
        }

        public String getRqi() {
            return rqi;
        }

        public void setRqi(String rqi) {
            this.rqi = rqi;
        }

        public String getRdi() {
            return rdi;
        }

        public void setRdi(String rdi) {
            this.rdi = rdi;
        }

        public String getSri() {
            return sri;
        }

        public void setSri(String sri) {
            this.sri = sri;
        }

        public String getPssi() {
            return pssi;
        }

        public void setPssi(String pssi) {
            this.pssi = pssi;
        }
    }
}
