package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_diseasetype")
public class DiseaseType {
    /**
     * The only non-text column. ORMLite assigns it on insert, so its value is 0 on objects that
     * have not yet been created through a DAO.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "categorycode")
    private String categorycode;
    @DatabaseField(columnName = "dldw")
    private String dldw;
    @DatabaseField(columnName = "bhlx")
    private String bhlx;
    @DatabaseField(columnName = "bhlxid")
    private String bhlxid;
    @DatabaseField(columnName = "czfamc")
    private String czfamc;
    @DatabaseField(columnName = "xmid")
    private String xmid;
    @DatabaseField(columnName = "xmmc")
    private String xmmc;
    @DatabaseField(columnName = "sfjl")
    private String sfjl;


    public String getSfjl() {
        return sfjl;
    }

    public void setSfjl(String sfjl) {
        this.sfjl = sfjl;
    }

    public String getCategorycode() {
        return categorycode;
    }

    public void setCategorycode(String categorycode) {
        this.categorycode = categorycode;
    }

    public String getDldw() {
        return dldw;
    }

    public void setDldw(String dldw) {
        this.dldw = dldw;
    }

    public String getBhlx() {
        return bhlx;
    }

    public void setBhlx(String bhlx) {
        this.bhlx = bhlx;
    }

    public String getBhlxid() {
        return bhlxid;
    }

    public void setBhlxid(String bhlxid) {
        this.bhlxid = bhlxid;
    }

    public String getCzfamc() {
        return czfamc;
    }

    public void setCzfamc(String czfamc) {
        this.czfamc = czfamc;
    }

    public String getXmid() {
        return xmid;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    /**
     * After a DAO create call this returns the key the database generated. A row read back from
     * the table carries its stored key.
     */
    public int getId() {

        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
