package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite row for table tb_ParImageList: one photo (a local file path) of a saved Patrol. It has no
 * patrol id: the patrol screens find a record's photos by the columns they share with it (path,
 * orientation, event, pno = the patrol's startpno, hor; name and traffic are queried too).
 */
@DatabaseTable(tableName = "tb_ParImageList")
public class ParImageList {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "path")
    private String path;
    @DatabaseField(columnName = "orientation")
    private String orientation;
    @DatabaseField(columnName = "event")
    private String event;
    @DatabaseField(columnName = "pno")
    private String pno;
    @DatabaseField(columnName = "hor")
    private String hor;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "traffic")
    private String traffic;
    @DatabaseField(columnName = "image")
    private String image;

    public void setPath(String path) {
        this.path = path;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
