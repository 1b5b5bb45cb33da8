package com.cytedor.iroad.bean.zggk;

import com.cytedor.iroad.activity.disease.BhDesBean;

import java.util.List;

/**
 * The photos of an emergency event, read from {"picdata":[...]} built out of the PIC text; each
 * FILEPATH is a full address.
 */
public class PicBean {

    private List<PicdataBean> picdata;

    public List<PicdataBean> getPicdata() {
        return picdata;
    }

    public static class PicdataBean extends BhDesBean.TPDZBean {
    }
}
