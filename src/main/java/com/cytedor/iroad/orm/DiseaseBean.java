package com.cytedor.iroad.orm;

import android.support.annotation.NonNull;

import com.cytedor.iroad.utils.JsonUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "tb_DiseaseBean")
public class DiseaseBean implements Serializable,Comparable<DiseaseBean> {
    /**
     * Stays 0 until a DAO creates the row, at which point ORMLite fills in the generated key.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "json")
    private String json;
    @DatabaseField(columnName = "state")
    private String state;
    @DatabaseField(columnName = "time")
    private String time;
    @DatabaseField(columnName = "path")
    private String path;
    @DatabaseField(columnName = "userid")
    private String userid;
    @DatabaseField(columnName = "tjPoint")
    private String tjPoint;
    @DatabaseField(columnName = "sdPoint")
    private String sdPoint;
    /**
     * Secondary sort key for compareTo. It is parsed into a Date with JsonUtil.stringToDate rather
     * than compared as text, and the separate time column plays no part in ordering.
     */
    @DatabaseField(columnName = "selectertime")
    private String selectertime;
    @DatabaseField(columnName = "picUrl")
    private String picUrl;
    @DatabaseField(columnName = "BHID")
    private String BHID;
    @DatabaseField(columnName = "type")
    private String type;


    public String getBHID() {
        return BHID;
    }

    public void setBHID(String BHID) {
        this.BHID = BHID;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSelectertime() {
        return selectertime;
    }

    public void setSelectertime(String selectertime) {
        this.selectertime = selectertime;
    }

    public String getTjPoint() {
        return tjPoint;
    }

    public void setTjPoint(String tjPoint) {
        this.tjPoint = tjPoint;
    }

    public String getSdPoint() {
        return sdPoint;
    }

    public void setSdPoint(String sdPoint) {
        this.sdPoint = sdPoint;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int compareTo(@NonNull DiseaseBean o1) {
        // With this state of length 3 and o1's of length 5, i = 5 - 3 = 2, so this record sorts
        // after o1. Only equal lengths reach the date comparison.
        int i = o1.getState().length() - this.getState().length();
        if (i == 0) {
            // Whether or not o1's state is "未上传", ties are broken the same way.
            // date2.compareTo(date1) is positive when this record's selectertime is earlier, which
            // puts newer records first.
            if (o1.getState().equals("未上传")) {
                Date date2 = JsonUtil.stringToDate(o1.getSelectertime());
                Date date1 = JsonUtil.stringToDate(this.getSelectertime());
                i = date2.compareTo(date1);
            } else {
                Date date2 = JsonUtil.stringToDate(o1.getSelectertime());
                Date date1 = JsonUtil.stringToDate(this.getSelectertime());
                i = date2.compareTo(date1);
            }
        }
        return i;
    }

}
