package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.bean.zggk.Busniss.RZbean;

import java.util.List;

/**
 * Answer of the patrol log list: {"state","RZDATA":[{"RZID","XCSJ","GYDW"}]}.
 */
public class RzDataBean {
    private String state;
    private List<RZDATABean> RZDATA;

    public String getState() {
        return state;
    }

    public List<RZDATABean> getRZDATA() {
        return RZDATA;
    }

    public static class RZDATABean extends RZbean.RzdataBean {
    }
}
