/*
 * Holds a list of RzdataBean records under rzdata, each with three strings: GYDW, RZID and XCSJ.
 * Values are stored and returned as given, with no parsing of XCSJ.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

public class RZbean {


    private List<RzdataBean> rzdata;

    public List<RzdataBean> getRzdata() {
        return rzdata;
    }

    public void setRzdata(List<RzdataBean> rzdata) {
        this.rzdata = rzdata;
    }

    /**
     * Plain record with no equals or hashCode, so two entries with the same RZID are still
     * distinct objects.
     */
    public static class RzdataBean {

        private String GYDW;
        private String RZID;
        private String XCSJ;

        public String getGYDW() {
            return GYDW;
        }

        public void setGYDW(String GYDW) {
            this.GYDW = GYDW;
        }

        public String getRZID() {
            return RZID;
        }

        public void setRZID(String RZID) {
            this.RZID = RZID;
        }

        public String getXCSJ() {
            return XCSJ;
        }

        public void setXCSJ(String XCSJ) {
            this.XCSJ = XCSJ;
        }
    }
}
