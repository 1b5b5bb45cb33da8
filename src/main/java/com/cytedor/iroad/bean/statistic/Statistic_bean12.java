package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/book/getRoadXZCountInfo.json: villages and their road access per province.
 */
public class Statistic_bean12 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String province_name;
        private String xi_count;
        private String txi_count;
        private String xi_tonum;
        private String xi_toda;
        private String xi_tongchang;
        private String road_area_num;

        public String getProvince_name() {
            return province_name;
        }

        public String getXi_count() {
            return xi_count;
        }

        public String getTxi_count() {
            return txi_count;
        }

        public String getXi_tonum() {
            return xi_tonum;
        }

        public String getXi_toda() {
            return xi_toda;
        }

        public String getXi_tongchang() {
            return xi_tongchang;
        }

        public String getRoad_area_num() {
            return road_area_num;
        }
    }
}
