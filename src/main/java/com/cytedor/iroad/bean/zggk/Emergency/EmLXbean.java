package com.cytedor.iroad.bean.zggk.Emergency;

import java.util.ArrayList;

/**
 * The routes of the emergency forms, read from {"lxdata":[...]} that the screens build out of the
 * LXDATA text.
 */
public class EmLXbean {

    private ArrayList<LxdataBean> lxdata;

    public ArrayList<LxdataBean> getLxdata() {
        return lxdata;
    }

    public static class LxdataBean {
        private String LXID;
        private String LXMC;

        public String getLXID() {
            return LXID;
        }

        public String getLXMC() {
            return LXMC;
        }
    }
}
