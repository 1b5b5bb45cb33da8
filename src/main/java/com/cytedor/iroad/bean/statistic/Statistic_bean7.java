package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/book/getRoadPType.json: mileage by pavement type per province (沥青, 水泥, 简易, 砂石).
 */
public class Statistic_bean7 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String province_name;
        private String count_num;
        private String lq;
        private String sn;
        private String jy;
        private String pz;

        public String getProvince_name() {
            return province_name;
        }

        public String getCount_num() {
            return count_num;
        }

        public String getLq() {
            return lq;
        }

        public String getSn() {
            return sn;
        }

        public String getJy() {
            return jy;
        }

        public String getPz() {
            return pz;
        }
    }
}
