package com.cytedor.iroad.orm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite row for table tb_ImageList: one photo of a locally kept disease record, found again by
 * the record's path (route), pno (stake) and type.
 */
@DatabaseTable(tableName = "tb_ImageList")
public class ImageList {
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "path")
    private String path;
    @DatabaseField(columnName = "pno")
    private String pno;
    @DatabaseField(columnName = "type")
    private String type;
    @DatabaseField(columnName = "image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public void setType(String type) {
        this.type = type;
    }
}
