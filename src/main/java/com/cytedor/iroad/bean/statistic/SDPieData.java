package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * One pie of the business dashboard: a label and a numeric text per slice.
 */
public class SDPieData {

    private List<SDPieDataBean> SDPieData;

    public List<SDPieDataBean> getSDPieData() {
        return SDPieData;
    }

    public static class SDPieDataBean {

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
