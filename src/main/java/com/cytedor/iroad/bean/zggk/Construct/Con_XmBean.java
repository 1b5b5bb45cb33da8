/*
 * Holds one item as seven String fields with plain accessors. The only constructor takes five of
 * them, so id and HD start null and stay null until setId and setHD run.
 */
package com.cytedor.iroad.bean.zggk.Construct;

public class Con_XmBean {
    String id;
    String HD;
    String CZFAMC;
    String DW;
    String GCXM;
    String JSGS;
    String SL;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Arguments go in the order CZFAMC, DW, GCXM, JSGS, SL. Because every one is a String, the
     * compiler cannot catch a swapped pair.
     */
    public Con_XmBean(String CZFAMC, String DW, String GCXM, String JSGS, String SL) {
        this.CZFAMC = CZFAMC;
        this.DW = DW;
        this.GCXM = GCXM;
        this.JSGS = JSGS;
        this.SL = SL;
    }

    public String getCZFAMC() {
        return CZFAMC;
    }

    public void setCZFAMC(String CZFAMC) {
        this.CZFAMC = CZFAMC;
    }

    public String getDW() {
        return DW;
    }

    public void setDW(String DW) {
        this.DW = DW;
    }

    public String getGCXM() {
        return GCXM;
    }

    public void setGCXM(String GCXM) {
        this.GCXM = GCXM;
    }

    public String getJSGS() {
        return JSGS;
    }

    public void setJSGS(String JSGS) {
        this.JSGS = JSGS;
    }

    public String getSL() {
        return SL;
    }

    public void setSL(String SL) {
        this.SL = SL;
    }

    public String getHD() {
        return HD;
    }

    public void setHD(String HD) {
        this.HD = HD;
    }
}
