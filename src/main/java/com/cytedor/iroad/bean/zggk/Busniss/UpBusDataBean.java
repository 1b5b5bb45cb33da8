package com.cytedor.iroad.bean.zggk.Busniss;

import java.io.Serializable;
import java.util.List;

/**
 * Body of MobileXcrz: the patrol logs (XCRZ) and the diseases found on them (XCBH), as Gson writes
 * it. Also kept whole in a local log row's json and handed between screens, so it and its parts
 * are Serializable. state and bhmc are the app's own (a local row's state, a shown disease name).
 */
public class UpBusDataBean implements Serializable {

    private List<XCRZBean> XCRZ;
    private List<XCBHBean> XCBH;
    private String state;
    private String bhmc;

    public List<XCRZBean> getXCRZ() {
        return XCRZ;
    }

    public void setXCRZ(List<XCRZBean> XCRZ) {
        this.XCRZ = XCRZ;
    }

    public List<XCBHBean> getXCBH() {
        return XCBH;
    }

    public void setXCBH(List<XCBHBean> XCBH) {
        this.XCBH = XCBH;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBhmc() {
        return bhmc;
    }

    public void setBhmc(String bhmc) {
        this.bhmc = bhmc;
    }

    /**
     * One patrol log. XCSJ is yyyy/MM/dd HH:mm:ss, XCLD the route id, DCLX and XCXZ dictionary
     * values, XCQKJL the chosen patrol items' values joined by commas (or free text).
     */
    public static class XCRZBean implements Serializable {
        private String GYDW;
        private String XCLD;
        private String LDMC;
        private String XCNR;
        private String DCLX;
        private String CZWT;
        private String CLJL;
        private String CLYQ;
        private String XCXZ;
        private String XCQKJL;
        private String XCSJ;
        private String TQ;
        private String XCR;
        private String CREATOR;
        private List<PICBean> PIC;

        public void setGYDW(String GYDW) {
            this.GYDW = GYDW;
        }

        public String getXCLD() {
            return XCLD;
        }

        public void setXCLD(String XCLD) {
            this.XCLD = XCLD;
        }

        public String getLDMC() {
            return LDMC;
        }

        public void setLDMC(String LDMC) {
            this.LDMC = LDMC;
        }

        public String getXCNR() {
            return XCNR;
        }

        public void setXCNR(String XCNR) {
            this.XCNR = XCNR;
        }

        public String getDCLX() {
            return DCLX;
        }

        public void setDCLX(String DCLX) {
            this.DCLX = DCLX;
        }

        public String getCZWT() {
            return CZWT;
        }

        public void setCZWT(String CZWT) {
            this.CZWT = CZWT;
        }

        public String getCLJL() {
            return CLJL;
        }

        public void setCLJL(String CLJL) {
            this.CLJL = CLJL;
        }

        public String getCLYQ() {
            return CLYQ;
        }

        public void setCLYQ(String CLYQ) {
            this.CLYQ = CLYQ;
        }

        public String getXCXZ() {
            return XCXZ;
        }

        public void setXCXZ(String XCXZ) {
            this.XCXZ = XCXZ;
        }

        public String getXCQKJL() {
            return XCQKJL;
        }

        public void setXCQKJL(String XCQKJL) {
            this.XCQKJL = XCQKJL;
        }

        public String getXCSJ() {
            return XCSJ;
        }

        public void setXCSJ(String XCSJ) {
            this.XCSJ = XCSJ;
        }

        public String getTQ() {
            return TQ;
        }

        public void setTQ(String TQ) {
            this.TQ = TQ;
        }

        public String getXCR() {
            return XCR;
        }

        public void setXCR(String XCR) {
            this.XCR = XCR;
        }

        public String getCREATOR() {
            return CREATOR;
        }

        public void setCREATOR(String CREATOR) {
            this.CREATOR = CREATOR;
        }

        public List<PICBean> getPIC() {
            return PIC;
        }

        public void setPIC(List<PICBean> PIC) {
            this.PIC = PIC;
        }

        /**
         * A photo as base64 JPEG text.
         */
        public static class PICBean implements Serializable {
            private String PicDataBlob;
            private String PicFileName;
            private String PicFileType;

            public String getPicDataBlob() {
                return PicDataBlob;
            }

            public void setPicDataBlob(String PicDataBlob) {
                this.PicDataBlob = PicDataBlob;
            }

            public String getPicFileName() {
                return PicFileName;
            }

            public void setPicFileName(String PicFileName) {
                this.PicFileName = PicFileName;
            }

            public void setPicFileType(String PicFileType) {
                this.PicFileType = PicFileType;
            }
        }
    }

    /**
     * One disease found on the patrol. Aswitch is the part (公路, 桥梁, 隧道), BHMC the disease type's
     * id, QDZH the stake "km.m".
     */
    public static class XCBHBean implements Serializable {
        private String Aswitch;
        private String GYDW;
        private String QDZH;
        private String WZFX;
        private String BHMC;
        private String SFJL;
        private String BZ;
        private String DCSJ;
        private String DCR;
        private String CZFAMC;
        private List<PICBean> PIC;
        private List<CZFABean> CZFA;

        public String getAswitch() {
            return Aswitch;
        }

        public void setAswitch(String Aswitch) {
            this.Aswitch = Aswitch;
        }

        public void setGYDW(String GYDW) {
            this.GYDW = GYDW;
        }

        public String getQDZH() {
            return QDZH;
        }

        public void setQDZH(String QDZH) {
            this.QDZH = QDZH;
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

        public String getSFJL() {
            return SFJL;
        }

        public void setSFJL(String SFJL) {
            this.SFJL = SFJL;
        }

        public String getBZ() {
            return BZ;
        }

        public void setBZ(String BZ) {
            this.BZ = BZ;
        }

        public String getDCSJ() {
            return DCSJ;
        }

        public void setDCSJ(String DCSJ) {
            this.DCSJ = DCSJ;
        }

        public void setDCR(String DCR) {
            this.DCR = DCR;
        }

        public String getCZFAMC() {
            return CZFAMC;
        }

        public void setCZFAMC(String CZFAMC) {
            this.CZFAMC = CZFAMC;
        }

        public List<PICBean> getPIC() {
            return PIC;
        }

        public void setPIC(List<PICBean> PIC) {
            this.PIC = PIC;
        }

        public List<CZFABean> getCZFA() {
            return CZFA;
        }

        public void setCZFA(List<CZFABean> CZFA) {
            this.CZFA = CZFA;
        }

        public static class PICBean extends XCRZBean.PICBean {
        }

        /**
         * A project of the disposal plan: its id and the formula of its quantity (e.g. 2*3).
         */
        public static class CZFABean implements Serializable {
            private String JSGS;
            private String GCXMID;

            public String getJSGS() {
                return JSGS;
            }

            public void setJSGS(String JSGS) {
                this.JSGS = JSGS;
            }

            public String getGCXMID() {
                return GCXMID;
            }

            public void setGCXMID(String GCXMID) {
                this.GCXMID = GCXMID;
            }
        }
    }
}
