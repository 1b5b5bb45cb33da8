package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * One pie of the business dashboard: a label and a numeric text per slice.
 */
public class QLPieData {

    private List<QLPieDataBean> QLPieData;

    public List<QLPieDataBean> getQLPieData() {
        return QLPieData;
    }

    public static class QLPieDataBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
