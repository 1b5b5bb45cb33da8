package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite row for table tb_Patrol: one patrol event kept on the phone (Patrol_2lvActivity) until it
 * is uploaded. isUp: 1 uploaded, 0 kept only here; edit marks the record being edited; selected is
 * the list screen's check mark. Its photos are ParImageList rows.
 */
@DatabaseTable(tableName = "tb_Patrol")
public class Patrol implements Serializable {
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
    @DatabaseField(columnName = "time")
    private String time;
    @DatabaseField(columnName = "event")
    private String event;
    @DatabaseField(columnName = "startpno")
    private String startpno;
    @DatabaseField(columnName = "hor")
    private String hor;
    @DatabaseField(columnName = "number")
    private String number;
    @DatabaseField(columnName = "instruction")
    private String instruction;
    @DatabaseField(columnName = "money")
    private String money;
    @DatabaseField(columnName = "traffic")
    private String traffic;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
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

    public boolean isSelected() {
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
