package com.cytedor.iroad.bean.zggk.Busniss;

import com.cytedor.iroad.bean.zggk.GydwBean;

import java.util.List;

/**
 * A unit tree wrapped as {"GydwList":[...]}: the top units, each with the levels of GydwBean.
 */
public class BusGydwBean {

    private List<BHLXListBean> GydwList;

    public List<BHLXListBean> getGydwList() {
        return GydwList;
    }

    public static class BHLXListBean extends GydwBean {
    }
}
