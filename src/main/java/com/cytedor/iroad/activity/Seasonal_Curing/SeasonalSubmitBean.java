package com.cytedor.iroad.activity.Seasonal_Curing;

import com.cytedor.iroad.activity.WaterloggingBlock.BlockUpdateBean;

import java.util.ArrayList;

/**
 * A new seasonal maintenance record as SaveJjxyh takes it (Gson writes the field names). Photos go
 * as base64 text in PIC.
 */
public class SeasonalSubmitBean {

    private String CREATOR;
    private String GYDW;
    private String GYDWMC;
    private String LXCODE;
    private String LXMC;
    private String WZFX;
    private String QDZH;
    private String ZDZH;
    private String GCXM;
    private String JLDW;
    private String SL;
    private String DJ;
    private String SBSJ;
    private String SBR;
    private ArrayList<PICBean> PIC;

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }

    public void setGYDW(String GYDW) {
        this.GYDW = GYDW;
    }

    public void setGYDWMC(String GYDWMC) {
        this.GYDWMC = GYDWMC;
    }

    public void setLXCODE(String LXCODE) {
        this.LXCODE = LXCODE;
    }

    public void setLXMC(String LXMC) {
        this.LXMC = LXMC;
    }

    public void setWZFX(String WZFX) {
        this.WZFX = WZFX;
    }

    public void setQDZH(String QDZH) {
        this.QDZH = QDZH;
    }

    public void setZDZH(String ZDZH) {
        this.ZDZH = ZDZH;
    }

    public void setGCXM(String GCXM) {
        this.GCXM = GCXM;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public void setSL(String SL) {
        this.SL = SL;
    }

    public void setDJ(String DJ) {
        this.DJ = DJ;
    }

    public void setSBSJ(String SBSJ) {
        this.SBSJ = SBSJ;
    }

    public void setSBR(String SBR) {
        this.SBR = SBR;
    }

    public void setPIC(ArrayList<PICBean> PIC) {
        this.PIC = PIC;
    }

    public static class PICBean extends BlockUpdateBean.PICBean {
    }
}
