/*
 * Holds a status string and a list of WZDATABean records, each with three String fields and an int
 * WZSL, exposed through plain getters and setters.
 */
package com.cytedor.iroad.bean.zggk.supplies;

import java.util.ArrayList;

public class SuppliesBeanList {
    private String state;
    /**
     * Null until setWZDATA is called, and the getter returns that null rather than an empty list.
     */
    private ArrayList<WZDATABean> WZDATA;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<WZDATABean> getWZDATA() {
        return WZDATA;
    }

    public void setWZDATA(ArrayList<WZDATABean> WZDATA) {
        this.WZDATA = WZDATA;
    }

    public static class WZDATABean {
        private String WZMC;
        /**
         * Being a primitive int, WZSL cannot be null; an unset value reads 0, and a negative value
         * is accepted, since the setter has no checks.
         */
        private int WZSL;
        private String WZDW;
        private String ZDMC;

        public String getWZMC() {
            return WZMC;
        }

        public void setWZMC(String WZMC) {
            this.WZMC = WZMC;
        }

        public int getWZSL() {
            return WZSL;
        }

        public void setWZSL(int WZSL) {
            this.WZSL = WZSL;
        }

        public String getWZDW() {
            return WZDW;
        }

        public void setWZDW(String WZDW) {
            this.WZDW = WZDW;
        }

        public String getZDMC() {
            return ZDMC;
        }

        public void setZDMC(String ZDMC) {
            this.ZDMC = ZDMC;
        }
    }
}
