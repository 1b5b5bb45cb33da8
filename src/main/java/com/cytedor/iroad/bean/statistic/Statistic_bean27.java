package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/book/getAllRankXi_item1.json: rankings of the western provinces by mileage.
 */
public class Statistic_bean27 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String rank;
        private String c_pro;
        private String c_mile;
        private String g_pro;
        private String g_mile;
        private String t_pro;
        private String t_mile;
        private String tc_pro;
        private String tc_percent;

        public String getRank() {
            return rank;
        }

        public String getC_pro() {
            return c_pro;
        }

        public String getC_mile() {
            return c_mile;
        }

        public String getG_pro() {
            return g_pro;
        }

        public String getG_mile() {
            return g_mile;
        }

        public String getT_pro() {
            return t_pro;
        }

        public String getT_mile() {
            return t_mile;
        }

        public String getTc_pro() {
            return tc_pro;
        }

        public String getTc_percent() {
            return tc_percent;
        }
    }
}
