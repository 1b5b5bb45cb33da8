package com.cytedor.iroad.orm;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_RzLog")
public class DbRzLog implements Serializable, Comparable<DbRzLog> {
    /**
     * Stays 0 until a DAO creates the row, when ORMLite writes the generated key back into this
     * field.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "json")
    private String json;
    @DatabaseField(columnName = "state")
    private String state;
    @DatabaseField(columnName = "userid")
    private String userid;
    @DatabaseField(columnName = "time")
    private String time;
    @DatabaseField(columnName = "unit")
    private String unit;
    @DatabaseField(columnName = "to_time")
    private String to_time;
    @DatabaseField(columnName = "path")
    private String path;
    @DatabaseField(columnName = "rzid")
    private String rzid;
    @DatabaseField(columnName = "picurl")
    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getRzid() {
        return rzid;
    }

    public void setRzid(String rzid) {
        this.rzid = rzid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTo_time() {
        return to_time;
    }

    public void setTo_time(String to_time) {
        this.to_time = to_time;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Alias of getUserid over the same userid field, so a value set through either setter is
     * returned by both getters.
     */
    public String getUser_id() {
        return userid;
    }

    public void setUser_id(String user_id) {
        this.userid = user_id;
    }

    @Override
    public int compareTo(@NonNull DbRzLog o) {
        // Longer state strings sort first. With this state of length 4 and the other of length 3,
        // i is 3 - 4 = -1, so this record comes before. Both states must be non-null, because
        // length() is called on each.
        int i = o.getState().length() - getState().length();
        if (i == 0) {
            if (o.getState().equals(getState())) {
                i = 0;
            } else if (o.getState().equals("未上传")) {
                i = 1;
            } else if (getState().equals("未上传")) {
                i = -1;
            } else {
                // Two different states of the same length, neither of them "未上传", fall back to
                // ascending String order.
                i = getState().compareTo(o.getState());
            }
        }
        return i;
    }
}
