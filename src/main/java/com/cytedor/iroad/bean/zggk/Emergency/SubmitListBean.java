/*
 * Wraps the list YJCLDATA, each entry a YJCLDATABean record built from Strings and ints with plain
 * accessors and no checks. Compared with the SubmitEmBean types, a record here adds MODIFYTIME and
 * YJDJ, has no F08, has no picture list, and stores eight fields as ints rather than Strings. The
 * outer list is null until setYJCLDATA is called, so a caller that iterates it has to handle that
 * case.
 */
package com.cytedor.iroad.bean.zggk.Emergency;

import java.util.List;

public class SubmitListBean {

    /**
     * The setter stores the caller's list reference, and the getter returns it for direct changes.
     */
    private List<YJCLDATABean> YJCLDATA;

    public List<YJCLDATABean> getYJCLDATA() {
        return YJCLDATA;
    }

    public void setYJCLDATA(List<YJCLDATABean> YJCLDATA) {
        this.YJCLDATA = YJCLDATA;
    }

    /**
     * Static nested, so records can be created and filled without a SubmitListBean instance and
     * added to YJCLDATA afterwards.
     */
    public static class YJCLDATABean {

        /**
         * Stays a String, matching GUID_OBJ in SubmitEmBean2, so it can be copied straight across
         * with no parsing.
         */
        private String GUID_OBJ;
        /**
         * A plain String with no date handling in this class. Any ordering or comparison has to be
         * done by the caller on the text itself.
         */
        private String MODIFYTIME;
        private String CLLX;
        private String CPHM;
        private String F01;
        private String F02;
        /**
         * The int fields F04, F05, F13, QSSL, SSSH, STATE, SWSL and ZSSL default to 0, not null. A
         * record whose value was never set therefore reads the same as one explicitly set to 0,
         * and callers cannot tell the two apart from the getter.
         */
        private int F04;
        private int F05;
        private String F06;
        private String F07;
        private String F09;
        private String GYDWID;
        private int F13;
        private String XINGSFX;
        private int QSSL;
        private String REMARK;
        private int SSSH;
        /**
         * STATE is an int here, so filling it from SubmitEmBean's String STATE needs
         * Integer.parseInt. That call throws NumberFormatException when the String is null or not
         * a whole number, for example "" or "1.0".
         */
        private int STATE;
        private int SWSL;
        private String TQ;
        private String TXYXQK;
        /**
         * YJDJ appears in neither SubmitEmBean nor SubmitEmBean2, so when a record is built from
         * either of them this field stays null unless set separately.
         */
        private String YJDJ;
        private int ZSSL;

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public void setGUID_OBJ(String GUID_OBJ) {
            this.GUID_OBJ = GUID_OBJ;
        }

        public String getMODIFYTIME() {
            return MODIFYTIME;
        }

        public void setMODIFYTIME(String MODIFYTIME) {
            this.MODIFYTIME = MODIFYTIME;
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

        public int getF04() {
            return F04;
        }

        public void setF04(int F04) {
            this.F04 = F04;
        }

        public int getF05() {
            return F05;
        }

        public void setF05(int F05) {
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

        public String getF09() {
            return F09;
        }

        public void setF09(String F09) {
            this.F09 = F09;
        }

        public String getGYDWID() {
            return GYDWID;
        }

        public void setGYDWID(String GYDWID) {
            this.GYDWID = GYDWID;
        }

        public int getF13() {
            return F13;
        }

        public void setF13(int F13) {
            this.F13 = F13;
        }

        public String getXINGSFX() {
            return XINGSFX;
        }

        public void setXINGSFX(String XINGSFX) {
            this.XINGSFX = XINGSFX;
        }

        public String getCPHM() {
            return CPHM;
        }

        public void setCPHM(String CPHM) {
            this.CPHM = CPHM;
        }

        public String getCLLX() {
            return CLLX;
        }

        public void setCLLX(String CLLX) {
            this.CLLX = CLLX;
        }

        public int getSWSL() {
            return SWSL;
        }

        public void setSWSL(int SWSL) {
            this.SWSL = SWSL;
        }

        public int getZSSL() {
            return ZSSL;
        }

        public void setZSSL(int ZSSL) {
            this.ZSSL = ZSSL;
        }

        public int getQSSL() {
            return QSSL;
        }

        public void setQSSL(int QSSL) {
            this.QSSL = QSSL;
        }

        public int getSSSH() {
            return SSSH;
        }

        public void setSSSH(int SSSH) {
            this.SSSH = SSSH;
        }

        public String getTXYXQK() {
            return TXYXQK;
        }

        public void setTXYXQK(String TXYXQK) {
            this.TXYXQK = TXYXQK;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getTQ() {
            return TQ;
        }

        public void setTQ(String TQ) {
            this.TQ = TQ;
        }

        public String getYJDJ() {
            return YJDJ;
        }

        public void setYJDJ(String YJDJ) {
            this.YJDJ = YJDJ;
        }

        public int getSTATE() {
            return STATE;
        }

        public void setSTATE(int STATE) {
            this.STATE = STATE;
        }
    }
}
