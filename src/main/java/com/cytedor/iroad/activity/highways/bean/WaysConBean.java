/*
 * Mutable holder for a state string, three more top-level strings (SGHTP, SGZTP and SGQTP) and a
 * list of SJDATABean rows, each row carrying eleven string properties. Every setter stores its
 * argument as given and every getter returns it unchanged. Fields therefore stay null until set,
 * and the SJDATA list is shared with whoever passed it in.
 */
package com.cytedor.iroad.activity.highways.bean;

import java.util.List;

public class WaysConBean {

    /**
     * SGHTP, SGZTP and SGQTP sit on the outer object rather than on each row, so a WaysConBean has
     * one value of each however many SJDATA rows it holds.
     */
    private String SGHTP;
    private String SGZTP;
    private String state;
    private String SGQTP;
    private List<SJDATABean> SJDATA;

    public String getSGHTP() {
        return SGHTP;
    }

    public void setSGHTP(String SGHTP) {
        this.SGHTP = SGHTP;
    }

    public String getSGZTP() {
        return SGZTP;
    }

    public void setSGZTP(String SGZTP) {
        this.SGZTP = SGZTP;
    }

    public String getSGQTP() {
        return SGQTP;
    }

    public void setSGQTP(String SGQTP) {
        this.SGQTP = SGQTP;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this bean; it
     * is null if setSJDATA was never called.
     */
    public List<SJDATABean> getSJDATA() {
        return SJDATA;
    }

    public void setSJDATA(List<SJDATABean> SJDATA) {
        this.SJDATA = SJDATA;
    }

    /**
     * Rows hold the same ten fields as WaysTaskInfoBean.LZDATABean plus BZ. QDZH is a String here,
     * unlike the double QDZH in WaysConListBean.SJLISTBean.
     */
    public static class SJDATABean {
        private String QDZH;
        private String DCSJ;
        private String DCR;
        private String WZFX;
        private String SJLX;
        private String PICPATH;
        private String SJSM;
        private String LXCODE;
        private String SGDW;
        private String YQWCSJ;
        private String BZ;
        
        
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

        public String getBZ() {
            return BZ;
        }

        public void setBZ(String BZ) {
            this.BZ = BZ;
        }
    }
}
