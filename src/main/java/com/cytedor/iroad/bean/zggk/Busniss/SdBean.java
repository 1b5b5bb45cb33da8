/*
 * Holds a state string and an SDDATA list whose entries carry one string, F05. Accessors only
 * store and return references, so the list may be null until it is set.
 */
package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

public class SdBean {

    private String state;
    private List<SDDATABean> SDDATA;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<SDDATABean> getSDDATA() {
        return SDDATA;
    }

    public void setSDDATA(List<SDDATABean> SDDATA) {
        this.SDDATA = SDDATA;
    }

    public static class SDDATABean {

        private String F05;

        public String getF05() {
            return F05;
        }

        public void setF05(String F05) {
            this.F05 = F05;
        }
    }
}
