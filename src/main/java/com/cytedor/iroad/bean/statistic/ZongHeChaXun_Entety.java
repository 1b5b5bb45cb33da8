/*
 * Carries an integer error value and a list of ListBean rows, each made of twenty-two String
 * fields covering counts, _mile lengths, _percent shares, densities, a province_name and a
 * data_year. No value is computed or validated: getters return fields as stored and setters
 * overwrite them. Rows keep the order of the list passed to setList, and the list itself is shared
 * by reference with whoever supplied it.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class ZongHeChaXun_Entety {

    /**
     * Reads 0 until setError is called; the class neither checks nor uses it.
     */
    private int error;
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns null until setList is called, and afterwards returns the live list, so in-place
     * edits by one caller are seen by all.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike the other row classes in this package, this one has no id field, so rows can only be
     * told apart by their values, such as province_name together with data_year.
     */
    public static class ListBean {

        private String bridge_count;
        private String count_mile;
        /**
         * The year is stored as data_year here, while other beans use year or datayear, so shared
         * code needs a separate getter call for each bean.
         */
        private String data_year;
        private String den_area;
        private String den_people;
        /**
         * Every _percent field is stored independently of the _count and _mile fields beside it.
         * Nothing here divides one by another, so a percent may not match its base values, and any
         * of them may be null.
         */
        private String gsswbridge_percent;
        private String gsptype_percent;
        private String high_mile;
        private String province_name;
        private String ptype_mile;
        private String ptype_percent;
        private String swbridge_count;
        private String swbridge_percent;
        /**
         * town_percent and town_village are separate fields, as are un_percent and un_village.
         * Setting one of a pair leaves the other as it was.
         */
        private String town_percent;
        private String town_village;
        private String un_percent;
        private String grade_mile;
        private String gs_percent;
        private String tow_mile;
        private String tow_percent;
        private String grade_percent;
        private String un_village;

        /**
         * The accessors below follow a different order from the field list above, so look up a
         * field's getter and setter by name rather than by position.
         */
        public String getHigh_mile() {
            return high_mile;
        }

        public void setHigh_mile(String high_mile) {
            this.high_mile = high_mile;
        }

        public String getTow_mile() {
            return tow_mile;
        }

        public void setTow_mile(String tow_mile) {
            this.tow_mile = tow_mile;
        }

        public String getTow_percent() {
            return tow_percent;
        }

        public void setTow_percent(String tow_percent) {
            this.tow_percent = tow_percent;
        }

        public String getDen_people() {
            return den_people;
        }

        public void setDen_people(String den_people) {
            this.den_people = den_people;
        }

        public String getGsswbridge_percent() {
            return gsswbridge_percent;
        }

        public void setGsswbridge_percent(String gsswbridge_percent) {
            this.gsswbridge_percent = gsswbridge_percent;
        }

        public String getGsptype_percent() {
            return gsptype_percent;
        }

        public void setGsptype_percent(String gsptype_percent) {
            this.gsptype_percent = gsptype_percent;
        }

        public String getTown_village() {
            return town_village;
        }

        public void setTown_village(String town_village) {
            this.town_village = town_village;
        }

        public String getData_year() {
            return data_year;
        }

        public void setData_year(String data_year) {
            this.data_year = data_year;
        }

        /**
         * Stored as given; nothing here adds the other _mile fields into this value, so it can
         * differ from their sum.
         */
        public String getCount_mile() {
            return count_mile;
        }

        public void setCount_mile(String count_mile) {
            this.count_mile = count_mile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getSwbridge_percent() {
            return swbridge_percent;
        }

        public void setSwbridge_percent(String swbridge_percent) {
            this.swbridge_percent = swbridge_percent;
        }

        public String getUn_percent() {
            return un_percent;
        }

        public void setUn_percent(String un_percent) {
            this.un_percent = un_percent;
        }

        public String getGs_percent() {
            return gs_percent;
        }

        public void setGs_percent(String gs_percent) {
            this.gs_percent = gs_percent;
        }

        public String getSwbridge_count() {
            return swbridge_count;
        }

        public void setSwbridge_count(String swbridge_count) {
            this.swbridge_count = swbridge_count;
        }

        public String getGrade_mile() {
            return grade_mile;
        }

        public void setGrade_mile(String grade_mile) {
            this.grade_mile = grade_mile;
        }

        public String getPtype_percent() {
            return ptype_percent;
        }

        public void setPtype_percent(String ptype_percent) {
            this.ptype_percent = ptype_percent;
        }

        public String getTown_percent() {
            return town_percent;
        }

        public void setTown_percent(String town_percent) {
            this.town_percent = town_percent;
        }

        public String getDen_area() {
            return den_area;
        }

        public void setDen_area(String den_area) {
            this.den_area = den_area;
        }

        public String getPtype_mile() {
            return ptype_mile;
        }

        public void setPtype_mile(String ptype_mile) {
            this.ptype_mile = ptype_mile;
        }

        public String getBridge_count() {
            return bridge_count;
        }

        public void setBridge_count(String bridge_count) {
            this.bridge_count = bridge_count;
        }

        public String getGrade_percent() {
            return grade_percent;
        }

        public void setGrade_percent(String grade_percent) {
            this.grade_percent = grade_percent;
        }

        public String getUn_village() {
            return un_village;
        }

        public void setUn_village(String un_village) {
            this.un_village = un_village;
        }
    }
}
