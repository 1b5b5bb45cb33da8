/*
 * Mutable holder for a state string and a list of LZDATABean rows, each row carrying ten string
 * properties with plain getters and setters. The list is kept by reference: getLZDATA returns the
 * same object that setLZDATA received, and returns null until it is set.
 */
package com.cytedor.iroad.activity.highways.bean;

import java.util.List;

public class WaysTaskInfoBean {

    private String state;
    private List<LZDATABean> LZDATA;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<LZDATABean> getLZDATA() {
        return LZDATA;
    }

    public void setLZDATA(List<LZDATABean> LZDATA) {
        this.LZDATA = LZDATA;
    }

    /**
     * Has the same ten fields as WaysConBean.SJDATABean minus BZ, so a row moved from that type
     * into this one has no place to keep BZ.
     */
    public static class LZDATABean {

        /**
         * QDZH is kept as a String, so numeric comparison or sorting needs an explicit parse,
         * unlike the double QDZH of WaysConListBean.SJLISTBean.
         */
        private String QDZH;
        private String DCSJ;
        private String DCR;
        private String WZFX;
        private String SJLX;
        private String PICPATH;
        private String SJSM;
        private String LXCODE;
        private String SGDW;
        /**
         * The setters do no checking, so an empty string and null stay distinct values for this
         * and every other field.
         */
        private String YQWCSJ;

        public String getQDZH() {
            return QDZH;
        }

        public void setQDZH(String QDZH) {
            this.QDZH = QDZH;
        }

        public String getDCSJ() {
            return DCSJ;
        }

        public void setDCSJ(String DCSJ) {
            this.DCSJ = DCSJ;
        }

        public String getDCR() {
            return DCR;
        }

        public void setDCR(String DCR) {
            this.DCR = DCR;
        }

        public String getWZFX() {
            return WZFX;
        }

        public void setWZFX(String WZFX) {
            this.WZFX = WZFX;
        }

        public String getSJLX() {
            return SJLX;
        }

        public void setSJLX(String SJLX) {
            this.SJLX = SJLX;
        }

        public String getPICPATH() {
            return PICPATH;
        }

        public void setPICPATH(String PICPATH) {
            this.PICPATH = PICPATH;
        }

        public String getSJSM() {
            return SJSM;
        }

        public void setSJSM(String SJSM) {
            this.SJSM = SJSM;
        }

        public String getLXCODE() {
            return LXCODE;
        }

        public void setLXCODE(String LXCODE) {
            this.LXCODE = LXCODE;
        }

        public String getSGDW() {
            return SGDW;
        }

        public void setSGDW(String SGDW) {
            this.SGDW = SGDW;
        }

        public String getYQWCSJ() {
            return YQWCSJ;
        }

        public void setYQWCSJ(String YQWCSJ) {
            this.YQWCSJ = YQWCSJ;
        }
    }
}
