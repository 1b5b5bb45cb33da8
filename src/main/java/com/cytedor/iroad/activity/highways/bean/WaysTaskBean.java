/*
 * Mutable holder of four string properties with plain accessors. SJLXDATA, SJLIST and LXDATA share
 * names with the list properties of WaysConListBean, but here each is held as a single String, not
 * a list.
 */
package com.cytedor.iroad.activity.highways.bean;

public class WaysTaskBean {

    private String SJLXDATA;
    private String SJLIST;
    private String LXDATA;
    private String state;

    public String getSJLXDATA() {
        return SJLXDATA;
    }

    public void setSJLXDATA(String SJLXDATA) {
        this.SJLXDATA = SJLXDATA;
    }

    public String getSJLIST() {
        return SJLIST;
    }

    public void setSJLIST(String SJLIST) {
        this.SJLIST = SJLIST;
    }

    public String getLXDATA() {
        return LXDATA;
    }

    public void setLXDATA(String LXDATA) {
        this.LXDATA = LXDATA;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
