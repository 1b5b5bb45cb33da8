package com.cytedor.iroad.activity.disease;

import com.cytedor.iroad.activity.WaterloggingBlock.BlockUpdateBean;

import java.util.List;

/**
 * One disease as MobileUpdatebh takes it (the body is a list of these) and as a local draft keeps
 * it. LXCODE is the route id, BHMC the disease type's id, SHBW its category, QDZH the stake "km.m",
 * DCSJ yyyy-MM-dd HH:mm:ss.
 */
public class UPBean {

    private String CREATOR;
    private String DCR;
    private String LXCODE;
    private String DCSJ;
    private String DCLX;
    private String QDZH;
    private String WZFX;
    private String BHMC;
    private String SHBW;
    private String CZFAMC;
    private String FXDW;
    private String GYDW;
    private String SFJL;
    private List<PICBean> PIC;
    private List<CZFABean> CZFA;

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }

    public String getDCR() {
        return DCR;
    }

    public void setDCR(String DCR) {
        this.DCR = DCR;
    }

    public String getLXCODE() {
        return LXCODE;
    }

    public void setLXCODE(String LXCODE) {
        this.LXCODE = LXCODE;
    }

    public String getDCSJ() {
        return DCSJ;
    }

    public void setDCSJ(String DCSJ) {
        this.DCSJ = DCSJ;
    }

    public String getDCLX() {
        return DCLX;
    }

    public void setDCLX(String DCLX) {
        this.DCLX = DCLX;
    }

    public String getQDZH() {
        return QDZH;
    }

    public void setQDZH(String QDZH) {
        this.QDZH = QDZH;
    }

    public String getWZFX() {
        return WZFX;
    }

    public void setWZFX(String WZFX) {
        this.WZFX = WZFX;
    }

    public String getBHMC() {
        return BHMC;
    }

    public void setBHMC(String BHMC) {
        this.BHMC = BHMC;
    }

    public String getSHBW() {
        return SHBW;
    }

    public void setSHBW(String SHBW) {
        this.SHBW = SHBW;
    }

    public void setCZFAMC(String CZFAMC) {
        this.CZFAMC = CZFAMC;
    }

    public void setFXDW(String FXDW) {
        this.FXDW = FXDW;
    }

    public void setGYDW(String GYDW) {
        this.GYDW = GYDW;
    }

    public void setSFJL(String SFJL) {
        this.SFJL = SFJL;
    }

    public void setPIC(List<PICBean> PIC) {
        this.PIC = PIC;
    }

    public List<CZFABean> getCZFA() {
        return CZFA;
    }

    public void setCZFA(List<CZFABean> CZFA) {
        this.CZFA = CZFA;
    }

    /**
     * A photo as base64 JPEG text.
     */
    public static class PICBean extends BlockUpdateBean.PICBean {
    }

    /**
     * A project of the disposal plan, the same item the disease detail lists (the upload fills
     * GCXMID and JSGS).
     */
    public static class CZFABean extends BhDesBean.CZFADATABean {
    }
}
