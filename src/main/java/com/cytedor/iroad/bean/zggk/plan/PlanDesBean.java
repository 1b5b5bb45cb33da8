/*
 * Holds a status string and four lists: YAMXDATA, whose records carry String fields including the
 * ids XCGZZID, YJGZZID and YJZJID, and XCGZZDATA, YJGZZDATA and YJZJDATA, whose record types share
 * the same five String fields GYDW, LXDH, SZKS, XM and ZW. The outer class and all four nested
 * classes implement Serializable, so a whole instance can be written with Java serialization.
 * Nothing here links a YAMXDATA id to an entry in the other lists, so any such matching is left to
 * callers.
 */
package com.cytedor.iroad.bean.zggk.plan;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it and makes earlier serialized copies fail to deserialize.
 */
public class PlanDesBean implements Serializable {

    private String state;
    /**
     * Declared as the List interface, so serialization succeeds only if the list object actually
     * stored is itself serializable, as ArrayList is; a list type that is not would throw
     * NotSerializableException when the bean is written.
     */
    private List<XCGZZDATABean> XCGZZDATA;
    private List<YAMXDATABean> YAMXDATA;
    private List<YJGZZDATABean> YJGZZDATA;
    /**
     * Each list field is null until its setter runs, and the getters return that null rather than
     * an empty list.
     */
    private List<YJZJDATABean> YJZJDATA;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<XCGZZDATABean> getXCGZZDATA() {
        return XCGZZDATA;
    }

    public void setXCGZZDATA(List<XCGZZDATABean> XCGZZDATA) {
        this.XCGZZDATA = XCGZZDATA;
    }

    public List<YAMXDATABean> getYAMXDATA() {
        return YAMXDATA;
    }

    public void setYAMXDATA(List<YAMXDATABean> YAMXDATA) {
        this.YAMXDATA = YAMXDATA;
    }

    public List<YJGZZDATABean> getYJGZZDATA() {
        return YJGZZDATA;
    }

    public void setYJGZZDATA(List<YJGZZDATABean> YJGZZDATA) {
        this.YJGZZDATA = YJGZZDATA;
    }

    public List<YJZJDATABean> getYJZJDATA() {
        return YJZJDATA;
    }

    public void setYJZJDATA(List<YJZJDATABean> YJZJDATA) {
        this.YJZJDATA = YJZJDATA;
    }

    /**
     * Every nested class is static, so it can be created without an outer PlanDesBean, and each
     * must stay Serializable because serialization walks into every element of the outer lists.
     */
    public static class XCGZZDATABean implements Serializable{
        private String GYDW;
        private String LXDH;
        private String SZKS;
        private String XM;
        private String ZW;

        public String getGYDW() {
            return GYDW;
        }

        public void setGYDW(String GYDW) {
            this.GYDW = GYDW;
        }

        public String getLXDH() {
            return LXDH;
        }

        public void setLXDH(String LXDH) {
            this.LXDH = LXDH;
        }

        public String getSZKS() {
            return SZKS;
        }

        public void setSZKS(String SZKS) {
            this.SZKS = SZKS;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getZW() {
            return ZW;
        }

        public void setZW(String ZW) {
            this.ZW = ZW;
        }
    }

    public static class YAMXDATABean implements Serializable{
        private String DISPLAYNAME;
        private String SXRQ;
        private String XCGZZID;
        private String YABH;
        private String YADJ;
        private String YALX;
        private String YAMC;
        private String YJGZZID;
        private String YJZJID;
        /**
         * All ten fields are Strings, SXRQ and YADJ included, so no date or number format is
         * checked when they are set.
         */
        private String REMARK;


        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getDISPLAYNAME() {
            return DISPLAYNAME;
        }

        public void setDISPLAYNAME(String DISPLAYNAME) {
            this.DISPLAYNAME = DISPLAYNAME;
        }

        public String getSXRQ() {
            return SXRQ;
        }

        public void setSXRQ(String SXRQ) {
            this.SXRQ = SXRQ;
        }

        public String getXCGZZID() {
            return XCGZZID;
        }

        public void setXCGZZID(String XCGZZID) {
            this.XCGZZID = XCGZZID;
        }

        public String getYABH() {
            return YABH;
        }

        public void setYABH(String YABH) {
            this.YABH = YABH;
        }

        public String getYADJ() {
            return YADJ;
        }

        public void setYADJ(String YADJ) {
            this.YADJ = YADJ;
        }

        public String getYALX() {
            return YALX;
        }

        public void setYALX(String YALX) {
            this.YALX = YALX;
        }

        public String getYAMC() {
            return YAMC;
        }

        public void setYAMC(String YAMC) {
            this.YAMC = YAMC;
        }

        public String getYJGZZID() {
            return YJGZZID;
        }

        public void setYJGZZID(String YJGZZID) {
            this.YJGZZID = YJGZZID;
        }

        public String getYJZJID() {
            return YJZJID;
        }

        public void setYJZJID(String YJZJID) {
            this.YJZJID = YJZJID;
        }
    }

    /**
     * Has the same five String fields as XCGZZDATABean and YJZJDATABean, yet the three are
     * unrelated types, so a change to one record shape must be repeated by hand in the others if
     * they are meant to match.
     */
    public static class YJGZZDATABean implements Serializable{
        private String GYDW;
        private String LXDH;
        private String SZKS;
        private String XM;
        private String ZW;

        public String getGYDW() {
            return GYDW;
        }

        public void setGYDW(String GYDW) {
            this.GYDW = GYDW;
        }

        public String getLXDH() {
            return LXDH;
        }

        public void setLXDH(String LXDH) {
            this.LXDH = LXDH;
        }

        public String getSZKS() {
            return SZKS;
        }

        public void setSZKS(String SZKS) {
            this.SZKS = SZKS;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getZW() {
            return ZW;
        }

        public void setZW(String ZW) {
            this.ZW = ZW;
        }
    }

    /**
     * Like the other two record types, its getters and setters only store and return references,
     * with no trimming or null checks.
     */
    public static class YJZJDATABean implements Serializable{
        private String GYDW;
        private String LXDH;
        private String SZKS;
        private String XM;
        private String ZW;

        public String getGYDW() {
            return GYDW;
        }

        public void setGYDW(String GYDW) {
            this.GYDW = GYDW;
        }

        public String getLXDH() {
            return LXDH;
        }

        public void setLXDH(String LXDH) {
            this.LXDH = LXDH;
        }

        public String getSZKS() {
            return SZKS;
        }

        public void setSZKS(String SZKS) {
            this.SZKS = SZKS;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getZW() {
            return ZW;
        }

        public void setZW(String ZW) {
            this.ZW = ZW;
        }
    }
}
