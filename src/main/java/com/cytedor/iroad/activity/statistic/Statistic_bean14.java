/*
 * Holds one response made of an int error value and a list of rows. Each row carries an int id and
 * ten String fields, each behind a plain getter and setter.
 */
package com.cytedor.iroad.activity.statistic;

import java.util.List;

class Statistic_bean14 {

    /**
     * Plain int, so it reads 0 until setError is called.
     */
    private int error;
    /**
     * getList returns this same list object, not a copy, and it stays null until setList is
     * called.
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
        this.list = list;
    }

    /**
     * Static, so rows can be created without an enclosing Statistic_bean14 instance.
     */
    public static class ListBean {

        /**
         * The only numeric field in a row; every other field is kept as a String, leaving any
         * number parsing to the caller.
         */
        private int id;
        private String year;
        private String rank_num;
        private String two_mile;
        private String two_pro;
        private String two_percent_num;
        private String two_percent_pro;
        private String gaomile_mile;
        private String gaomile_pro;
        private String countmile_mile;
        private String countmile_province;

        /**
         * The getters and setters below read and write one field each, with no checks.
         */
        public String getTwo_percent_pro() {
            return two_percent_pro;
        }

        public void setTwo_percent_pro(String two_percent_pro) {
            this.two_percent_pro = two_percent_pro;
        }

        public String getGaomile_pro() {
            return gaomile_pro;
        }

        public void setGaomile_pro(String gaomile_pro) {
            this.gaomile_pro = gaomile_pro;
        }

        public String getCountmile_province() {
            return countmile_province;
        }

        public void setCountmile_province(String countmile_province) {
            this.countmile_province = countmile_province;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getTwo_pro() {
            return two_pro;
        }

        public void setTwo_pro(String two_pro) {
            this.two_pro = two_pro;
        }

        public String getCountmile_mile() {
            return countmile_mile;
        }

        public void setCountmile_mile(String countmile_mile) {
            this.countmile_mile = countmile_mile;
        }

        public String getTwo_percent_num() {
            return two_percent_num;
        }

        public void setTwo_percent_num(String two_percent_num) {
            this.two_percent_num = two_percent_num;
        }

        public String getGaomile_mile() {
            return gaomile_mile;
        }

        public void setGaomile_mile(String gaomile_mile) {
            this.gaomile_mile = gaomile_mile;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getRank_num() {
            return rank_num;
        }

        public void setRank_num(String rank_num) {
            this.rank_num = rank_num;
        }

        public String getTwo_mile() {
            return two_mile;
        }

        public void setTwo_mile(String two_mile) {
            this.two_mile = two_mile;
        }
    }
}
