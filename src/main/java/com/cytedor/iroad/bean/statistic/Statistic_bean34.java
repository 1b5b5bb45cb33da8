/*
 * Stores an integer error value and a list of rows, each carrying seven _mile String values, two
 * year-like Strings and an int id. The object is a plain holder: every getter returns its field as
 * stored and every setter replaces it without checks. Rows stay in the order of the list passed to
 * setList.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean34 {

    private int error;
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the stored list reference, not a copy, and returns null until setList has been
     * called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String d_mile;
        private String y_mile;
        /**
         * year and d_year are separate fields. Setting one leaves the other untouched, so each
         * needs its own setter call, and either may be null while the other is filled.
         */
        private String year;
        private String sa_mile;
        private String e_mile;
        private String s_mile;
        /**
         * Primitive int, so it reads 0 when never set rather than null like the String fields.
         */
        private int id;
        private String c_mile;
        private String g_mile;
        private String d_year;

        public String getD_mile() {
            return d_mile;
        }

        public void setD_mile(String d_mile) {
            this.d_mile = d_mile;
        }

        public String getY_mile() {
            return y_mile;
        }

        public void setY_mile(String y_mile) {
            this.y_mile = y_mile;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getSa_mile() {
            return sa_mile;
        }

        public void setSa_mile(String sa_mile) {
            this.sa_mile = sa_mile;
        }

        public String getE_mile() {
            return e_mile;
        }

        public void setE_mile(String e_mile) {
            this.e_mile = e_mile;
        }

        public String getS_mile() {
            return s_mile;
        }

        public void setS_mile(String s_mile) {
            this.s_mile = s_mile;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getC_mile() {
            return c_mile;
        }

        public void setC_mile(String c_mile) {
            this.c_mile = c_mile;
        }

        public String getG_mile() {
            return g_mile;
        }

        public void setG_mile(String g_mile) {
            this.g_mile = g_mile;
        }

        public String getD_year() {
            return d_year;
        }

        public void setD_year(String d_year) {
            this.d_year = d_year;
        }
    }
}
