package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * The month's attendance figures of a unit, read by position: total, clocked in, late, on leave.
 */
public class KaoQinBean {

    private List<KQRTJDATABean> KQRTJDATA;

    public List<KQRTJDATABean> getKQRTJDATA() {
        return KQRTJDATA;
    }

    public static class KQRTJDATABean {

        private String VALUE;

        public String getVALUE() {
            return VALUE;
        }
    }
}
