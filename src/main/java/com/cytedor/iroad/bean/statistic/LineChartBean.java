package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * Dashboard chart points (XZB label, YZB value): disease counts of the last months, XZB "yyyy-MM".
 */
public class LineChartBean {

    private List<BHZSDATABean> BHZSDATA;

    public List<BHZSDATABean> getBHZSDATA() {
        return BHZSDATA;
    }

    public static class BHZSDATABean {

        private String XZB;
        private String YZB;

        public String getXZB() {
            return XZB;
        }

        public String getYZB() {
            return YZB;
        }
    }
}
