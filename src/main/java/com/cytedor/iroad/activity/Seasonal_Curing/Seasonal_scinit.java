package com.cytedor.iroad.activity.Seasonal_Curing;

import java.util.List;

/**
 * What the new-task form offers (MobileJjxyhRk): the maintenance units and the routes.
 */
public class Seasonal_scinit {

    private String state;
    private List<GYDWBean> GYDW;
    private List<YYLXDATABean> YYLXDATA;

    public String getState() {
        return state;
    }

    public List<GYDWBean> getGYDW() {
        return GYDW;
    }

    public List<YYLXDATABean> getYYLXDATA() {
        return YYLXDATA;
    }

    public static class GYDWBean {
        private String GYDWMC;
        private String GYDWID;

        public String getGYDWMC() {
            return GYDWMC;
        }

        public String getGYDWID() {
            return GYDWID;
        }
    }

    public static class YYLXDATABean {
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
