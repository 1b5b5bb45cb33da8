/*
 * Holds an int error code and a list of rows, each with a year, province_name, string counts and
 * percentages, plus an int id. Accessors pass values through unchanged. error reads 0 and the list
 * reads null until set.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean13 {


    /**
     * Kept as set and 0 by default; nothing in this class interprets it.
     */
    private int error;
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

    /**
     * Holds the caller's list reference directly, with no copy.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row with seven string fields and an int id. The percentage fields are text, and
     * Double.parseDouble("12.5") yields 12.5 but throws if the text has extra characters or is
     * null.
     */
    public static class ListBean {

        private String jz_count;
        private String jz_percent;
        private String jzt_percent;
        /**
         * An int, so it reads 0 until setId is called.
         */
        private int id;
        private String tjz_count;
        private String tjz_percent;
        private String province_name;
        private String year;

        public String getTjz_percent() {
            return tjz_percent;
        }

        public void setTjz_percent(String tjz_percent) {
            this.tjz_percent = tjz_percent;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getJzt_percent() {
            return jzt_percent;
        }

        public void setJzt_percent(String jzt_percent) {
            this.jzt_percent = jzt_percent;
        }

        public String getJz_count() {
            return jz_count;
        }

        public void setJz_count(String jz_count) {
            this.jz_count = jz_count;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJz_percent() {
            return jz_percent;
        }

        public void setJz_percent(String jz_percent) {
            this.jz_percent = jz_percent;
        }

        public String getTjz_count() {
            return tjz_count;
        }

        public void setTjz_count(String tjz_count) {
            this.tjz_count = tjz_count;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
