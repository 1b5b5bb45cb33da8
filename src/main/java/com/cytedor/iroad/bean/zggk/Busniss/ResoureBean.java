package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

/**
 * The business menu of the zg login, as saved in pref "RESOURCE": menu groups (CDFL) with their
 * entries (ZCD, each named by CDMC).
 */
public class ResoureBean {

    private List<RESOURCEBean> RESOURCE;

    public List<RESOURCEBean> getRESOURCE() {
        return RESOURCE;
    }

    public static class RESOURCEBean {

        private String CDFL;
        private List<ZCDBean> ZCD;

        public String getCDFL() {
            return CDFL;
        }

        public List<ZCDBean> getZCD() {
            return ZCD;
        }

        public void setZCD(List<ZCDBean> ZCD) {
            this.ZCD = ZCD;
        }

        public static class ZCDBean {

            private String CDMC;

            public String getCDMC() {
                return CDMC;
            }

            public void setCDMC(String CDMC) {
                this.CDMC = CDMC;
            }
        }
    }
}
