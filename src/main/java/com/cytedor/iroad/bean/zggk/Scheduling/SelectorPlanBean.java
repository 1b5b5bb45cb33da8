/*
 * Holds five strings that are set and read through accessors, with no validation on any of them.
 */
package com.cytedor.iroad.bean.zggk.Scheduling;

public class SelectorPlanBean {

    private String YJCLGUID;//应急处理GUID
    private String YJYAGUID;//应急预案GUID
    private String CZDW;//操作单位
    private String CZR;//操作人员
    private String CZSJ;//操作时间

    public String getYJCLGUID() {
        return YJCLGUID;
    }

    public void setYJCLGUID(String YJCLGUID) {
        this.YJCLGUID = YJCLGUID;
    }

    /**
     * The accessors use the name YJYUGUID while the field is YJYAGUID, so code going through
     * getters and setters must use YJYUGUID and code reading fields by name must use YJYAGUID.
     */
    public String getYJYUGUID() {
        return YJYAGUID;
    }

    public void setYJYUGUID(String YJYUGUID) {
        this.YJYAGUID = YJYUGUID;
    }

    public String getCZDW() {
        return CZDW;
    }

    public void setCZDW(String CZDW) {
        this.CZDW = CZDW;
    }

    public String getCZR() {
        return CZR;
    }

    public void setCZR(String CZR) {
        this.CZR = CZR;
    }

    public String getCZSJ() {
        return CZSJ;
    }

    public void setCZSJ(String CZSJ) {
        this.CZSJ = CZSJ;
    }
}
