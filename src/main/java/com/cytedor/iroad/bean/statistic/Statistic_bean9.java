/*
 * Holds an integer error value and a list of rows, each combining a province_name, a year, paired
 * _num and _mile Strings and an int id. Nothing is derived: getters return fields as stored and
 * setters overwrite them without validation. Rows keep the order of the list handed to setList.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean9 {

    private int error;
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the live list reference, so callers that sort or filter it in place change what
     * later callers of getList see.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * count_num and count_mile are stored as given. Nothing here adds up the other _num or
         * _mile fields into them, so a total can differ from the sum of its parts.
         */
        private String count_num;
        private String hu_num;
        private String da_mile;
        private String year;
        private String yong_num;
        /**
         * The only non-String field in the row; it defaults to 0 when setId is not called.
         */
        private int id;
        private String hu_mile;
        private String count_mile;
        private String yong_mile;
        private String da_num;
        private String province_name;

        public String getCount_num() {
            return count_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public String getHu_num() {
            return hu_num;
        }

        public void setHu_num(String hu_num) {
            this.hu_num = hu_num;
        }

        public String getDa_mile() {
            return da_mile;
        }

        public void setDa_mile(String da_mile) {
            this.da_mile = da_mile;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getYong_num() {
            return yong_num;
        }

        public void setYong_num(String yong_num) {
            this.yong_num = yong_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHu_mile() {
            return hu_mile;
        }

        public void setHu_mile(String hu_mile) {
            this.hu_mile = hu_mile;
        }

        public String getCount_mile() {
            return count_mile;
        }

        public void setCount_mile(String count_mile) {
            this.count_mile = count_mile;
        }

        public String getYong_mile() {
            return yong_mile;
        }

        public void setYong_mile(String yong_mile) {
            this.yong_mile = yong_mile;
        }

        public String getDa_num() {
            return da_num;
        }

        public void setDa_num(String da_num) {
            this.da_num = da_num;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
