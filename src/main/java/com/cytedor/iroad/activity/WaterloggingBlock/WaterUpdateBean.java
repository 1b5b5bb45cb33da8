/*
 * Holds one report as plain String fields with getters and setters and no logic. The fields cover
 * the road, event name, FindDate and JIEDATE, direction, QDZH and ZDZH, DestroyType with SHLXGUID,
 * two amount-and-unit pairs, LoseMoney, TrafficAffect, department, a remark, Principal, QD and ZD
 * map coordinates, LocationDetail and a picture list. Amounts and money are stored as text, so any
 * parsing happens outside this class. It has a similar shape to BlockUpdateBean but declares its
 * own PICBean type.
 */
package com.cytedor.iroad.activity.WaterloggingBlock;

import java.util.ArrayList;

public class WaterUpdateBean {

    private String RoadCode;
    private String EventName;
    private String FindDate;
    private String JIEDATE;
    private String Direction;
    private String QDZH;
    private String ZDZH;
    private String DestroyType;
    private String SHLXGUID;
    /**
     * Each amount goes with the unit of the same number: DestroyAmount1 with MeteringUnit1, and
     * DestroyAmount2 with MeteringUnit2.
     */
    private String DestroyAmount1;
    private String MeteringUnit1;
    private String DestroyAmount2;
    private String MeteringUnit2;
    /**
     * Kept as text like every other field; this class enforces no number or currency format.
     */
    private String LoseMoney;
    private String TrafficAffect;
    private String DeptID;
    /**
     * Read and written through getBZ and setBZ rather than a REMARK-named accessor. Bean-style
     * code therefore sees the property BZ, while a field-based mapper uses REMARK.
     */
    private String REMARK;
    /**
     * Null until set; getPIC returns this same list object.
     */
    private ArrayList<PICBean> PIC;
    private String Principal;
    private String QDMapX;
    private String QDMapY;
    private String ZDMapX;
    private String ZDMapY;
    /**
     * Free text kept next to the coordinates; nothing here derives it from them.
     */
    private String LocationDetail;

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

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

    public String getLocationDetail() {
        return LocationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        LocationDetail = locationDetail;
    }

    public String getRoadCode() {
        return RoadCode;
    }

    public void setRoadCode(String roadCode) {
        RoadCode = roadCode;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public String getFindDate() {
        return FindDate;
    }

    public void setFindDate(String findDate) {
        FindDate = findDate;
    }

    public String getJIEDATE() {
        return JIEDATE;
    }

    public void setJIEDATE(String JIEDATE) {
        this.JIEDATE = JIEDATE;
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

    public String getDestroyType() {
        return DestroyType;
    }

    public void setDestroyType(String destroyType) {
        DestroyType = destroyType;
    }

    public String getSHLXGUID() {
        return SHLXGUID;
    }

    public void setSHLXGUID(String SHLXGUID) {
        this.SHLXGUID = SHLXGUID;
    }

    public String getDestroyAmount1() {
        return DestroyAmount1;
    }

    public void setDestroyAmount1(String destroyAmount1) {
        DestroyAmount1 = destroyAmount1;
    }

    public String getMeteringUnit1() {
        return MeteringUnit1;
    }

    public void setMeteringUnit1(String meteringUnit1) {
        MeteringUnit1 = meteringUnit1;
    }

    public String getDestroyAmount2() {
        return DestroyAmount2;
    }

    public void setDestroyAmount2(String destroyAmount2) {
        DestroyAmount2 = destroyAmount2;
    }

    public String getMeteringUnit2() {
        return MeteringUnit2;
    }

    public void setMeteringUnit2(String meteringUnit2) {
        MeteringUnit2 = meteringUnit2;
    }

    public String getLoseMoney() {
        return LoseMoney;
    }

    public void setLoseMoney(String loseMoney) {
        LoseMoney = loseMoney;
    }

    public String getTrafficAffect() {
        return TrafficAffect;
    }

    public void setTrafficAffect(String trafficAffect) {
        TrafficAffect = trafficAffect;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getBZ() {
        return REMARK;
    }

    public void setBZ(String BZ) {
        this.REMARK = BZ;
    }

    public ArrayList<PICBean> getPIC() {
        return PIC;
    }

    public void setPIC(ArrayList<PICBean> PIC) {
        this.PIC = PIC;
    }

    /**
     * A separate nested type from BlockUpdateBean.PICBean, although it has the same three string
     * fields, so a list of one cannot be passed where the other is expected.
     */
    public static class PICBean {
        private String PicFileName;
        private String PicFileType;
        /**
         * Picture content held as a String; this class neither encodes nor decodes it.
         */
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
