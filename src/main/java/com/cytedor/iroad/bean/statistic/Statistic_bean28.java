/*
 * Stores one statistics result: an int error value and a list of ListBean rows. Each row carries
 * an int id and ten String fields, the same field names as Statistic_bean24's rows. Getters and
 * setters pass values through unchanged, so numeric text stays text for callers to parse, and
 * unset String fields read null.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean28 {

    /**
     * Reads 0 until setError is called.
     */
    private int error;
    /**
     * Remains null until setList, so readers must guard against null.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Gives back the stored list itself, so edits through it change this object's data.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built without an enclosing Statistic_bean28 instance.
     */
    public static class ListBean {

        private String djb_pro;
        private String dj_mile;
        private String sn_pro;
        private String dj_pro;
        private String year;
        private String sn_mile;
        /**
         * Held as text, so String ordering puts "10" before "9"; parse before sorting.
         */
        private String rank;
        /**
         * The only int in a row, so it reads 0 when unset, while the String fields read null.
         */
        private int id;
        private String gs_pro;
        private String gs_percent;
        private String djb_percent;

        /**
         * The accessors follow a different order than the fields, with no effect on behavior.
         */
        public String getGs_percent() {
            return gs_percent;
        }

        public void setGs_percent(String gs_percent) {
            this.gs_percent = gs_percent;
        }

        public String getDj_mile() {
            return dj_mile;
        }

        public void setDj_mile(String dj_mile) {
            this.dj_mile = dj_mile;
        }

        public String getSn_pro() {
            return sn_pro;
        }

        public void setSn_pro(String sn_pro) {
            this.sn_pro = sn_pro;
        }

        public String getDj_pro() {
            return dj_pro;
        }

        public void setDj_pro(String dj_pro) {
            this.dj_pro = dj_pro;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getSn_mile() {
            return sn_mile;
        }

        public void setSn_mile(String sn_mile) {
            this.sn_mile = sn_mile;
        }

        public String getDjb_pro() {
            return djb_pro;
        }

        public void setDjb_pro(String djb_pro) {
            this.djb_pro = djb_pro;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDjb_percent() {
            return djb_percent;
        }

        public void setDjb_percent(String djb_percent) {
            this.djb_percent = djb_percent;
        }

        public String getGs_pro() {
            return gs_pro;
        }

        public void setGs_pro(String gs_pro) {
            this.gs_pro = gs_pro;
        }

    }
}
