/*
 * Repeats the four-level nested shape of the Gl and Ql beans under the outer list BHLXSDList:
 * groups with a CATEGORYCODE, entries with BHLXID, BHLX and SFJL, then CZFA entries, each holding
 * a CZFAMC and a GCXM list of leaves. Reaching a leaf takes getBHLXSDList, getBHLX, getCZFA and
 * getGCXM in turn, with a null check at each step since lists default to null. Every getter
 * returns the stored reference, so edits to a returned list change the bean.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

public class BhlxDataSdBean  {

    private List<BHLXSDListBean> BHLXSDList;

    public List<BHLXSDListBean> getBHLXSDList() {
        return BHLXSDList;
    }

    public void setBHLXSDList(List<BHLXSDListBean> BHLXSDList) {
        this.BHLXSDList = BHLXSDList;
    }

    public static class BHLXSDListBean   {

        private String CATEGORYCODE;
        private List<BHLXBean> BHLX;

        public String getCATEGORYCODE() {
            return CATEGORYCODE;
        }

        public void setCATEGORYCODE(String CATEGORYCODE) {
            this.CATEGORYCODE = CATEGORYCODE;
        }

        /**
         * Returns the List of entries; the String with the same name lives one level down in
         * BHLXBean.
         */
        public List<BHLXBean> getBHLX() {
            return BHLX;
        }

        public void setBHLX(List<BHLXBean> BHLX) {
            this.BHLX = BHLX;
        }

        /**
         * Pairs identifying strings with its CZFA list. setCZFA keeps the caller's list, not a
         * copy.
         */
        public static class BHLXBean  {

            private String BHLXID;
            private String BHLX;
            private String SFJL;
            private List<CZFABean> CZFA;

            public String getBHLX() {
                return BHLX;
            }

            public void setBHLX(String BHLX) {
                this.BHLX = BHLX;
            }

            public String getBHLXID() {
                return BHLXID;
            }

            public void setBHLXID(String BHLXID) {
                this.BHLXID = BHLXID;
            }

            public String getSFJL() {
                return SFJL;
            }

            public void setSFJL(String SFJL) {
                this.SFJL = SFJL;
            }

            public List<CZFABean> getCZFA() {
                return CZFA;
            }

            public void setCZFA(List<CZFABean> CZFA) {
                this.CZFA = CZFA;
            }

            /**
             * Holds one CZFAMC and its GCXM leaves. The list may be empty or null, and no code
             * here tells the two cases apart.
             */
            public static class CZFABean  {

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
                 * Leaf record of three strings with no equality defined, so duplicate items are
                 * kept as separate objects.
                 */
                public static class GCXMBean   {

                    private String JLDW;
                    private String XMMC;
                    private String XMID;

                    public String getJLDW() {
                        return JLDW;
                    }

                    public void setJLDW(String JLDW) {
                        this.JLDW = JLDW;
                    }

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
                }
            }
        }
    }
}
