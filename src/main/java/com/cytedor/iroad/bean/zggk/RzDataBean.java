package com.cytedor.iroad.bean.zggk;

import java.util.List;

/**
 * Answer of the patrol log list: {"state","RZDATA":[{"RZID","XCSJ","GYDW"}]}.
 */
public class RzDataBean {
    private String state;
    private List<RZDATABean> RZDATA;

    public String getState() {
        return state;
    }

    public List<RZDATABean> getRZDATA() {
        return RZDATA;
    }

    public static class RZDATABean {
        private String RZID;
        private String XCSJ;
        private String GYDW;

        public String getRZID() {
            return RZID;
        }

        public String getXCSJ() {
            return XCSJ;
        }

        public String getGYDW() {
            return GYDW;
        }
    }
}
