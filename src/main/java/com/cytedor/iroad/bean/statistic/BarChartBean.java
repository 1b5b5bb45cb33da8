package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * Dashboard chart points (XZB label, YZB value): disease counts of one month by disease type.
 */
public class BarChartBean {

    private List<BHBarDATABean> BHBarDATA;

    public List<BHBarDATABean> getBHBarDATA() {
        return BHBarDATA;
    }

    public static class BHBarDATABean {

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
