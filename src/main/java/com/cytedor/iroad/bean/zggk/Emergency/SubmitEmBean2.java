/*
 * Holds the same twenty-one String fields and picture list as SubmitEmBean, plus GUID_OBJ, all
 * through plain accessors that store values as given. Every field, the list included, is null
 * until its setter runs, so any field left unset stays null in the instance.
 */
package com.cytedor.iroad.bean.zggk.Emergency;

import java.util.List;

public class SubmitEmBean2 {

    private String CLLX;
    private String CPHM;
    private String F01;
    private String F02;
    private String F04;
    private String F05;
    private String F06;
    private String F07;
    private String F08;
    private String F09;
    private String F13;
    /**
     * The only member this class has that SubmitEmBean lacks. SubmitListBean.YJCLDATABean also has
     * a String GUID_OBJ, so this one value carries across between the two types with no
     * conversion.
     */
    private String GUID_OBJ;
    private String GYDWID;
    private String QSSL;
    private String REMARK;
    private String SSSH;
    private String STATE;
    private String SWSL;
    /**
     * TQ is a String both here and in SubmitListBean.YJCLDATABean. By contrast, the eight fields
     * SubmitEmBean marks as ints in that class are still Strings here and need parsing when
     * carried over.
     */
    private String TQ;
    private String TXYXQK;
    private String XINGSFX;
    private String ZSSL;

    /**
     * The setter keeps the caller's List reference, not a copy, so adding or removing entries
     * afterwards changes what getPIC returns.
     */
    private List<PICBean> PIC;

    public String getGUID_OBJ() {
        return GUID_OBJ;
    }

    public void setGUID_OBJ(String GUID_OBJ) {
        this.GUID_OBJ = GUID_OBJ;
    }

    public String getTQ() {
        return TQ;
    }

    public void setTQ(String TQ) {
        this.TQ = TQ;
    }

    public String getCLLX() {
        return CLLX;
    }

    public void setCLLX(String CLLX) {
        this.CLLX = CLLX;
    }

    public String getCPHM() {
        return CPHM;
    }

    public void setCPHM(String CPHM) {
        this.CPHM = CPHM;
    }

    public String getF01() {
        return F01;
    }

    public void setF01(String F01) {
        this.F01 = F01;
    }

    public String getF02() {
        return F02;
    }

    public void setF02(String F02) {
        this.F02 = F02;
    }

    public String getF04() {
        return F04;
    }

    public void setF04(String F04) {
        this.F04 = F04;
    }

    public String getF05() {
        return F05;
    }

    public void setF05(String F05) {
        this.F05 = F05;
    }

    public String getF06() {
        return F06;
    }

    public void setF06(String F06) {
        this.F06 = F06;
    }

    public String getF07() {
        return F07;
    }

    public void setF07(String F07) {
        this.F07 = F07;
    }

    public String getF08() {
        return F08;
    }

    public void setF08(String F08) {
        this.F08 = F08;
    }

    public String getF09() {
        return F09;
    }

    public void setF09(String F09) {
        this.F09 = F09;
    }

    public String getF13() {
        return F13;
    }

    public void setF13(String F13) {
        this.F13 = F13;
    }

    public String getGYDWID() {
        return GYDWID;
    }

    public void setGYDWID(String GYDWID) {
        this.GYDWID = GYDWID;
    }

    public String getQSSL() {
        return QSSL;
    }

    public void setQSSL(String QSSL) {
        this.QSSL = QSSL;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getSSSH() {
        return SSSH;
    }

    public void setSSSH(String SSSH) {
        this.SSSH = SSSH;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getSWSL() {
        return SWSL;
    }

    public void setSWSL(String SWSL) {
        this.SWSL = SWSL;
    }

    public String getTXYXQK() {
        return TXYXQK;
    }

    public void setTXYXQK(String TXYXQK) {
        this.TXYXQK = TXYXQK;
    }

    public String getXINGSFX() {
        return XINGSFX;
    }

    public void setXINGSFX(String XINGSFX) {
        this.XINGSFX = XINGSFX;
    }

    public String getZSSL() {
        return ZSSL;
    }

    public void setZSSL(String ZSSL) {
        this.ZSSL = ZSSL;
    }

    public List<PICBean> getPIC() {
        return PIC;
    }

    public void setPIC(List<PICBean> PIC) {
        this.PIC = PIC;
    }

    /**
     * Separate from SubmitEmBean.PICBean despite identical fields. Code that fills this list must
     * create this exact type, since the two nested classes are not related.
     */
    public static class PICBean {
        private String PicDataBlob;
        private String PicFileName;
        private String PicFileType;

        public String getPicDataBlob() {
            return PicDataBlob;
        }

        public void setPicDataBlob(String PicDataBlob) {
            this.PicDataBlob = PicDataBlob;
        }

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
    }
}
