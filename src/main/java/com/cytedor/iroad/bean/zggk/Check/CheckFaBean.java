/*
 * Holds one record of nine String fields, read and written through plain getters and setters that
 * store and return values exactly as given, null included, with no checks or parsing. There is no
 * no-argument constructor, so an instance can only be built through one of the two positional
 * constructors below.
 */
package com.cytedor.iroad.bean.zggk.Check;

public class CheckFaBean {
    /**
     * These fields have no access modifier, so any class in the same package can read or overwrite
     * them directly and skip the setters.
     */
    String mc;
    String famc;
    String SGDW;
    String gcxm;
    String gcxmid;
    String jsgs;
    String sl;
    String dw;
    String HD;

    public String getHD() {
        return HD;
    }

    public void setHD(String HD) {
        this.HD = HD;
    }

    /**
     * Fills eight fields in parameter order and leaves HD null, so getHD returns null until setHD
     * is called. Use the nine-argument form when HD is known up front.
     */
    public CheckFaBean(String mc, String famc, String SGDW, String gcxm, String gcxmid, String jsgs, String sl, String dw) {
        this.mc = mc;
        this.famc = famc;
        this.SGDW = SGDW;
        this.gcxm = gcxm;
        this.gcxmid = gcxmid;
        this.jsgs = jsgs;
        this.sl = sl;
        this.dw = dw;
    }

    /**
     * Same as the eight-argument form, but also sets HD from the last argument. All arguments are
     * Strings, so passing two of them in swapped order still compiles and stores each value in the
     * wrong field.
     */
    public CheckFaBean(String mc, String famc, String SGDW, String gcxm, String gcxmid, String jsgs, String sl, String dw,String hd) {
        this.mc = mc;
        this.famc = famc;
        this.SGDW = SGDW;
        this.gcxm = gcxm;
        this.gcxmid = gcxmid;
        this.jsgs = jsgs;
        this.sl = sl;
        this.dw = dw;
        this.HD=hd;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getGcxm() {
        return gcxm;
    }

    public void setGcxm(String gcxm) {
        this.gcxm = gcxm;
    }

    public String getGcxmid() {
        return gcxmid;
    }

    public void setGcxmid(String gcxmid) {
        this.gcxmid = gcxmid;
    }

    public String getJsgs() {
        return jsgs;
    }

    public void setJsgs(String jsgs) {
        this.jsgs = jsgs;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getFamc() {
        return famc;
    }

    public void setFamc(String famc) {
        this.famc = famc;
    }

    public String getSGDW() {
        return SGDW;
    }

    public void setSGDW(String SGDW) {
        this.SGDW = SGDW;
    }
}
