/*
 * Stores one statistics result: an int error value and a list of ListBean rows. Each row holds an
 * int id and ten String fields. Values pass through setters and getters unchanged. Nothing is
 * parsed, range-checked or defaulted beyond Java's own defaults of 0 for the int fields and null
 * for the rest, so callers handle conversion and missing values themselves.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean17 {

    /**
     * Starts at 0 and changes only through setError.
     */
    private int error;
    /**
     * Null until setList is called, so guard before looping over it.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the held reference, so edits made through it change this object's list too.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be built independently of any Statistic_bean17 instance.
     */
    public static class ListBean {

        private String jzt_pro;
        private String year;
        /**
         * The accessors repeat this exact spelling, getJzt_percnt and setJzt_percnt, so callers
         * must use that name.
         */
        private String jzt_percnt;
        /**
         * Held as a String: "10" compares below "9" as text, so convert to a number before
         * ordering rows.
         */
        private String rank;
        private String xz_pro;
        private String xz_percent;
        /**
         * The only primitive in a row, reading 0 when unset, where every String field reads null.
         */
        private int id;
        private String xct_percent;
        private String jz_pro;
        private String jz_percent;
        private String xct_pro;

        public String getJzt_pro() {
            return jzt_pro;
        }

        public void setJzt_pro(String jzt_pro) {
            this.jzt_pro = jzt_pro;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getJzt_percnt() {
            return jzt_percnt;
        }

        public void setJzt_percnt(String jzt_percnt) {
            this.jzt_percnt = jzt_percnt;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getXz_pro() {
            return xz_pro;
        }

        public void setXz_pro(String xz_pro) {
            this.xz_pro = xz_pro;
        }

        public String getXz_percent() {
            return xz_percent;
        }

        public void setXz_percent(String xz_percent) {
            this.xz_percent = xz_percent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getXct_percent() {
            return xct_percent;
        }

        public void setXct_percent(String xct_percent) {
            this.xct_percent = xct_percent;
        }

        public String getJz_pro() {
            return jz_pro;
        }

        public void setJz_pro(String jz_pro) {
            this.jz_pro = jz_pro;
        }

        public String getJz_percent() {
            return jz_percent;
        }

        public void setJz_percent(String jz_percent) {
            this.jz_percent = jz_percent;
        }

        public String getXct_pro() {
            return xct_pro;
        }

        public void setXct_pro(String xct_pro) {
            this.xct_pro = xct_pro;
        }
    }
}
