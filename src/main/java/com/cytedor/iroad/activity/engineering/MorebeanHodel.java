/*
 * A plain record that pairs the string gydwid with the display name CNAME; MoreSoBaseAdepert reads
 * CNAME for each row.
 */
package com.cytedor.iroad.activity.engineering;

/*   数据的实体类  */
public class MorebeanHodel {
    /**
     * Both fields stay null after the no-argument constructor until they are set.
     */
    private String gydwid , CNAME ;

    public MorebeanHodel() {
    }

    public MorebeanHodel(String gydwid, String CNAME) {
        this.gydwid = gydwid;
        this.CNAME = CNAME;
    }

    public void setGydwid(String gydwid) {
        this.gydwid = gydwid;
    }

    public void setCNAME(String CNAME) {
        this.CNAME = CNAME;
    }

    public String getGydwid() {
        return gydwid;
    }

    public String getCNAME() {
        return CNAME;
    }
}
