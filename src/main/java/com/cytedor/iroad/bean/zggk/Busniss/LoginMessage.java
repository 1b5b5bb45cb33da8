/*
 * Carries ten String values as a flat record, with one getter and one setter each and no logic
 * between them. Every value starts null and nothing checks format or presence, so callers must
 * handle null or empty strings themselves. Only the state field is lower case, giving getState and
 * setState, while the rest keep upper-case names such as getMSG.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

public class LoginMessage {

    private String MSG;
    private String ROLE;
    private String DLDQ;
    private String DQGYDW;
    private String DQGYDWMC;
    /**
     * The lower-case name gives the accessors getState and setState, matching the state field in
     * MessageBean and SdBean.
     */
    private String state;
    private String XTMC;
    private String RESOURCE;
    private String DQGYDWDJ;
    private String DLR;

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getROLE() {
        return ROLE;
    }

    public void setROLE(String ROLE) {
        this.ROLE = ROLE;
    }

    public String getDLDQ() {
        return DLDQ;
    }

    public void setDLDQ(String DLDQ) {
        this.DLDQ = DLDQ;
    }

    public String getDQGYDW() {
        return DQGYDW;
    }

    public void setDQGYDW(String DQGYDW) {
        this.DQGYDW = DQGYDW;
    }

    public String getDQGYDWMC() {
        return DQGYDWMC;
    }

    public void setDQGYDWMC(String DQGYDWMC) {
        this.DQGYDWMC = DQGYDWMC;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getXTMC() {
        return XTMC;
    }

    public void setXTMC(String XTMC) {
        this.XTMC = XTMC;
    }

    public String getRESOURCE() {
        return RESOURCE;
    }

    public void setRESOURCE(String RESOURCE) {
        this.RESOURCE = RESOURCE;
    }

    public String getDQGYDWDJ() {
        return DQGYDWDJ;
    }

    public void setDQGYDWDJ(String DQGYDWDJ) {
        this.DQGYDWDJ = DQGYDWDJ;
    }

    public String getDLR() {
        return DLR;
    }

    public void setDLR(String DLR) {
        this.DLR = DLR;
    }
}
