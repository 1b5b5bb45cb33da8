package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/book/getAllRankZhong_item1.json: rankings of the central provinces by mileage.
 */
public class Statistic_bean23_1 {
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
        private String ty_pro;
        private String ty_percent;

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

        public String getTy_pro() {
            return ty_pro;
        }

        public String getTy_percent() {
            return ty_percent;
        }
    }
}
