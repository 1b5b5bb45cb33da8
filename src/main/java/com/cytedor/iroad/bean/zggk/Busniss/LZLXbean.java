package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

/**
 * The routes kept in pref LZLXData, as the callers wrap them: {"lxdata": [{"LXMC", "LXID"}, ...]}.
 */
public class LZLXbean {

    private List<LxdataBean> lxdata;

    public List<LxdataBean> getLxdata() {
        return lxdata;
    }

    public static class LxdataBean {
        private String LXMC;
        private String LXID;

        public String getLXMC() {
            return LXMC;
        }

        public String getLXID() {
            return LXID;
        }
    }
}
