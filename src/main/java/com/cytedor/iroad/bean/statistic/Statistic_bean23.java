/*
 * Models one statistics result as an int error value and a list of ListBean rows. Each row holds
 * an int id and ten String fields, grouped as _pro and _percent pairs plus year and rank. Setters
 * and getters only assign and return values. The class never parses the text or fills in missing
 * values, so callers own both conversion and null handling.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean23 {

    /**
     * Defaults to 0 until setError is called.
     */
    private int error;
    /**
     * Null until assigned by setList, so check before use.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Hands back the stored list itself; changes made through it change this object's data.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows need no enclosing Statistic_bean23 instance.
     */
    public static class ListBean {

        private String jzc_pro;
        private String year;
        /**
         * A String, so "10" sorts before "9" unless it is parsed to a number first.
         */
        private String rank;
        private String xz_pro;
        private String xz_percent;
        /**
         * The one int in a row, so it reads 0 when unset rather than null.
         */
        private int id;
        private String jz_pro;
        private String jz_percent;
        private String jzc_percent;
        private String xzt_percent;
        private String xzt_pro;

        public String getJzc_pro() {
            return jzc_pro;
        }

        public void setJzc_pro(String jzc_pro) {
            this.jzc_pro = jzc_pro;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * The accessor order does not match the field order, which has no effect on behavior.
         */
        public String getXzt_percent() {
            return xzt_percent;
        }

        public void setXzt_percent(String xzt_percent) {
            this.xzt_percent = xzt_percent;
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

        public String getJzc_percent() {
            return jzc_percent;
        }

        public void setJzc_percent(String jzc_percent) {
            this.jzc_percent = jzc_percent;
        }

        public String getXzt_pro() {
            return xzt_pro;
        }

        public void setXzt_pro(String xzt_pro) {
            this.xzt_pro = xzt_pro;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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


    }
}
