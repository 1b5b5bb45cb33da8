package com.cytedor.iroad.activity.highways.bean;

import com.cytedor.iroad.activity.WaterloggingBlock.BlockUpdateBean;

import java.util.ArrayList;

/**
 * A new road-administration event as MobileSaveLz takes it (a list of these; Gson writes the field
 * names). Photos go as base64 text in PIC.
 */
public class HighWaysBean {

    private String DCR;
    private String DCSJ;
    private String GYDW;
    private String LXCODE;
    private String QDZH;
    private String SJLX;
    private String SJSM;
    private String WZFX;
    private ArrayList<PICBean> PIC;

    public void setDCR(String DCR) {
        this.DCR = DCR;
    }

    public void setDCSJ(String DCSJ) {
        this.DCSJ = DCSJ;
    }

    public void setGYDW(String GYDW) {
        this.GYDW = GYDW;
    }

    public void setLXCODE(String LXCODE) {
        this.LXCODE = LXCODE;
    }

    public void setQDZH(String QDZH) {
        this.QDZH = QDZH;
    }

    public void setSJLX(String SJLX) {
        this.SJLX = SJLX;
    }

    public void setSJSM(String SJSM) {
        this.SJSM = SJSM;
    }

    public void setWZFX(String WZFX) {
        this.WZFX = WZFX;
    }

    public void setPIC(ArrayList<PICBean> PIC) {
        this.PIC = PIC;
    }

    public static class PICBean extends BlockUpdateBean.PICBean {
    }
}
