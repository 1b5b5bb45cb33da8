package com.cytedor.iroad.bean.zggk;

/**
 * One work item of a treatment plan: item name, item id, formula, quantity and unit.
 */
public class XmBean {
    private String gcxm;
    private String gcxmid;
    private String jsgs;
    private String sl;
    private String dw;

    public XmBean(String gcxm, String gcxmid, String jsgs, String sl, String dw) {
        this.gcxm = gcxm;
        this.gcxmid = gcxmid;
        this.jsgs = jsgs;
        this.sl = sl;
        this.dw = dw;
    }

    public String getGcxm() {
        return gcxm;
    }

    public String getGcxmid() {
        return gcxmid;
    }

    public String getJsgs() {
        return jsgs;
    }

    public String getSl() {
        return sl;
    }

    public String getDw() {
        return dw;
    }
}
