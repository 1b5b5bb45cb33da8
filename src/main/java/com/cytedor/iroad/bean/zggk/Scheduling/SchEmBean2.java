/*
 * Holds a state string and a list of YJCLLISTBean records with the same ten fields as the records
 * in SchEmBean, except that QDZH is a double. The accessor names getYJCLLIST and setYJCLLIST match
 * the field name, so the list is exposed as YJCLLIST whether it is reached through accessors or by
 * field.
 */
package com.cytedor.iroad.bean.zggk.Scheduling;

import java.util.ArrayList;

public class SchEmBean2 {

    private String state;
    private ArrayList<YJCLLISTBean> YJCLLIST;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<YJCLLISTBean> getYJCLLIST() {
        return YJCLLIST;
    }

    /**
     * The list is stored by reference, and the parameter must be an ArrayList, so a plain List
     * from elsewhere has to be copied into one first.
     */
    public void setYJCLLIST(ArrayList<YJCLLISTBean> YJCLLIST) {
        this.YJCLLIST = YJCLLIST;
    }

    public static class YJCLLISTBean {

        private String YJID;
        private String TPDZ;
        private String LXBM;
        /**
         * As a primitive double, QDZH is 0.0 until setQDZH is called and can never be null, so an
         * unset value and a real 0.0 look the same; for example, a record with only YJID set still
         * returns 0.0 from getQDZH().
         */
        private double QDZH;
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

        public double getQDZH() {
            return QDZH;
        }

        public void setQDZH(double QDZH) {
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
