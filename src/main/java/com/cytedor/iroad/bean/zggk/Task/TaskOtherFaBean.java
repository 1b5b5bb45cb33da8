/*
 * Models a two-level tree: a czfatree list of CzfatreeBean nodes, each with a CZFAMC name and a
 * GCXM list of GCXMBean leaves holding XMMC, JLDW and XMID strings. Walking it takes a nested
 * loop, the outer one over czfatree and the inner one over each node's GCXM.
 */
package com.cytedor.iroad.bean.zggk.Task;

import java.util.List;

public class TaskOtherFaBean {


    private List<CzfatreeBean> czfatree;

    public List<CzfatreeBean> getCzfatree() {
        return czfatree;
    }

    public void setCzfatree(List<CzfatreeBean> czfatree) {
        this.czfatree = czfatree;
    }

    public static class CzfatreeBean {

        private String CZFAMC;
        /**
         * GCXM is null until setGCXM runs, so the inner loop has to check for null as well as for
         * an empty list.
         */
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

        public static class GCXMBean {

            private String XMMC;
            private String JLDW;
            private String XMID;  //项目id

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
