package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * statistic/book/getTrendLineData.json and getTrendHighLineData.json: one mileage per year.
 */
public class Statistic_bean31 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String datayear;
        private String mile;

        public String getDatayear() {
            return datayear;
        }

        public String getMile() {
            return mile;
        }
    }
}
