/*
 * Holds a state string and a list of MESSAGEDATABean records, each made of nine strings. The
 * nested record defines value equality over six of those strings, so records can be compared or
 * deduplicated in hash-based collections. CREATETIME, time and SFCK are left out of both equals
 * and hashCode. The list getter returns the stored ArrayList itself.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.ArrayList;

public class MessageBean {

    private String state;
    private ArrayList<MESSAGEDATABean> MESSAGEDATA;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<MESSAGEDATABean> getMESSAGEDATA() {
        return MESSAGEDATA;
    }

    public void setMESSAGEDATA(ArrayList<MESSAGEDATABean> MESSAGEDATA) {
        this.MESSAGEDATA = MESSAGEDATA;
    }

    public static class MESSAGEDATABean {

        private String CREATETIME;
        /**
         * The lower-case time field sits beside CREATETIME as a separate field; neither is derived
         * from the other here.
         */
        private String time;
        private String GYDW;
        private String TPDZ;
        private String GUID_OBJ;
        private String SFCK;
        private String TSBT;
        private String TSLX;
        private String TSNR;


        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGYDW() {
            return GYDW;
        }

        public void setGYDW(String GYDW) {
            this.GYDW = GYDW;
        }

        public String getTPDZ() {
            return TPDZ;
        }

        public void setTPDZ(String TPDZ) {
            this.TPDZ = TPDZ;
        }

        public String getGUID_OBJ() {
            return GUID_OBJ;
        }

        public void setGUID_OBJ(String GUID_OBJ) {
            this.GUID_OBJ = GUID_OBJ;
        }

        public String getSFCK() {
            return SFCK;
        }

        public void setSFCK(String SFCK) {
            this.SFCK = SFCK;
        }

        public String getTSBT() {
            return TSBT;
        }

        public void setTSBT(String TSBT) {
            this.TSBT = TSBT;
        }

        public String getTSLX() {
            return TSLX;
        }

        public void setTSLX(String TSLX) {
            this.TSLX = TSLX;
        }

        public String getTSNR() {
            return TSNR;
        }

        public void setTSNR(String TSNR) {
            this.TSNR = TSNR;
        }

        /**
         * Two records match when GUID_OBJ, TSBT, TSLX, TSNR, GYDW and TPDZ are each equal or both
         * null. For example, two records that differ only in SFCK compare equal, so adding both to
         * a HashSet keeps one.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a plain MESSAGEDATABean.
            if (o == null || getClass() != o.getClass()) return false;

            MESSAGEDATABean that = (MESSAGEDATABean) o;

            if (GUID_OBJ != null ? !GUID_OBJ.equals(that.GUID_OBJ) : that.GUID_OBJ != null)
                return false;
            if (TSBT != null ? !TSBT.equals(that.TSBT) : that.TSBT != null) return false;
            if (TSLX != null ? !TSLX.equals(that.TSLX) : that.TSLX != null) return false;
            if (TSNR != null ? !TSNR.equals(that.TSNR) : that.TSNR != null) return false;
            if (GYDW != null ? !GYDW.equals(that.GYDW) : that.GYDW != null) return false;
            return TPDZ != null ? TPDZ.equals(that.TPDZ) : that.TPDZ == null;
        }

        /**
         * Folds the same six fields in the same order as equals, with null counting as 0, so equal
         * records always hash alike. For example, if only GUID_OBJ is set, with hash h, the result
         * is h times 31 to the fifth power, wrapping on int overflow. With all six fields null the
         * result is 0.
         */
        @Override
        public int hashCode() {
            int result = GUID_OBJ != null ? GUID_OBJ.hashCode() : 0;
            result = 31 * result + (TSBT != null ? TSBT.hashCode() : 0);
            result = 31 * result + (TSLX != null ? TSLX.hashCode() : 0);
            result = 31 * result + (TSNR != null ? TSNR.hashCode() : 0);
            result = 31 * result + (GYDW != null ? GYDW.hashCode() : 0);
            result = 31 * result + (TPDZ != null ? TPDZ.hashCode() : 0);
            return result;
        }


    }


}
