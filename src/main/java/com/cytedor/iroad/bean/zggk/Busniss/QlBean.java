package com.cytedor.iroad.bean.zggk.Busniss;

import java.util.List;

/**
 * Answer of QueryQLByKey (also cached in the pref "zg_QueryQLByKey"): the bridges, of which only
 * the name F05 is read.
 */
public class QlBean {

    private List<QLDATABean> QLDATA;

    public List<QLDATABean> getQLDATA() {
        return QLDATA;
    }

    public static class QLDATABean extends SdBean.SDDATABean {
    }
}
