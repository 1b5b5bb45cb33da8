/*
 * Models a two-level tree. The outer bean holds a list of SJLXDATABean entries, and each entry
 * carries SJLXID, SJLXMC and its own list of SJMCBean children with XMID and XMMC. Every list
 * field stays null, not empty, until its setter is called, so code that walks the tree has to
 * check each level.
 */
package com.cytedor.iroad.bean.zggk.Emergency;

import java.util.ArrayList;

public class EmInforBean {

    private ArrayList<SJLXDATABean> SJLXDATA;

    public ArrayList<SJLXDATABean> getSJLXDATA() {
        return SJLXDATA;
    }

    public void setSJLXDATA(ArrayList<SJLXDATABean> SJLXDATA) {
        this.SJLXDATA = SJLXDATA;
    }

    /**
     * Static nested, so it can be created without an EmInforBean. AllBean relies on this when it
     * keeps a list of these apart from any outer instance.
     */
    public static class SJLXDATABean {
        private String SJLXID;
        private String SJLXMC;
        private ArrayList<SJMCBean> SJMC;

        public String getSJLXID() {
            return SJLXID;
        }

        public void setSJLXID(String SJLXID) {
            this.SJLXID = SJLXID;
        }

        public String getSJLXMC() {
            return SJLXMC;
        }

        public void setSJLXMC(String SJLXMC) {
            this.SJLXMC = SJLXMC;
        }

        public ArrayList<SJMCBean> getSJMC() {
            return SJMC;
        }

        public void setSJMC(ArrayList<SJMCBean> SJMC) {
            this.SJMC = SJMC;
        }

        /**
         * Leaf of the tree, also static. AllBean keeps a flat list of these that is separate from
         * any parent's SJMC list.
         */
        public static class SJMCBean {
            private String XMID;
            private String XMMC;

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
