package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite row for table tb_ZgConStructBendi: one local repair draft of a zg unit (userid holds the
 * unit id). constructinfo is a one-element JSON array of UpDataConBean.
 */
@DatabaseTable(tableName = "tb_ZgConStructBendi")
public class DbConStruct implements Serializable {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "constructinfo")
    private String constructinfo;
    @DatabaseField(columnName = "userid")
    private String userid;

    public String getConstructinfo() {
        return constructinfo;
    }

    public void setConstructinfo(String constructinfo) {
        this.constructinfo = constructinfo;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
