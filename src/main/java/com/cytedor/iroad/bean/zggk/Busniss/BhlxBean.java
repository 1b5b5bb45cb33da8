/*
 * Holds a two-level nested record: a list of BHLXListBean entries, each pairing a CZFAMC string
 * with a list of GCXMBean items that carry three strings. Every field starts null and is filled
 * only through its setter. Getters hand back the stored list itself, so a change made to a
 * returned list shows up in the bean.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.ArrayList;

public class BhlxBean {

    private ArrayList<BHLXListBean> BHLXList;

    public ArrayList<BHLXListBean> getBHLXList() {
        return BHLXList;
    }

    public void setBHLXList(ArrayList<BHLXListBean> BHLXList) {
        this.BHLXList = BHLXList;
    }

    /**
     * One entry of the outer list. Its GCXM list stays null until setGCXM is called, so callers
     * must check before iterating.
     */
    public static class BHLXListBean {

        private String CZFAMC;
        private ArrayList<GCXMBean> GCXM;

        public String getCZFAMC() {
            return CZFAMC;
        }

        public void setCZFAMC(String CZFAMC) {
            this.CZFAMC = CZFAMC;
        }

        public ArrayList<GCXMBean> getGCXM() {
            return GCXM;
        }

        public void setGCXM(ArrayList<GCXMBean> GCXM) {
            this.GCXM = GCXM;
        }

        public static class GCXMBean {

            private String XMID;
            private String XMMC;
            private String JLDW;

            public String getXMID() {
                return XMID;
            }

            public void setXMID(String XMID) {
                this.XMID = XMID;
            }

            public String getXMMC() {
                return XMMC;
            }

            public void setXMMC(String XMMC) {
                this.XMMC = XMMC;
            }

            public String getJLDW() {
                return JLDW;
            }

            public void setJLDW(String JLDW) {
                this.JLDW = JLDW;
            }
        }
    }
}
