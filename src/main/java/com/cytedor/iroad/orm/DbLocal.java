package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite row for table tb_Local: the whole LocalList answer of one zg unit (user_id holds the
 * unit id), kept for the offline lists.
 */
@DatabaseTable(tableName = "tb_Local")
public class DbLocal {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "json")
    private String json;
    @DatabaseField(columnName = "user_id")
    private String user_id;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
