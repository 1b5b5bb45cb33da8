/*
 * Holds one block report as plain fields with getters and setters and no logic. The fields cover
 * the road, event name, time values, direction, QDZH and ZDZH, department, ZDYYGUID,
 * LeadingOfficial, QD and ZD map coordinates, a remark and a list of attached pictures. Every
 * value, coordinates included, is a String, so any parsing or formatting happens in the code that
 * fills or reads it.
 */
package com.cytedor.iroad.activity.WaterloggingBlock;

import java.util.ArrayList;

public class BlockUpdateBean {

    private String RoadCode;
    private String EventName;
    private String FindTime;
    private String Direction;
    private String QDZH;
    private String ZDZH;
    private String DeptID;
    private String ZDYYGUID;
    private String LeadingOfficial;
    /**
     * Null until set; getPIC hands out this same list object, so changes made through it change
     * the bean.
     */
    private ArrayList<PICBean> PIC;
    /**
     * QD and ZD map points stored as X and Y text; nothing here checks that both halves of a pair
     * are set.
     */
    private String QDMapX;
    private String QDMapY;
    private String ZDMapX;
    private String ZDMapY;
    private String REMARK;
    private String StartTime;

    public String getQDMapX() {
        return QDMapX;
    }

    public void setQDMapX(String QDMapX) {
        this.QDMapX = QDMapX;
    }

    public String getQDMapY() {
        return QDMapY;
    }

    public void setQDMapY(String QDMapY) {
        this.QDMapY = QDMapY;
    }

    public String getZDMapX() {
        return ZDMapX;
    }

    public void setZDMapX(String ZDMapX) {
        this.ZDMapX = ZDMapX;
    }

    public String getZDMapY() {
        return ZDMapY;
    }

    public void setZDMapY(String ZDMapY) {
        this.ZDMapY = ZDMapY;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getStartTime() {
        return StartTime;
    }

    /**
     * Setters without "this." assign the capitalised field directly, which works because the
     * parameter name differs in case.
     */
    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public String getRoadCode() {
        return RoadCode;
    }

    public void setRoadCode(String roadCode) {
        RoadCode = roadCode;
    }

    /**
     * The FindDate accessors read and write the FindTime field. A field-based JSON mapper would
     * therefore use the key FindTime, while bean-style code sees the property FindDate.
     */
    public String getFindDate() {
        return FindTime;
    }

    public void setFindDate(String findDate) {
        FindTime = findDate;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getQDZH() {
        return QDZH;
    }

    public void setQDZH(String QDZH) {
        this.QDZH = QDZH;
    }

    public String getZDZH() {
        return ZDZH;
    }

    public void setZDZH(String ZDZH) {
        this.ZDZH = ZDZH;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getZDYYGUID() {
        return ZDYYGUID;
    }

    public void setZDYYGUID(String ZDYYGUID) {
        this.ZDYYGUID = ZDYYGUID;
    }

    public String getLeadingOfficial() {
        return LeadingOfficial;
    }

    public void setLeadingOfficial(String leadingOfficial) {
        LeadingOfficial = leadingOfficial;
    }

    public ArrayList<PICBean> getPIC() {
        return PIC;
    }

    public void setPIC(ArrayList<PICBean> PIC) {
        this.PIC = PIC;
    }

    /**
     * Nested picture entry whose data is a String rather than bytes, so any encoding is up to the
     * code that fills it.
     */
    public static class PICBean {
        private String PicFileName;
        private String PicFileType;
        private String PicDataBlob;

        public String getPicFileName() {
            return PicFileName;
        }

        public void setPicFileName(String PicFileName) {
            this.PicFileName = PicFileName;
        }

        public String getPicFileType() {
            return PicFileType;
        }

        public void setPicFileType(String PicFileType) {
            this.PicFileType = PicFileType;
        }

        public String getPicDataBlob() {
            return PicDataBlob;
        }

        public void setPicDataBlob(String PicDataBlob) {
            this.PicDataBlob = PicDataBlob;
        }
    }
}
