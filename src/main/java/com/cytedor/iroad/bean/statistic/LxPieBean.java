package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * One pie of the business dashboard: a label and a numeric text per slice.
 */
public class LxPieBean {

    private List<LXPieDataBean> LXPieData;

    public List<LXPieDataBean> getLXPieData() {
        return LXPieData;
    }

    public static class LXPieDataBean {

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
