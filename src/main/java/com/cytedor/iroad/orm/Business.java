package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite row for table tb_Business: one disease record collected on the phone
 * (BusinessGatherActivity) until it is uploaded. isUp: 1 uploaded, 0 kept only here; edit marks
 * the record being edited;
 * selected is the list screen's check mark. Its photos are ImageList rows.
 */
@DatabaseTable(tableName = "tb_Business")
public class Business implements Serializable {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "province")
    private String province;
    @DatabaseField(columnName = "user_id")
    private String user_id;
    @DatabaseField(columnName = "path")
    private String path;
    @DatabaseField(columnName = "orientation")
    private String orientation;
    @DatabaseField(columnName = "weather")
    private String weather;
    @DatabaseField(columnName = "time")
    private String time;
    @DatabaseField(columnName = "startpno")
    private String startpno;
    @DatabaseField(columnName = "hor")
    private String hor;
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "number")
    private String number;
    @DatabaseField(columnName = "description")
    private String description;
    @DatabaseField(columnName = "image")
    private String image;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "unit")
    private String unit;
    @DatabaseField(columnName = "selected")
    private boolean selected;
    @DatabaseField(columnName = "edit")
    private boolean edit;
    @DatabaseField(columnName = "isUp")
    private int isUp;

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartpno() {
        return startpno;
    }

    public void setStartpno(String startpno) {
        this.startpno = startpno;
    }

    public String getHor() {
        return hor;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getIsUp() {
        return isUp;
    }

    public void setIsUp(int isUp) {
        this.isUp = isUp;
    }
}
