/*
 * Wraps a list of YjclDATABean records, each made of ten string fields that are stored and
 * returned unchanged. The list is read and written only through the yjclDATA accessor pair, which
 * works on the field YJCLLIST. SchEmBean2 holds the same record fields but adds a state value and
 * keeps QDZH as a double.
 */
package com.cytedor.iroad.bean.zggk.Scheduling;

import java.util.ArrayList;

public class SchEmBean {


    /**
     * The field is named YJCLLIST but its accessors are getYjclDATA and setYjclDATA, so
     * accessor-based mapping sees a property called yjclDATA while field-based mapping sees
     * YJCLLIST.
     */
    private ArrayList<YjclDATABean> YJCLLIST;


    public ArrayList<YjclDATABean> getYjclDATA() {
        return YJCLLIST;
    }

    public void setYjclDATA(ArrayList<YjclDATABean> yjclDATA) {
        this.YJCLLIST = yjclDATA;
    }

    public static class YjclDATABean {

        private String YJID;
        private String TPDZ;
        private String LXBM;
        /**
         * QDZH is a String here, unlike the double in SchEmBean2, so it can be null or hold any
         * text and needs parsing before arithmetic.
         */
        private String QDZH;
        private String SJMC;
        private String SJZT;
        private String YZCD;
        private String CLQX;
        private String FXSJ;
        private String YJDJ;

        public String getYJID() {
            return YJID;
        }

        public void setYJID(String YJID) {
            this.YJID = YJID;
        }

        public String getTPDZ() {
            return TPDZ;
        }

        public void setTPDZ(String TPDZ) {
            this.TPDZ = TPDZ;
        }

        public String getLXBM() {
            return LXBM;
        }

        public void setLXBM(String LXBM) {
            this.LXBM = LXBM;
        }

        public String getQDZH() {
            return QDZH;
        }

        public void setQDZH(String QDZH) {
            this.QDZH = QDZH;
        }

        public String getSJMC() {
            return SJMC;
        }

        public void setSJMC(String SJMC) {
            this.SJMC = SJMC;
        }

        public String getSJZT() {
            return SJZT;
        }

        public void setSJZT(String SJZT) {
            this.SJZT = SJZT;
        }

        public String getYZCD() {
            return YZCD;
        }

        public void setYZCD(String YZCD) {
            this.YZCD = YZCD;
        }

        public String getCLQX() {
            return CLQX;
        }

        public void setCLQX(String CLQX) {
            this.CLQX = CLQX;
        }

        public String getFXSJ() {
            return FXSJ;
        }

        public void setFXSJ(String FXSJ) {
            this.FXSJ = FXSJ;
        }

        public String getYJDJ() {
            return YJDJ;
        }

        public void setYJDJ(String YJDJ) {
            this.YJDJ = YJDJ;
        }
    }
}
