package com.cytedor.iroad.bean.zggk;

import java.util.List;

/**
 * The duties (岗位职责) of the unit for one emergency event.
 */
public class GwzzBean {

    private String state;
    private List<GWZZBean> GWZZ;

    public String getState() {
        return state;
    }

    public List<GWZZBean> getGWZZ() {
        return GWZZ;
    }

    public static class GWZZBean {
        private String GWZZ;

        public String getGWZZ() {
            return GWZZ;
        }
    }
}
