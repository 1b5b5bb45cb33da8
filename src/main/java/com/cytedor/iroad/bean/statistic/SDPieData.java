package com.cytedor.iroad.bean.statistic;

import java.util.List;

/**
 * One pie of the business dashboard: a label and a numeric text per slice.
 */
public class SDPieData {

    private List<LxPieBean.LXPieDataBean> SDPieData;

    public List<LxPieBean.LXPieDataBean> getSDPieData() {
        return SDPieData;
    }
}
