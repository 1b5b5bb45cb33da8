/*
 * A flat holder of seven String fields with matching getters and setters and no nested lists;
 * unlike the other supplies beans, its status field is named STATE in upper case.
 */
package com.cytedor.iroad.bean.zggk.supplies;

public class UpDataBean {
    private String CREATOR;
    private String YJCL_GUID_OBJ;
    private String WZ_OR_SB_GUID_OBJ;
    private String WZZD_GUID_OBJ;
    private String F01;
    private String STATE;
    private String GYDWID;

    public String getCREATOR() {
        return CREATOR;
    }

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }

    public String getYJCL_GUID_OBJ() {
        return YJCL_GUID_OBJ;
    }

    public void setYJCL_GUID_OBJ(String YJCL_GUID_OBJ) {
        this.YJCL_GUID_OBJ = YJCL_GUID_OBJ;
    }

    public String getWZ_OR_SB_GUID_OBJ() {
        return WZ_OR_SB_GUID_OBJ;
    }

    public void setWZ_OR_SB_GUID_OBJ(String WZ_OR_SB_GUID_OBJ) {
        this.WZ_OR_SB_GUID_OBJ = WZ_OR_SB_GUID_OBJ;
    }

    public String getWZZD_GUID_OBJ() {
        return WZZD_GUID_OBJ;
    }

    public void setWZZD_GUID_OBJ(String WZZD_GUID_OBJ) {
        this.WZZD_GUID_OBJ = WZZD_GUID_OBJ;
    }

    public String getF01() {
        return F01;
    }

    /**
     * The parameter is lower-case f01, so the assignment reaches the field without this; renaming
     * the parameter to F01 would make the line assign the parameter to itself and leave the field
     * null.
     */
    public void setF01(String f01) {
        F01 = f01;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getGYDWID() {
        return GYDWID;
    }

    public void setGYDWID(String GYDWID) {
        this.GYDWID = GYDWID;
    }
}
