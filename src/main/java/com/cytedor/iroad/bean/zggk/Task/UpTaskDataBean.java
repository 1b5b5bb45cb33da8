package com.cytedor.iroad.bean.zggk.Task;

import java.io.Serializable;
import java.util.List;

/**
 * The dispatch form MobileRwpf takes as its json parameter: the work order (PFDXX) and the
 * diseases it covers (XCBH). A disease's edited plan travels between the task screens as an
 * XCBHBean extra.
 */
public class UpTaskDataBean {
    private List<PFDXXBean> PFDXX;
    private List<XCBHBean> XCBH;

    public void setPFDXX(List<PFDXXBean> PFDXX) {
        this.PFDXX = PFDXX;
    }

    public void setXCBH(List<XCBHBean> XCBH) {
        this.XCBH = XCBH;
    }

    public static class PFDXXBean {
        private String YQWCSJ;
        private String GZZLBH;
        private String RWXDSJ;
        private String CREATOR;
        private String JLDW;
        private String SGDW;
        private String PFR;

        public void setYQWCSJ(String YQWCSJ) {
            this.YQWCSJ = YQWCSJ;
        }

        public void setGZZLBH(String GZZLBH) {
            this.GZZLBH = GZZLBH;
        }

        public void setRWXDSJ(String RWXDSJ) {
            this.RWXDSJ = RWXDSJ;
        }

        public void setCREATOR(String CREATOR) {
            this.CREATOR = CREATOR;
        }

        public void setJLDW(String JLDW) {
            this.JLDW = JLDW;
        }

        public String getSGDW() {
            return SGDW;
        }

        public void setSGDW(String SGDW) {
            this.SGDW = SGDW;
        }

        public void setPFR(String PFR) {
            this.PFR = PFR;
        }
    }

    public static class XCBHBean implements Serializable {
        private String GUID_OBJ;
        private String QDZHPF;
        private String CZFAMC;
        private List<CZFABean> CZFA;

        public void setGUID_OBJ(String GUID_OBJ) {
            this.GUID_OBJ = GUID_OBJ;
        }

        public String getQDZHPF() {
            return QDZHPF;
        }

        public void setQDZHPF(String QDZHPF) {
            this.QDZHPF = QDZHPF;
        }

        public String getCZFAMC() {
            return CZFAMC;
        }

        public void setCZFAMC(String CZFAMC) {
            this.CZFAMC = CZFAMC;
        }

        public List<CZFABean> getCZFA() {
            return CZFA;
        }

        public void setCZFA(List<CZFABean> CZFA) {
            this.CZFA = CZFA;
        }

        public static class CZFABean implements Serializable {
            private String JSGS;
            private String GCXMID;

            public void setJSGS(String JSGS) {
                this.JSGS = JSGS;
            }

            public void setGCXMID(String GCXMID) {
                this.GCXMID = GCXMID;
            }
        }
    }
}
