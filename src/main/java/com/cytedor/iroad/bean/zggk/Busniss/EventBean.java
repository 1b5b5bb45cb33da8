package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

/**
 * Road-administration event types (QuerySJByKey); F03 is the type's name.
 */
public class EventBean {

    private List<LXDATABean> LXDATA;

    public List<LXDATABean> getLXDATA() {
        return LXDATA;
    }

    public static class LXDATABean {
        private String F03;

        public String getF03() {
            return F03;
        }
    }
}
