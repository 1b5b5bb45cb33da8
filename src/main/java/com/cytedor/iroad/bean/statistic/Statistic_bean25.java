/*
 * Holds one statistics result as an int error value and a list of ListBean rows. Each row has an
 * int id and ten String fields, among them year, rank and several _num, _pro and _percent values.
 * The accessors assign and return without validation or conversion. Callers therefore parse
 * numeric text themselves and treat null as a field that was never set.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean25 {

    /**
     * Zero until setError assigns a value.
     */
    private int error;
    /**
     * Null before setList is called, so check it before iterating.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the exact list object stored, so outside changes to it are visible here.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference with no copy and no null check.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so rows exist independently of any outer instance.
     */
    public static class ListBean {

        private String ren_pro;
        private String year;
        private String snp_percent;
        private String ren_num;
        /**
         * As a String, "10" sorts before "9", so convert to a number before ordering.
         */
        private String rank;
        /**
         * An unset id reads 0, indistinguishable from a real id of 0.
         */
        private int id;
        private String snp_pro;
        private String guo_num;
        private String gs_pro;
        private String gs_percent;
        private String guo_pro;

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

        public String getGuo_num() {
            return guo_num;
        }

        public void setGuo_num(String guo_num) {
            this.guo_num = guo_num;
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

        public String getGuo_pro() {
            return guo_pro;
        }

        public void setGuo_pro(String guo_pro) {
            this.guo_pro = guo_pro;
        }
    }
}
