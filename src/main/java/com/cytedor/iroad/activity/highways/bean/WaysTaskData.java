/*
 * Mutable holder of eight string properties with plain getters and setters, and no nested types,
 * list or state field. Every field starts null and is returned exactly as last set.
 */
package com.cytedor.iroad.activity.highways.bean;

public class WaysTaskData {

    /**
     * The accessors are declared in a different order than the fields, which has no effect on
     * behaviour. A new field is exposed as a property only once it has both a getter and a setter.
     */
    private String GUID_OBJ;
    private String JLDW;
    private String SJZT;
    private String YQWCSJ;
    private String SGDW;
    private String CREATOR;
    private String PFR;
    private String RWXDSJ;


    public String getGUID_OBJ() {
        return GUID_OBJ;
    }

    public void setGUID_OBJ(String GUID_OBJ) {
        this.GUID_OBJ = GUID_OBJ;
    }

    public String getYQWCSJ() {
        return YQWCSJ;
    }

    public void setYQWCSJ(String YQWCSJ) {
        this.YQWCSJ = YQWCSJ;
    }

    public String getRWXDSJ() {
        return RWXDSJ;
    }

    public void setRWXDSJ(String RWXDSJ) {
        this.RWXDSJ = RWXDSJ;
    }

    public String getCREATOR() {
        return CREATOR;
    }

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }

    public String getJLDW() {
        return JLDW;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public String getSGDW() {
        return SGDW;
    }

    public void setSGDW(String SGDW) {
        this.SGDW = SGDW;
    }

    public String getPFR() {
        return PFR;
    }

    public void setPFR(String PFR) {
        this.PFR = PFR;
    }

    public String getSJZT() {
        return SJZT;
    }

    public void setSJZT(String SJZT) {
        this.SJZT = SJZT;
    }

}
