/*
 * Keeps an integer error value and a list of rows, each carrying a province_name, a year, several
 * _tech Strings, count_num and an int id. Values pass through the getters and setters unchanged.
 * ListBean also overrides toString so that a row prints every field by name, which is the only
 * behavior here beyond plain storage.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean6 {

    /**
     * Reads 0 until setError is called, and this class does not interpret it.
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String high_tech;
        /**
         * count_num is stored as given; nothing in the class sums the _tech fields into it, so the
         * total and the parts can disagree.
         */
        private String count_num;
        private String two_tech;
        private String one_tech;
        private String year;
        private String four_tech;
        private String deng_tech;
        private int id;
        private String three_tech;
        /**
         * Held as free text, with no check that it is non-empty or unique across rows in the list.
         */
        private String province_name;

        public String getHigh_tech() {
            return high_tech;
        }

        public void setHigh_tech(String high_tech) {
            this.high_tech = high_tech;
        }

        public String getCount_num() {
            return count_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public String getTwo_tech() {
            return two_tech;
        }

        public void setTwo_tech(String two_tech) {
            this.two_tech = two_tech;
        }

        public String getOne_tech() {
            return one_tech;
        }

        public void setOne_tech(String one_tech) {
            this.one_tech = one_tech;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getFour_tech() {
            return four_tech;
        }

        public void setFour_tech(String four_tech) {
            this.four_tech = four_tech;
        }

        public String getDeng_tech() {
            return deng_tech;
        }

        public void setDeng_tech(String deng_tech) {
            this.deng_tech = deng_tech;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThree_tech() {
            return three_tech;
        }

        public void setThree_tech(String three_tech) {
            this.three_tech = three_tech;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        /**
         * Joins the fields in declaration order, with each String value in single quotes and id
         * left bare. A field that was never set prints as the text null inside the quotes, so a
         * row with only id 3 set yields ListBean{high_tech='null', ... , id=3, three_tech='null',
         * province_name='null'}.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "high_tech='" + high_tech + '\'' +
                    ", count_num='" + count_num + '\'' +
                    ", two_tech='" + two_tech + '\'' +
                    ", one_tech='" + one_tech + '\'' +
                    ", year='" + year + '\'' +
                    ", four_tech='" + four_tech + '\'' +
                    ", deng_tech='" + deng_tech + '\'' +
                    ", id=" + id +
                    ", three_tech='" + three_tech + '\'' +
                    ", province_name='" + province_name + '\'' +
                    '}';
        }
    }
}
