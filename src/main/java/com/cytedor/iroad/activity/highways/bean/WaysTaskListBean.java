/*
 * Mutable holder of one lowercase-named list, sjlist, of SjlistBean rows that each carry five
 * string properties. It has no state field, unlike SelectorBean and the other list-holding classes
 * here.
 */
package com.cytedor.iroad.activity.highways.bean;

import java.util.List;

public class WaysTaskListBean {

    /**
     * The lowercase name differs from the uppercase fields elsewhere, so the derived property is
     * sjlist, not SJLIST.
     */
    private List<SjlistBean> sjlist;

    public List<SjlistBean> getSjlist() {
        return sjlist;
    }

    public void setSjlist(List<SjlistBean> sjlist) {
        this.sjlist = sjlist;
    }

    /**
     * Has the same five fields as SelectorBean.LZLISTBean.
     */
    public static class SjlistBean {

        private String LZID;
        private String SJZT;
        private String DCSJ;
        private String SJLX;
        private String LXBM;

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

        public String getDCSJ() {
            return DCSJ;
        }

        public void setDCSJ(String DCSJ) {
            this.DCSJ = DCSJ;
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
}
