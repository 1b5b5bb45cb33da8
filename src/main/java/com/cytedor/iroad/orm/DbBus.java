package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite row for table tb_ZgBusBendi: one local patrol log draft of a zg unit (userid holds the
 * unit id). blrz is the UpBusDataBean JSON of the draft.
 */
@DatabaseTable(tableName = "tb_ZgBusBendi")
public class DbBus implements Serializable {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "blrz")
    private String blrz;
    @DatabaseField(columnName = "userid")
    private String userid;

    public String getBlrz() {
        return blrz;
    }

    public void setBlrz(String blrz) {
        this.blrz = blrz;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
