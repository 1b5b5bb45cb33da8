package com.cytedor.iroad.bean.zggk;

/**
 * The patrol log rows the log screens list: built from the stored LocalList (RZLIST) or from the
 * RzDataBean answer.
 */
public class XcbhBean {

    public static class RZDATABean {
        private String RZID;
        private String XCSJ;
        private String GYDW;

        public RZDATABean(String RZID, String XCSJ, String GYDW) {
            this.RZID = RZID;
            this.XCSJ = XCSJ;
            this.GYDW = GYDW;
        }

        public String getRZID() {
            return RZID;
        }

        public String getXCSJ() {
            return XCSJ;
        }

        public String getGYDW() {
            return GYDW;
        }
    }
}
