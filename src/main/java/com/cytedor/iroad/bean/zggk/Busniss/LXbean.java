package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

/**
 * The unit's route sections as the sync stores them under the pref "LXData":
 * {"lddata":[{"LDMC":"G105 0-120.5","LXID","LDID"}]}. LDMC is the route code and its stake range.
 */
public class LXbean {

    private List<LddataBean> lddata;

    public List<LddataBean> getLddata() {
        return lddata;
    }

    public static class LddataBean {

        private String LDMC;
        private String LXID;
        private String LDID;

        public String getLDMC() {
            return LDMC;
        }

        public String getLXID() {
            return LXID;
        }

        public String getLDID() {
            return LDID;
        }
    }
}
