/*
 * Groups four strings, YJCLGUID, SBDW, SBR and SBSJ, behind plain getters and setters. Each starts
 * as null and comes back exactly as last set, with no format or presence check.
 */
package com.cytedor.iroad.bean.zggk.Scheduling;

public class SchUpDataBean {

    private String YJCLGUID;
    private String SBDW;
    private String SBR;
    private String SBSJ;

    public String getYJCLGUID() {
        return YJCLGUID;
    }

    public void setYJCLGUID(String YJCLGUID) {
        this.YJCLGUID = YJCLGUID;
    }

    public String getSBDW() {
        return SBDW;
    }

    public void setSBDW(String SBDW) {
        this.SBDW = SBDW;
    }

    public String getSBR() {
        return SBR;
    }

    public void setSBR(String SBR) {
        this.SBR = SBR;
    }

    public String getSBSJ() {
        return SBSJ;
    }

    public void setSBSJ(String SBSJ) {
        this.SBSJ = SBSJ;
    }
}
