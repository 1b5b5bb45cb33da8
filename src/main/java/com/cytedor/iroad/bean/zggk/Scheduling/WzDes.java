package com.cytedor.iroad.bean.zggk.Scheduling;

import java.util.List;

/**
 * One supply depot's details: its unit, phone, route and stake.
 */
public class WzDes {

    private String state;
    private List<ZDDATABean> ZDDATA;

    public String getState() {
        return state;
    }

    public List<ZDDATABean> getZDDATA() {
        return ZDDATA;
    }

    public static class ZDDATABean {
        private String DISPLAYNAME;
        private String LXFS;
        private String LXBM;
        private String QDZH;

        public String getDISPLAYNAME() {
            return DISPLAYNAME;
        }

        public String getLXFS() {
            return LXFS;
        }

        public String getLXBM() {
            return LXBM;
        }

        public String getQDZH() {
            return QDZH;
        }
    }
}
