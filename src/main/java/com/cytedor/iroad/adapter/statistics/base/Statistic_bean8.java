/*
 * Plain data holder for a statistics result: an int error value and a list of ListBean rows. It
 * has only getters and setters and no logic, so any field not set reads as 0 or null, and getList
 * returns the stored list itself rather than a copy.
 */
package com.cytedor.iroad.adapter.statistics.base;

import java.util.List;

public class Statistic_bean8 {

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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the statistics list: a numeric count_num held as double, an int id, and text
     * fields for province_name, year and s_road, x_road, c_road, z_road, g_road and xx_road. Every
     * text field is a String, so numeric-looking values stay unparsed here, and each is null until
     * its setter runs.
     */
    public static class ListBean {

        /**
         * Declared as double, so fractional counts keep their decimals; it defaults to 0.0 when
         * unset.
         */
        private double count_num;
        private int id;
        private String province_name;
        private String s_road;
        private String x_road;
        private String c_road;
        private String year;
        private String z_road;
        private String g_road;
        private String xx_road;

        public double getCount_num() {
            return count_num;
        }

        public void setCount_num(double count_num) {
            this.count_num = count_num;
        }

        public String getS_road() {
            return s_road;
        }

        public void setS_road(String s_road) {
            this.s_road = s_road;
        }

        public String getX_road() {
            return x_road;
        }

        public void setX_road(String x_road) {
            this.x_road = x_road;
        }

        public String getC_road() {
            return c_road;
        }

        public void setC_road(String c_road) {
            this.c_road = c_road;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getZ_road() {
            return z_road;
        }

        public void setZ_road(String z_road) {
            this.z_road = z_road;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getG_road() {
            return g_road;
        }

        public void setG_road(String g_road) {
            this.g_road = g_road;
        }

        public String getXx_road() {
            return xx_road;
        }

        public void setXx_road(String xx_road) {
            this.xx_road = xx_road;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
