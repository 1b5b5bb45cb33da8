/*
 * Holds one statistics result: an int error value and a list of ListBean rows. Each row has an int
 * id and ten String fields, including year, rank and several _num, _pro and _percent values. The
 * accessors are plain reads and writes with no checks, so callers must parse the text values and
 * handle null for any field never set.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean21_1 {

    /**
     * Holds 0 until setError gives it another value.
     */
    private int error;
    /**
     * Starts null, and stays null until setList is called.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the same list object that was set, so outside changes are shared with this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores whatever reference arrives, without a copy or a null check.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so rows can be instantiated on their own.
     */
    public static class ListBean {

        private String ren_pro;
        /**
         * Kept as a String; compare or compute on years only after parsing.
         */
        private String year;
        private String snp_percent;
        private String ren_num;
        /**
         * Text ordering puts "10" before "9", so convert ranks to numbers before sorting.
         */
        private String rank;
        /**
         * An unset id reads 0, which looks the same as a stored id of 0.
         */
        private int id;
        private String snp_pro;
        private String guotu_num;
        private String gs_pro;
        private String gs_percent;
        private String guotu_pro;

        public String getRen_pro() {
            return ren_pro;
        }

        public void setRen_pro(String ren_pro) {
            this.ren_pro = ren_pro;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getSnp_percent() {
            return snp_percent;
        }

        public void setSnp_percent(String snp_percent) {
            this.snp_percent = snp_percent;
        }

        public String getRen_num() {
            return ren_num;
        }

        public void setRen_num(String ren_num) {
            this.ren_num = ren_num;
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

        public String getSnp_pro() {
            return snp_pro;
        }

        public void setSnp_pro(String snp_pro) {
            this.snp_pro = snp_pro;
        }

        public String getGuotu_num() {
            return guotu_num;
        }

        public void setGuotu_num(String guotu_num) {
            this.guotu_num = guotu_num;
        }

        public String getGs_pro() {
            return gs_pro;
        }

        public void setGs_pro(String gs_pro) {
            this.gs_pro = gs_pro;
        }

        public String getGs_percent() {
            return gs_percent;
        }

        public void setGs_percent(String gs_percent) {
            this.gs_percent = gs_percent;
        }

        public String getGuotu_pro() {
            return guotu_pro;
        }

        public void setGuotu_pro(String guotu_pro) {
            this.guotu_pro = guotu_pro;
        }
    }
}
