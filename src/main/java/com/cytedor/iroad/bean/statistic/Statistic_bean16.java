/*
 * Carries one statistics result as an int error field and a list of ListBean rows. Each row has an
 * int id plus ten String values, among them year and rank. Nothing here validates or converts.
 * Text such as "3.5" in a row stays a String until a caller parses it, and it may be null if it
 * was never set.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean16 {

    /**
     * Reads 0 until setError assigns another value.
     */
    private int error;
    /**
     * Null until setList is called, so an unset list and an empty list are different states for a
     * reader.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Hands out the list object it holds, not a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object as given, with no copy and no null check.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so a row needs no outer instance to be created.
     */
    public static class ListBean {

        private String ren_pro;
        private String gtarea_num;
        /**
         * Stored as text, so any comparison or arithmetic on years needs parsing first.
         */
        private String year;
        private String ren_num;
        /**
         * String comparison orders "2" after "11", so parse before ranking rows.
         */
        private String rank;
        /**
         * Int fields default to 0, so a row whose id was never set reports 0.
         */
        private int id;
        private String snp_pro;
        private String snp_per;
        private String gtarea_pro;
        private String gsg_pro;
        private String gsg_per;

        public String getRen_pro() {
            return ren_pro;
        }

        public void setRen_pro(String ren_pro) {
            this.ren_pro = ren_pro;
        }

        public String getGtarea_num() {
            return gtarea_num;
        }

        public void setGtarea_num(String gtarea_num) {
            this.gtarea_num = gtarea_num;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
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

        public String getSnp_per() {
            return snp_per;
        }

        public void setSnp_per(String snp_per) {
            this.snp_per = snp_per;
        }

        public String getGtarea_pro() {
            return gtarea_pro;
        }

        public void setGtarea_pro(String gtarea_pro) {
            this.gtarea_pro = gtarea_pro;
        }

        public String getGsg_pro() {
            return gsg_pro;
        }

        public void setGsg_pro(String gsg_pro) {
            this.gsg_pro = gsg_pro;
        }

        public String getGsg_per() {
            return gsg_per;
        }

        public void setGsg_per(String gsg_per) {
            this.gsg_per = gsg_per;
        }
    }
}
