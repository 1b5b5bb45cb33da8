/*
 * Represents one statistics result as an int error value and a list of ListBean rows. Each row
 * carries an int id and ten String fields, several of them paired as _pro and _percent or _mile
 * values. The getters and setters copy nothing and check nothing, so numbers held as text must be
 * parsed by the caller, and unset String fields come back null.
 */
package com.cytedor.iroad.bean.statistic;

import java.util.List;

public class Statistic_bean21 {

    /**
     * Zero until setError sets it.
     */
    private int error;
    /**
     * Remains null until setList, so a reader cannot assume a list is present.
     */
    private List<ListBean> list;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Returns the stored reference directly rather than a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Accepts any reference, null included, and keeps it unchanged.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so each row stands alone without a Statistic_bean21 instance.
     */
    public static class ListBean {

        private String djp_pro;
        private String dj_mile;
        private String sn_pro;
        private String dj_pro;
        private String year;
        private String sn_mile;
        /**
         * Comparing this as a String sorts "12" before "3"; parse it before ordering rows.
         */
        private String rank;
        /**
         * The only int in a row, so an unset id reads 0 while every other unset field reads null.
         */
        private int id;
        private String gs_pro;
        private String gs_percent;
        private String djp_percent;

        /**
         * The accessors are listed in a different order than the fields, with no effect on
         * behavior.
         */
        public String getGs_percent() {
            return gs_percent;
        }

        public void setGs_percent(String gs_percent) {
            this.gs_percent = gs_percent;
        }

        public String getDj_mile() {
            return dj_mile;
        }

        public void setDj_mile(String dj_mile) {
            this.dj_mile = dj_mile;
        }

        public String getDjp_pro() {
            return djp_pro;
        }

        public void setDjp_pro(String djp_pro) {
            this.djp_pro = djp_pro;
        }

        public String getSn_pro() {
            return sn_pro;
        }

        public void setSn_pro(String sn_pro) {
            this.sn_pro = sn_pro;
        }

        public String getDj_pro() {
            return dj_pro;
        }

        public void setDj_pro(String dj_pro) {
            this.dj_pro = dj_pro;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getSn_mile() {
            return sn_mile;
        }

        public void setSn_mile(String sn_mile) {
            this.sn_mile = sn_mile;
        }

        public String getDjp_percent() {
            return djp_percent;
        }

        public void setDjp_percent(String djp_percent) {
            this.djp_percent = djp_percent;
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

        public String getGs_pro() {
            return gs_pro;
        }

        public void setGs_pro(String gs_pro) {
            this.gs_pro = gs_pro;
        }

    }
}
