/*
 * Holds a status string and a list of WZLISTBean records, each with five String fields and one int
 * field, WZLX; the class only stores and returns values and does no lookup between the id fields
 * and the name fields.
 */
package com.cytedor.iroad.bean.zggk.supplies;

import java.util.ArrayList;

public class SuppliesBean {
    private String state;
    /**
     * Null until set; the setter shares the caller's list rather than copying it.
     */
    private ArrayList<WZLISTBean> WZLIST;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<WZLISTBean> getWZLIST() {
        return WZLIST;
    }

    public void setWZLIST(ArrayList<WZLISTBean> WZLIST) {
        this.WZLIST = WZLIST;
    }

    public static class WZLISTBean {
        private String WZID;
        /**
         * WZLX is the only int field and reads 0 when never set, while its neighbour WZLXMC is a
         * String and stays null.
         */
        private int WZLX;
        private String WZLXMC;
        private String WZMC;

        private String ZDID;
        private String ZDMC;


        public String getZDID() {
            return ZDID;
        }

        public void setZDID(String ZDID) {
            this.ZDID = ZDID;
        }

        public String getZDMC() {
            return ZDMC;
        }

        public void setZDMC(String ZDMC) {
            this.ZDMC = ZDMC;
        }

        public String getWZID() {
            return WZID;
        }

        public void setWZID(String WZID) {
            this.WZID = WZID;
        }

        public int getWZLX() {
            return WZLX;
        }

        public void setWZLX(int WZLX) {
            this.WZLX = WZLX;
        }

        public String getWZLXMC() {
            return WZLXMC;
        }

        public void setWZLXMC(String WZLXMC) {
            this.WZLXMC = WZLXMC;
        }

        public String getWZMC() {
            return WZMC;
        }

        public void setWZMC(String WZMC) {
            this.WZMC = WZMC;
        }
    }
}
