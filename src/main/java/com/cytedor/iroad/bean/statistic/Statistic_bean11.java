/*
 * Holds an int error code and a list of yearly rows, each with string counts and mileages plus an
 * int id and province_name. Every accessor stores or returns its field as is, with no arithmetic
 * or checks. Before the setters run, error is 0, the list is null and each row's strings are null.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean11 {


    /**
     * Stored unchanged, defaulting to 0; no method here reads or interprets it.
     */
    private int error;
    /**
     * Null until setList, so readers must check for null before calling size or iterating.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // Stores the exact list passed in; outside changes to it show through getList.
        this.list = list;
    }

    /**
     * One yearly row. All counts and mileages are strings, so "12" + "3" concatenates to "123"
     * rather than summing to 15; parse each value before combining.
     */
    public static class ListBean {

        private String jd_dunum;
        private String count_tunnelnum;
        /**
         * Mileage text such as "4.5" needs Double.parseDouble, not Integer.parseInt, which throws
         * NumberFormatException on a decimal point.
         */
        private String count_tunnelmile;
        private String year;
        private String count_tetunnelnum;
        private String count_tetunnelmile;
        private String du_num;
        /**
         * The only int field, so an unset row's id reads 0.
         */
        private int id;
        private String count_changenum;
        private String count_changemile;
        private String province_name;

        public String getJd_dunum() {
            return jd_dunum;
        }

        public void setJd_dunum(String jd_dunum) {
            this.jd_dunum = jd_dunum;
        }

        public String getCount_tunnelnum() {
            return count_tunnelnum;
        }

        public void setCount_tunnelnum(String count_tunnelnum) {
            this.count_tunnelnum = count_tunnelnum;
        }

        public String getCount_tunnelmile() {
            return count_tunnelmile;
        }

        public void setCount_tunnelmile(String count_tunnelmile) {
            this.count_tunnelmile = count_tunnelmile;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getCount_tetunnelnum() {
            return count_tetunnelnum;
        }

        public void setCount_tetunnelnum(String count_tetunnelnum) {
            this.count_tetunnelnum = count_tetunnelnum;
        }

        public String getCount_tetunnelmile() {
            return count_tetunnelmile;
        }

        public void setCount_tetunnelmile(String count_tetunnelmile) {
            this.count_tetunnelmile = count_tetunnelmile;
        }

        public String getDu_num() {
            return du_num;
        }

        public void setDu_num(String du_num) {
            this.du_num = du_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCount_changenum() {
            return count_changenum;
        }

        public void setCount_changenum(String count_changenum) {
            this.count_changenum = count_changenum;
        }

        public String getCount_changemile() {
            return count_changemile;
        }

        public void setCount_changemile(String count_changemile) {
            this.count_changemile = count_changemile;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
