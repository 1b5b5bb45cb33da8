/*
 * Mutable holder for a state string and three independent lists. SJLXDATABean rows hold a single
 * SJLX string, SJLISTBean rows hold six properties, and LXDATABean rows pair LXMC with LXID. Each
 * list is stored and returned by reference, and nothing in this code links an entry in one list to
 * an entry in another.
 */
package com.cytedor.iroad.activity.highways.bean;

import java.util.List;

public class WaysConListBean {

    private String state;
    /**
     * Each list is null until its setter runs, so callers need a null check before iterating any
     * of them.
     */
    private List<SJLXDATABean> SJLXDATA;
    private List<SJLISTBean> SJLIST;
    private List<LXDATABean> LXDATA;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<SJLXDATABean> getSJLXDATA() {
        return SJLXDATA;
    }

    public void setSJLXDATA(List<SJLXDATABean> SJLXDATA) {
        this.SJLXDATA = SJLXDATA;
    }

    public List<SJLISTBean> getSJLIST() {
        return SJLIST;
    }

    public void setSJLIST(List<SJLISTBean> SJLIST) {
        this.SJLIST = SJLIST;
    }

    public List<LXDATABean> getLXDATA() {
        return LXDATA;
    }

    public void setLXDATA(List<LXDATABean> LXDATA) {
        this.LXDATA = LXDATA;
    }

    public static class SJLXDATABean {

        private String SJLX;

        public String getSJLX() {
            return SJLX;
        }

        public void setSJLX(String SJLX) {
            this.SJLX = SJLX;
        }
    }

    /**
     * Shares LZID, SJZT, SJLX and LXBM with SelectorBean.LZLISTBean, but carries QDZH and YQWCSJ
     * where that type has DCSJ.
     */
    public static class SJLISTBean {

        /**
         * QDZH is the only primitive field in these classes. It defaults to 0.0 rather than null
         * when never set, so an unset value cannot be told apart from a real zero.
         */
        private  double QDZH;
        private String LZID;
        private String SJZT;
        private String YQWCSJ;
        private String SJLX;
        private String LXBM;

        public double getQDZH() {
            return QDZH;
        }

        public void setQDZH(double QDZH) {
            this.QDZH = QDZH;
        }

        public String getLZID() {
            return LZID;
        }

        public void setLZID(String LZID) {
            this.LZID = LZID;
        }

        public String getSJZT() {
            return SJZT;
        }

        public void setSJZT(String SJZT) {
            this.SJZT = SJZT;
        }

        public String getYQWCSJ() {
            return YQWCSJ;
        }

        public void setYQWCSJ(String YQWCSJ) {
            this.YQWCSJ = YQWCSJ;
        }

        public String getSJLX() {
            return SJLX;
        }

        public void setSJLX(String SJLX) {
            this.SJLX = SJLX;
        }

        public String getLXBM() {
            return LXBM;
        }

        public void setLXBM(String LXBM) {
            this.LXBM = LXBM;
        }
    }

    public static class LXDATABean {

        private String LXMC;
        private String LXID;

        public String getLXMC() {
            return LXMC;
        }

        public void setLXMC(String LXMC) {
            this.LXMC = LXMC;
        }

        public String getLXID() {
            return LXID;
        }

        public void setLXID(String LXID) {
            this.LXID = LXID;
        }
    }
}
