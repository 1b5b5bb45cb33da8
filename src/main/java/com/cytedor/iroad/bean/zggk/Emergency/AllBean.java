/*
 * Gathers four lists in one holder: EmLXbean.LxdataBean entries, the SJLXDATABean and SJMCBean
 * types nested in EmInforBean, and plain strings. Each setter keeps the caller's list reference
 * and each getter returns that same reference, so a change made through either side is seen by the
 * other. Every list is null until it is set.
 */
package com.cytedor.iroad.bean.zggk.Emergency;

import java.util.ArrayList;

public class AllBean {
    private ArrayList<EmLXbean.LxdataBean> lxdata;
    private ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc;
    private ArrayList<EmInforBean.SJLXDATABean> sjlxdataBean;
    private ArrayList<String> weather;

    public ArrayList<EmLXbean.LxdataBean> getLxdata() {
        return lxdata;
    }

    public void setLxdata(ArrayList<EmLXbean.LxdataBean> lxdata) {
        this.lxdata = lxdata;
    }

    public ArrayList<EmInforBean.SJLXDATABean.SJMCBean> getSjmc() {
        return sjmc;
    }

    public void setSjmc(ArrayList<EmInforBean.SJLXDATABean.SJMCBean> sjmc) {
        this.sjmc = sjmc;
    }

    public ArrayList<EmInforBean.SJLXDATABean> getSjlxdataBean() {
        return sjlxdataBean;
    }

    public void setSjlxdataBean(ArrayList<EmInforBean.SJLXDATABean> sjlxdataBean) {
        this.sjlxdataBean = sjlxdataBean;
    }

    public ArrayList<String> getWeather() {
        return weather;
    }

    public void setWeather(ArrayList<String> weather) {
        this.weather = weather;
    }
}
