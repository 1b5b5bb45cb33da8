/*
 * Holds a two-level list: czfamcList entries, each with a CZFAMC string and a GCXM list of
 * three-string items. The outer field is lower camel case while the nested fields are upper case,
 * so the accessors read getCzfamcList beside getCZFAMC.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

public class CzfamcList {
    private List<CzfamcListBean> czfamcList;

    public List<CzfamcListBean> getCzfamcList() {
        return czfamcList;
    }

    public void setCzfamcList(List<CzfamcListBean> czfamcList) {
        this.czfamcList = czfamcList;
    }

    public static class CzfamcListBean {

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
         * Has the same three fields as XmBeanList.GCXMBean and the leaves of the Bhlx beans, but
         * is a distinct class. A list of one cannot be assigned to a list of another.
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
}
