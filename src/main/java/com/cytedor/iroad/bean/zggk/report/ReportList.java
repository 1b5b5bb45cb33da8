/*
 * Holds a status string and a list of SJJZLISTBean records, each with four String fields and plain
 * accessors; nothing here parses or checks any of them.
 */
package com.cytedor.iroad.bean.zggk.report;

import java.util.ArrayList;

public class ReportList {
    private String state;
    /**
     * Null until set; setSJJZLIST keeps the given list reference instead of copying it, so caller
     * and bean share one list.
     */
    private ArrayList<SJJZLISTBean> SJJZLIST;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<SJJZLISTBean> getSJJZLIST() {
        return SJJZLIST;
    }

    public void setSJJZLIST(ArrayList<SJJZLISTBean> SJJZLIST) {
        this.SJJZLIST = SJJZLIST;
    }

    public static class SJJZLISTBean {
        private String DISPLAYNAME;
        /**
         * CREATETIME is a String, so any sorting on it compares text rather than time, and no
         * format is enforced here.
         */
        private String CREATETIME;
        private String F01;
        private String PIC;

        public String getDISPLAYNAME() {
            return DISPLAYNAME;
        }

        public void setDISPLAYNAME(String DISPLAYNAME) {
            this.DISPLAYNAME = DISPLAYNAME;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getF01() {
            return F01;
        }

        public void setF01(String F01) {
            this.F01 = F01;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }
    }
}
