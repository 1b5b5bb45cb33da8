/*
 * Holds a four-level nested record: a list of BHLXGLListBean groups, each with a CATEGORYCODE and
 * a list of BHLXBean entries; each entry has three strings and a list of CZFABean items; each of
 * those has a CZFAMC and a list of GCXMBean leaves. A caller reaches a leaf through getBHLXGLList,
 * getBHLX, getCZFA and getGCXM in that order. Each step needs a null check, since nothing sets a
 * default. Getters return the stored lists directly, not copies.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

public class BhlxDataGlBean   {

    private List<BHLXGLListBean> BHLXGLList;

    public List<BHLXGLListBean> getBHLXGLList() {
        return BHLXGLList;
    }

    public void setBHLXGLList(List<BHLXGLListBean> BHLXGLList) {
        this.BHLXGLList = BHLXGLList;
    }

    public static class BHLXGLListBean {

        private String CATEGORYCODE;
        private List<BHLXBean> BHLX;

        public String getCATEGORYCODE() {
            return CATEGORYCODE;
        }

        public void setCATEGORYCODE(String CATEGORYCODE) {
            this.CATEGORYCODE = CATEGORYCODE;
        }

        /**
         * Returns a List here, while the nested BHLXBean.getBHLX returns a String. The two share a
         * name but not a type.
         */
        public List<BHLXBean> getBHLX() {
            return BHLX;
        }

        public void setBHLX(List<BHLXBean> BHLX) {
            this.BHLX = BHLX;
        }

        /**
         * Sits between the group and the leaves. Its SFJL is a plain String whose value is never
         * checked.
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
             * Has the same fields as CzfamcList.CzfamcListBean and XmBeanList, yet is a separate
             * type. Instances must be copied field by field to move between them.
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
                 * Leaf of the tree: three strings and no further list.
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
