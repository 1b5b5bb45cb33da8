package com.cytedor.iroad.bean.zggk;

/**
 * An id, a name and a parent id: a unit of the tree, and in the same form a route, a disease type
 * or a patrol item in the pickers.
 */
public class OrganBean {

    private String GYDWID;
    private String GYDWMC;
    private String PARENTID;

    public OrganBean(String GYDWID, String GYDWMC, String PARENTID) {
        this.GYDWID = GYDWID;
        this.GYDWMC = GYDWMC;
        this.PARENTID = PARENTID;
    }

    public String getGYDWID() {
        return GYDWID;
    }

    public String getGYDWMC() {
        return GYDWMC;
    }

    public String getPARENTID() {
        return PARENTID;
    }
}
