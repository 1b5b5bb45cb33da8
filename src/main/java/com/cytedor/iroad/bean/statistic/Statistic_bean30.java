/*
 * Wraps an integer error value and a list of ListBean rows, and each row pairs several _pro and
 * _percent String fields with a year, a rank and an int id. The object only stores what it is
 * given: getters hand back fields unchanged and setters replace them without validation. Rows keep
 * whatever order the list had when it was passed to setList.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean30 {

    /**
     * Defaults to 0 when never set. No code in this class reads it or links it to the list.
     */
    private int error;
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Hands out the same list object that was stored, so adding or removing rows through it
     * changes this bean's contents too.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each _percent field is stored apart from the _pro field beside it; nothing here derives one
     * from the other, so the two can disagree.
     */
    public static class ListBean {

        private String jzt_pro;
        private String year;
        private String rank;
        private String jzt_percent;
        private String xz_pro;
        private String xzt_percent;
        /**
         * id is the only int field, so an unset row reads 0 and cannot be told apart from a row
         * whose id really is 0.
         */
        private int id;
        private String xz_percent;
        private String xzt_pro;
        private String jz_pro;
        private String jz_percent;

        public String getJzt_pro() {
            return jzt_pro;
        }

        public void setJzt_pro(String jzt_pro) {
            this.jzt_pro = jzt_pro;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getJzt_percent() {
            return jzt_percent;
        }

        public void setJzt_percent(String jzt_percent) {
            this.jzt_percent = jzt_percent;
        }

        public String getXz_pro() {
            return xz_pro;
        }

        public void setXz_pro(String xz_pro) {
            this.xz_pro = xz_pro;
        }

        public String getXzt_percent() {
            return xzt_percent;
        }

        public void setXzt_percent(String xzt_percent) {
            this.xzt_percent = xzt_percent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getXz_percent() {
            return xz_percent;
        }

        public void setXz_percent(String xz_percent) {
            this.xz_percent = xz_percent;
        }

        public String getXzt_pro() {
            return xzt_pro;
        }

        public void setXzt_pro(String xzt_pro) {
            this.xzt_pro = xzt_pro;
        }

        public String getJz_pro() {
            return jz_pro;
        }

        public void setJz_pro(String jz_pro) {
            this.jz_pro = jz_pro;
        }

        public String getJz_percent() {
            return jz_percent;
        }

        public void setJz_percent(String jz_percent) {
            this.jz_percent = jz_percent;
        }
    }
}
