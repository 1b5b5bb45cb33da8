/*
 * Holds one statistics result: an int error value and a list of ListBean rows. Each row carries
 * one int id and ten String values. The class only stores and returns what callers set, with no
 * checks and no conversion. A numeric-looking value therefore stays text until a caller parses it,
 * and a field that was never set reads as null.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean15 {

    /**
     * Reads 0 until setError is called, and no range is enforced on it.
     */
    private int error;
    /**
     * Stays null until setList runs, so readers must check for null before iterating.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list are also
     * seen through this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, null included, without copying it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so rows can be created without an enclosing Statistic_bean15 instance.
     */
    public static class ListBean {

        private String dj_mile;
        private String sn_pro;
        private String dj_pro;
        private String year;
        private String sn_mile;
        private String dj_per_num;
        /**
         * Kept as text, so comparing ranks as Strings puts "10" before "9"; convert to a number
         * before sorting.
         */
        private String rank;
        /**
         * The only int in a row; an unset row reads 0 here, which cannot be told apart from a real
         * id of 0.
         */
        private int id;
        private String gs_pro;
        private String gs_per;
        private String dj_per_pro;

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

        public String getDj_per_num() {
            return dj_per_num;
        }

        public void setDj_per_num(String dj_per_num) {
            this.dj_per_num = dj_per_num;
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

        public String getGs_pro() {
            return gs_pro;
        }

        public void setGs_pro(String gs_pro) {
            this.gs_pro = gs_pro;
        }

        public String getGs_per() {
            return gs_per;
        }

        public void setGs_per(String gs_per) {
            this.gs_per = gs_per;
        }

        public String getDj_per_pro() {
            return dj_per_pro;
        }

        public void setDj_per_pro(String dj_per_pro) {
            this.dj_per_pro = dj_per_pro;
        }
    }
}
