/*
 * Keeps one statistics result as an int error value and a list of ListBean rows. Each row has an
 * int id and ten String fields. Every accessor just reads or writes its field, with no validation
 * or conversion. Numeric-looking values arrive and leave as text, and any field left unset is
 * null, except the int fields, which are 0.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean20 {

    /**
     * Defaults to 0 before setError is called.
     */
    private int error;
    /**
     * Null until setList assigns it; iterate only after a null check.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Gives back the same list object that was stored, so outside changes to it show through this
     * object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so rows are created without an enclosing instance.
     */
    public static class ListBean {

        private String t_mile;
        private String year;
        private String tc_mile;
        /**
         * Text, not a number, so sorting by it as a String places "10" ahead of "9".
         */
        private String rank;
        /**
         * Unset ids read as 0, the int default.
         */
        private int id;
        private String z_pro;
        private String g_mile;
        private String z_mile;
        private String tc_pro;
        private String g_pro;
        private String t_pro;

        /**
         * The accessors follow a different order than the field declarations, which has no effect
         * on behavior.
         */
        public String getT_mile() {
            return t_mile;
        }

        public void setT_mile(String t_mile) {
            this.t_mile = t_mile;
        }

        public String getTc_mile() {
            return tc_mile;
        }

        public void setTc_mile(String tc_mile) {
            this.tc_mile = tc_mile;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getZ_mile() {
            return z_mile;
        }

        public void setZ_mile(String z_mile) {
            this.z_mile = z_mile;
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

        public String getZ_pro() {
            return z_pro;
        }

        public void setZ_pro(String z_pro) {
            this.z_pro = z_pro;
        }

        public String getG_mile() {
            return g_mile;
        }

        public void setG_mile(String g_mile) {
            this.g_mile = g_mile;
        }

        public String getG_pro() {
            return g_pro;
        }

        public void setG_pro(String g_pro) {
            this.g_pro = g_pro;
        }

        public String getT_pro() {
            return t_pro;
        }

        public void setT_pro(String t_pro) {
            this.t_pro = t_pro;
        }

        public String getTc_pro() {
            return tc_pro;
        }

        public void setTc_pro(String tc_pro) {
            this.tc_pro = tc_pro;
        }
    }
}
