package com.cytedor.iroad.bean.zggk.Check;

/**
 * One acceptance as MobileYsjl takes it in its json parameter: the disease, the accepting unit and
 * the person.
 */
public class UpDataBean {
    private String BHGUID;
    private String YSDW;
    private String YSR;

    public void setBHGUID(String BHGUID) {
        this.BHGUID = BHGUID;
    }

    public void setYSDW(String YSDW) {
        this.YSDW = YSDW;
    }

    public void setYSR(String YSR) {
        this.YSR = YSR;
    }
}
