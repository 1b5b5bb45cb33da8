/*
 * Plain data holder of String fields, each with a matching getter and setter that read or replace
 * it directly. No setter checks its value, so null and empty strings are stored as given.
 */
package com.cytedor.iroad.activity.Business;

/**
 * Field names are kept exactly as they are, which lets a JSON or map-based mapper match them
 * against keys of the same spelling.
 */
public class BusBean {
    /**
     * 中心填报字段
     */
    private String XCQKJL;
    private String LXDATA;
    private String BHLXDATASD;
    private String BHLXDATAQL;
    /**
     * The only field named in lower case; a mapper that relies on the getState and setState pair
     * must look for the key "state" spelled that way.
     */
    private String state;
    private String BHLXDATAGL;
    private String LDDATA;
    private String RZDATA;
    private String DCLX;
    private String XCXZTREE;
    private String GYDW;//共用道班

    public String getXCQKJL() {
        return XCQKJL;
    }

    public void setXCQKJL(String XCQKJL) {
        this.XCQKJL = XCQKJL;
    }

    public String getLXDATA() {
        return LXDATA;
    }

    public void setLXDATA(String LXDATA) {
        this.LXDATA = LXDATA;
    }

    public String getBHLXDATASD() {
        return BHLXDATASD;
    }

    public void setBHLXDATASD(String BHLXDATASD) {
        this.BHLXDATASD = BHLXDATASD;
    }

    public String getBHLXDATAQL() {
        return BHLXDATAQL;
    }

    public void setBHLXDATAQL(String BHLXDATAQL) {
        this.BHLXDATAQL = BHLXDATAQL;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBHLXDATAGL() {
        return BHLXDATAGL;
    }

    public void setBHLXDATAGL(String BHLXDATAGL) {
        this.BHLXDATAGL = BHLXDATAGL;
    }


    public String getLDDATA() {
        return LDDATA;
    }

    public void setLDDATA(String LDDATA) {
        this.LDDATA = LDDATA;
    }

    public String getRZDATA() {
        return RZDATA;
    }

    public void setRZDATA(String RZDATA) {
        this.RZDATA = RZDATA;
    }


    public String getDCLX() {
        return DCLX;
    }

    public void setDCLX(String DCLX) {
        this.DCLX = DCLX;
    }

    public String getXCXZTREE() {
        return XCXZTREE;
    }

    public void setXCXZTREE(String XCXZTREE) {
        this.XCXZTREE = XCXZTREE;
    }

    public String getGYDW() {
        return GYDW;
    }

    public void setGYDW(String GYDW) {
        this.GYDW = GYDW;
    }
}
