package com.cytedor.iroad.bean;

/**
 * One management unit of the organisation tree. OrganActivity posts the chosen one on the
 * EventBus, and the screens that opened it switch to that unit.
 */
public class OrganChildBean {

    private String GYDWID;
    private String GYDWMC;
    private String PARENTID;

    public OrganChildBean() {
    }

    public OrganChildBean(String GYDWID, String GYDWMC, String PARENTID) {
        this.GYDWID = GYDWID;
        this.GYDWMC = GYDWMC;
        this.PARENTID = PARENTID;
    }

    public String getGYDWID() {
        return GYDWID;
    }

    public void setGYDWID(String GYDWID) {
        this.GYDWID = GYDWID;
    }

    public String getGYDWMC() {
        return GYDWMC;
    }

    public void setGYDWMC(String GYDWMC) {
        this.GYDWMC = GYDWMC;
    }

    public void setPARENTID(String PARENTID) {
        this.PARENTID = PARENTID;
    }
}
