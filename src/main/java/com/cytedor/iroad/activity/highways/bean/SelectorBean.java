/*
 * Mutable holder for a state string and a list of LZLISTBean rows, each row carrying five string
 * properties with plain getters and setters. Nothing is checked or defaulted, so every field stays
 * null until it is set, and the list is stored and returned by reference.
 */
package com.cytedor.iroad.activity.highways.bean;

import java.util.List;

public class SelectorBean {

    private String state;
    /**
     * The accessors keep the uppercase spelling, so JavaBean introspection derives the property
     * name LZLIST; renaming the getter or setter changes that name.
     */
    private List<LZLISTBean> LZLIST;

    public String getState() {
        return state;
    } 

    public void setState(String state) {
        this.state = state;
    }

    public List<LZLISTBean> getLZLIST() {
        return LZLIST;
    }

    public void setLZLIST(List<LZLISTBean> LZLIST) {
        this.LZLIST = LZLIST;
    }

    /**
     * Static nested, so rows can be built without a SelectorBean instance; it has the same five
     * fields as WaysTaskListBean.SjlistBean.
     */
    public static class LZLISTBean {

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
