/*
 * Holds a status string plus a list of YALISTBean records, each a set of five String fields with
 * plain getters and setters and no logic, validation or copying.
 */
package com.cytedor.iroad.bean.zggk.plan;

import java.util.ArrayList;

/**
 * 抢险预案
 */

public class PlanBean {
    private String state;
    /**
     * Null until setYALIST is called; the setter keeps the caller's list reference, so later
     * changes to that list show up through getYALIST.
     */
    private ArrayList<YALISTBean> YALIST;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<YALISTBean> getYALIST() {
        return YALIST;
    }

    public void setYALIST(ArrayList<YALISTBean> YALIST) {
        this.YALIST = YALIST;
    }

    public static class YALISTBean {
        private String YAGUID;
        private String YAMC;
        private String YADJ;
        private String YALX;
        /**
         * Every field here, YADJ included, is a String that defaults to null, whereas the
         * same-named YADJ in PlanBeanList is an int.
         */
        private String ZDRQ;

        public String getYAGUID() {
            return YAGUID;
        }

        public void setYAGUID(String YAGUID) {
            this.YAGUID = YAGUID;
        }

        public String getYAMC() {
            return YAMC;
        }

        public void setYAMC(String YAMC) {
            this.YAMC = YAMC;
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

        public String getZDRQ() {
            return ZDRQ;
        }

        public void setZDRQ(String ZDRQ) {
            this.ZDRQ = ZDRQ;
        }
    }
}
