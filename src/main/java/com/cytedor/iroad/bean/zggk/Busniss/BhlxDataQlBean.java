/*
 * Builds the same four-level nested shape as the Gl and Sd variants, differing only in the outer
 * list name BHLXQLList and the group type BHLXQLListBean. Data reaches a GCXMBean leaf through
 * getBHLXQLList, getBHLX, getCZFA and getGCXM. Any level may be null, because no constructor or
 * setter supplies a default. Every nested class is its own type, so a BHLXQLListBean cannot be
 * passed where a BHLXGLListBean or BHLXSDListBean is expected, even with identical contents.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

public class BhlxDataQlBean {


    private List<BHLXQLListBean> BHLXQLList;

    public List<BHLXQLListBean> getBHLXQLList() {
        return BHLXQLList;
    }

    public void setBHLXQLList(List<BHLXQLListBean> BHLXQLList) {
        this.BHLXQLList = BHLXQLList;
    }

    public static class BHLXQLListBean   {

        private String CATEGORYCODE;
        private List<BHLXBean> BHLX;

        public String getCATEGORYCODE() {
            return CATEGORYCODE;
        }

        public void setCATEGORYCODE(String CATEGORYCODE) {
            this.CATEGORYCODE = CATEGORYCODE;
        }

        /**
         * This getBHLX returns a List, while the getBHLX one level down returns a String; the name
         * is reused for different data.
         */
        public List<BHLXBean> getBHLX() {
            return BHLX;
        }

        public void setBHLX(List<BHLXBean> BHLX) {
            this.BHLX = BHLX;
        }

        /**
         * Each entry keeps its BHLXID, a String BHLX and SFJL alongside its CZFA list. The setters
         * store the list reference as given.
         */
        public static class BHLXBean   {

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
             * Middle level: names one CZFAMC and owns the GCXM leaf list, which may be empty or
             * null.
             */
            public static class CZFABean   {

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
                 * Leaf with three strings. Nothing checks that XMID is unique across the list.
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
