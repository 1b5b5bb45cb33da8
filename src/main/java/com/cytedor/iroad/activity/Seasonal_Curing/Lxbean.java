package com.cytedor.iroad.activity.Seasonal_Curing;

import java.util.ArrayList;

/**
 * Routes as the caller wraps them: {"Lxdata": [{"LXMC", "LXID"}, ...]}.
 */
public class Lxbean {

    private ArrayList<LxdataBean> Lxdata;

    public ArrayList<LxdataBean> getLxdata() {
        return Lxdata;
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
