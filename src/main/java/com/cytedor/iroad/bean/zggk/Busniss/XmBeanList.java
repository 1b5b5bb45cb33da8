/*
 * Holds one CZFAMC string and a GCXM list of three-string items at top level. This is the same
 * shape as one entry of CzfamcList, but usable without that wrapper.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

public class XmBeanList {

    private String CZFAMC;
    private List<GCXMBean> GCXM;

    public String getCZFAMC() {
        return CZFAMC;
    }

    public void setCZFAMC(String CZFAMC) {
        this.CZFAMC = CZFAMC;
    }

    public List<GCXMBean> getGCXM() {
        return GCXM;
    }

    public void setGCXM(List<GCXMBean> GCXM) {
        this.GCXM = GCXM;
    }

    /**
     * Separate from CzfamcList.CzfamcListBean.GCXMBean despite identical fields, so converting
     * between the two needs a copy, not a cast.
     */
    public static class GCXMBean {

        private String JLDW;
        private String XMMC;
        private String XMID;

        public String getJLDW() {
            return JLDW;
        }

        public void setJLDW(String JLDW) {
            this.JLDW = JLDW;
        }

        public String getXMMC() {
            return XMMC;
        }

        public void setXMMC(String XMMC) {
            this.XMMC = XMMC;
        }

        public String getXMID() {
            return XMID;
        }

        public void setXMID(String XMID) {
            this.XMID = XMID;
        }
    }
}
