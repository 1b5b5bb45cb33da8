/*
 * Holds one record made of two strings (CZFATREE and state) and three lists of nested beans,
 * exposed through plain getter and setter pairs that do no checking. TPDZBean carries a single
 * FILEPATH string, while CZFADATABean and BHDATABean mix String fields with fields typed as
 * Object. Every field starts as null until its setter runs. The list getters return the stored
 * references themselves, so a change made through them changes this bean.
 */
package com.cytedor.iroad.activity.disease;

import java.util.List;

public class BhDesBean {

    private String CZFATREE;
    private String state;
    /**
     * Each of the three lists is null, not empty, until its setter is called, so callers iterating
     * them need a null check first.
     */
    private List<TPDZBean> TPDZ;
    private List<CZFADATABean> CZFADATA;
    private List<BHDATABean> BHDATA;

    public String getCZFATREE() {
        return CZFATREE;
    }

    public void setCZFATREE(String CZFATREE) {
        this.CZFATREE = CZFATREE;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<TPDZBean> getTPDZ() {
        return TPDZ;
    }

    public void setTPDZ(List<TPDZBean> TPDZ) {
        this.TPDZ = TPDZ;
    }

    public List<CZFADATABean> getCZFADATA() {
        return CZFADATA;
    }

    public void setCZFADATA(List<CZFADATABean> CZFADATA) {
        this.CZFADATA = CZFADATA;
    }

    public List<BHDATABean> getBHDATA() {
        return BHDATA;
    }

    public void setBHDATA(List<BHDATABean> BHDATA) {
        this.BHDATA = BHDATA;
    }

    /**
     * Wraps a single file path string; a TPDZ list holds one of these per path.
     */
    public static class TPDZBean {

        private String FILEPATH;

        public String getFILEPATH() {
            return FILEPATH;
        }

        public void setFILEPATH(String FILEPATH) {
            this.FILEPATH = FILEPATH;
        }
    }

    /**
     * Six fields, each with a getter and setter. SL is a String, so any arithmetic on it requires
     * parsing by the caller first. HD is an Object.
     */
    public static class CZFADATABean {

        private String GCXM;
        private String DW;
        private String GCXMID;
        private String JSGS;
        private String SL;
        /**
         * Typed as Object, so getHD returns whatever value was assigned, and callers must check
         * the runtime type before casting it.
         */
        private Object HD;

        public String getGCXM() {
            return GCXM;
        }

        public void setGCXM(String GCXM) {
            this.GCXM = GCXM;
        }

        public String getGCXMID() {
            return GCXMID;
        }

        public void setGCXMID(String GCXMID) {
            this.GCXMID = GCXMID;
        }

        public String getJSGS() {
            return JSGS;
        }

        public void setJSGS(String JSGS) {
            this.JSGS = JSGS;
        }

        public String getSL() {
            return SL;
        }

        public void setSL(String SL) {
            this.SL = SL;
        }

        public String getDW() {
            return DW;
        }

        public void setDW(String DW) {
            this.DW = DW;
        }

        public Object getHD() {
            return HD;
        }

        public void setHD(Object HD) {
            this.HD = HD;
        }
    }

    /**
     * Seventeen fields, eleven String and six Object, each with one getter and one setter and no
     * logic between them.
     */
    public static class BHDATABean {

        private String DCLX;
        private String WZFX;
        private String BHMC;
        private String QDZH;
        /**
         * YGSL, ZJE, TJQDZH, YQWCSJ, SGDW and BH are typed Object. Their getters return the stored
         * value as it is, so a caller casting it needs to know the actual runtime type first.
         */
        private Object YGSL;
        private String DCR;
        private Object ZJE;
        private String CZFAMC;
        private String BHLXID;
        private String LXMC;
        private String BHZT;
        private String SHBW;
        private Object TJQDZH;
        private Object YQWCSJ;
        private String DCSJ;
        private Object SGDW;
        private Object BH;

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

        public String getBHMC() {
            return BHMC;
        }

        public void setBHMC(String BHMC) {
            this.BHMC = BHMC;
        }

        public String getDCLX() {
            return DCLX;
        }

        public void setDCLX(String DCLX) {
            this.DCLX = DCLX;
        }

        public Object getTJQDZH() {
            return TJQDZH;
        }

        public void setTJQDZH(Object TJQDZH) {
            this.TJQDZH = TJQDZH;
        }

        public Object getYGSL() {
            return YGSL;
        }

        public void setYGSL(Object YGSL) {
            this.YGSL = YGSL;
        }

        public Object getBH() {
            return BH;
        }

        public void setBH(Object BH) {
            this.BH = BH;
        }

        public String getCZFAMC() {
            return CZFAMC;
        }

        public void setCZFAMC(String CZFAMC) {
            this.CZFAMC = CZFAMC;
        }

        public String getBHLXID() {
            return BHLXID;
        }

        public void setBHLXID(String BHLXID) {
            this.BHLXID = BHLXID;
        }

        public Object getYQWCSJ() {
            return YQWCSJ;
        }

        public void setYQWCSJ(Object YQWCSJ) {
            this.YQWCSJ = YQWCSJ;
        }

        public Object getZJE() {
            return ZJE;
        }

        public void setZJE(Object ZJE) {
            this.ZJE = ZJE;
        }

        public Object getSGDW() {
            return SGDW;
        }

        public void setSGDW(Object SGDW) {
            this.SGDW = SGDW;
        }

        public String getLXMC() {
            return LXMC;
        }

        public void setLXMC(String LXMC) {
            this.LXMC = LXMC;
        }

        public String getSHBW() {
            return SHBW;
        }

        public void setSHBW(String SHBW) {
            this.SHBW = SHBW;
        }

        public String getBHZT() {
            return BHZT;
        }

        public void setBHZT(String BHZT) {
            this.BHZT = BHZT;
        }
    }
}
