/*
 * Holds an int error code and a list of per-row statistics. Each ListBean carries a year,
 * province_name and several string counts, with an int id. Accessors store and return fields
 * unchanged, so error reads 0 and the list reads null until set. No method computes, sorts or
 * validates anything.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean10 {


    /**
     * Defaults to 0 and is kept as given; nothing here interprets its value.
     */
    private int error;
    /**
     * Null until setList; an empty list and an unset one are distinct cases for readers.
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
        // Keeps the caller's list reference, not a copy, so later edits to that list are visible
        // here.
        this.list = list;
    }

    /**
     * One statistics row. Everything but id is a string, so count_num and the *_next or *_last
     * values need parsing before arithmetic. Integer.parseInt("12") gives 12, while null throws
     * NumberFormatException.
     */
    public static class ListBean {

        private String count_num;
        private String count_num1;
        /**
         * id is an int, so an unset row reads as 0 rather than null.
         */
        private int id;
        private String bl_next;
        private String year;
        private String ll_next;
        private String jl_next;
        private String wl_last;
        private String province_name;
        /**
         * order is text, so sorting rows on it compares characters: "10" comes before "2" unless
         * it is parsed first.
         */
        private String order;
        private String wq_next;

        public String getCount_num() {
            return count_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public String getCount_num1() {
            return count_num1;
        }

        public void setCount_num1(String count_num1) {
            this.count_num1 = count_num1;
        }

        public String getBl_next() {
            return bl_next;
        }

        public void setBl_next(String bl_next) {
            this.bl_next = bl_next;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getLl_next() {
            return ll_next;
        }

        public void setLl_next(String ll_next) {
            this.ll_next = ll_next;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJl_next() {
            return jl_next;
        }

        public void setJl_next(String jl_next) {
            this.jl_next = jl_next;
        }

        public String getWl_last() {
            return wl_last;
        }

        public void setWl_last(String wl_last) {
            this.wl_last = wl_last;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getWq_next() {
            return wq_next;
        }

        public void setWq_next(String wq_next) {
            this.wq_next = wq_next;
        }
    }
}
