package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_MessageHistory")
public class MessageHistory {

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "TSBT")
    private String TSBT;
    @DatabaseField(columnName = "TSNR")
    private String TSNR;
    @DatabaseField(columnName = "TPDZ")
    private String TPDZ;
    @DatabaseField(columnName = "TSLX")
    private String TSLX;
    @DatabaseField(columnName = "GYDW")
    private String GYDW;
    /**
     * Not part of equals or hashCode, so changing it on an object already held in a HashSet leaves
     * that object findable.
     */
    @DatabaseField(columnName = "SFCK")
    private String SFCK;
    @DatabaseField(columnName = "GUID_OBJ")
    private String GUID_OBJ;
    @DatabaseField(columnName = "time")
    private String time;
    @DatabaseField(columnName = "DLID")
    private String DLID;

    public String getDLID() {
        return DLID;
    }

    public void setDLID(String DLID) {
        this.DLID = DLID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTSBT() {
        return TSBT;
    }

    public void setTSBT(String TSBT) {
        this.TSBT = TSBT;
    }

    public String getTSNR() {
        return TSNR;
    }

    public void setTSNR(String TSNR) {
        this.TSNR = TSNR;
    }

    public String getTPDZ() {
        return TPDZ;
    }

    public void setTPDZ(String TPDZ) {
        this.TPDZ = TPDZ;
    }

    public String getTSLX() {
        return TSLX;
    }

    public void setTSLX(String TSLX) {
        this.TSLX = TSLX;
    }

    public String getSFCK() {
        return SFCK;
    }

    public void setSFCK(String SFCK) {
        this.SFCK = SFCK;
    }

    public String getGYDW() {
        return GYDW;
    }

    public void setGYDW(String GYDW) {
        this.GYDW = GYDW;
    }

    public String getGUID_OBJ() {
        return GUID_OBJ;
    }

    public void setGUID_OBJ(String GUID_OBJ) {
        this.GUID_OBJ = GUID_OBJ;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // MessageHistory even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        MessageHistory that = (MessageHistory) o;

        // Each field check is null-safe: two nulls match, a null and a non-null value do not, and
        // otherwise String.equals decides.
        if (TSBT != null ? !TSBT.equals(that.TSBT) : that.TSBT != null) return false;
        if (TSNR != null ? !TSNR.equals(that.TSNR) : that.TSNR != null) return false;
        if (TPDZ != null ? !TPDZ.equals(that.TPDZ) : that.TPDZ != null) return false;
        if (TSLX != null ? !TSLX.equals(that.TSLX) : that.TSLX != null) return false;
        if (GYDW != null ? !GYDW.equals(that.GYDW) : that.GYDW != null) return false;
        if (GUID_OBJ != null ? !GUID_OBJ.equals(that.GUID_OBJ) : that.GUID_OBJ != null)
            return false;
        return DLID != null ? DLID.equals(that.DLID) : that.DLID == null;

    }

    /**
     * Hashes exactly the seven fields that equals compares, in the same order, so equal objects
     * always get equal hashes. Changing any of them while the object sits in a hash-based
     * collection makes it unfindable there.
     */
    @Override
    public int hashCode() {
        // Worked case: with all seven fields null the result stays 0. With only DLID set to "a",
        // each step keeps 0 until the last, which gives 31 * 0 + 97 = 97.
        int result = TSBT != null ? TSBT.hashCode() : 0;
        result = 31 * result + (TSNR != null ? TSNR.hashCode() : 0);
        result = 31 * result + (TPDZ != null ? TPDZ.hashCode() : 0);
        result = 31 * result + (TSLX != null ? TSLX.hashCode() : 0);
        result = 31 * result + (GYDW != null ? GYDW.hashCode() : 0);
        result = 31 * result + (GUID_OBJ != null ? GUID_OBJ.hashCode() : 0);
        result = 31 * result + (DLID != null ? DLID.hashCode() : 0);
        return result;
    }
}
